/*
 * Serves paged, filtered queries for one kind of stored record per instance, picked by the mode
 * number each constructor fixes. A search call fills the null fields of the caller's filter from
 * the preset in the filter field, copies them into a data-layer filter, trims the field selection
 * and sort order to that record kind, and calls the retriever held in service. The records come
 * back through toImpls, which builds business objects by mode, and a DataAccessException is
 * rewrapped as ServiceException. Each search method casts service to one retriever type, so it
 * works only on an instance built for that record kind.
 */
package app.fentemex;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValueFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.FenteMexItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.FenteMexItemOptionValueImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexImpl;
import com.torvifen.fenlevia.bl.payment.entity.TicketOptionFilter;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketOptionImpl;
import com.torvifen.fenlevia.bl.position.entity.impl.PositionImpl;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.PrinterFilter;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummaryFilter;
import com.torvifen.fenlevia.bl.risto.entity.OrderTagFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableStatusFilter;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.TableMapShape;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTagFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTagImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomMapImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableMapImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableStatusFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableStatusImpl;
import com.torvifen.fenlevia.bl.scale.entity.impl.ScaleImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.TagFilter;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.TagFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.TagImpl;
import com.torvifen.fenlevia.bl.sync.entity.SyncClockInfoFilter;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncClockInfoImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOFenteMexItemOptionValue;
import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMex;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicketOption;
import com.torvifen.fenlevia.dal.position.entity.DAOPosition;
import com.torvifen.fenlevia.dal.printer.entity.DAOPrinter;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderSummary;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderTag;
import com.torvifen.fenlevia.dal.risto.entity.DAORoomMap;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableMap;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableStatus;
import com.torvifen.fenlevia.dal.scale.entity.DAOScale;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOTag;
import com.torvifen.fenlevia.dal.syncInfo.entity.DAOSyncClockInfo;

import kotlin.jvm.internal.Intrinsics;

import dataaccess.DataAccessException;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import app.dao2.FenteMexItemOptionValueRetriever;

import app.dal.filter.FenteMexItemOptionValueFilter2;

import paging.PagedResult;

import app.fentemex.db.FenteMexRetriever;

import app.payment.handler.FilteredPageFetcher;

import app.db.payment.TicketOptionRetriever;

import filter.TicketOptionFilter2;

import app.position.sqlite.PositionSqliteReader;

import app.database.printer.PrinterRetriever;

import query2.SortOptions;

import query.QueryResult;

import app.dao.TableIdRequestHandler;

import app.sqlite.OrderSummaryQuery;
import app.sqlite.OrderTagQuery;
import app.sqlite.RoomMapQuery;
import app.sqlite.SqliteTableStatusRepository;
import fe.StockMovementFilterData;

import filters.OrderSummaryFilter2;
import filters.OrderTagFilter2;
import he.TableMapFilter2;
import he.TableStatusFilter2;

import app.db.ScaleReader;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import service.ServiceException;

import sqlite2.SyncClockRetriever;

import app.dao.sqlite.TagSqliteRetriever;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Handles one entity type per instance, chosen by the constructor through {@code mode}:
 * - fills missing values of a query filter from the preset filter
 * - restricts field selections and sort orders to the entity's fields
 * - runs the query on the data layer and wraps DataAccessException into ServiceException
 * - converts the DAO records into business entity implementations
 * Mode 13 only holds a classifier descriptor, its arguments and an outer instance.
 */
public final class EntityQueryAdapter {
    // entity type handled by this instance
    public int mode;
    /**
     * Data-layer retriever given to the constructor, kept as Object so one class can hold any of
     * the retriever types. Each search method casts it to the one type it calls, so calling a
     * search method on an instance built for another mode throws ClassCastException at that cast.
     * The mode 13 constructor stores the classifier descriptor here instead.
     */
    public final Object service;
    /**
     * Preset filter merged into each caller's filter before a query, where only the fields the
     * caller left null take its values. Every single-argument constructor leaves it null, so
     * instances built that way skip the merge and send the caller's filter down as given. The mode
     * 13 constructor stores the argument list here instead.
     */
    public final Object filter;
    /**
     * Enclosing adapter given to the mode 13 constructor; every other constructor sets it to null.
     */
    public final Object outer;
    /**
     * Mode 0: toImpls reads records as DAOFenteMexItemOptionValue and builds
     * FenteMexItemOptionValueImpl. searchFenteMexItemOptionValues is the search method whose cast
     * matches this retriever type.
     */
    public EntityQueryAdapter(FenteMexItemOptionValueRetriever retriever) {
        this(retriever,null,0);
    }
    /**
     * Mode 1: records are DAOFenteMex and become FenteMexImpl. Field selections and sort orders
     * keep only description, clock, lastUpdate, live and id in this mode.
     */
    public EntityQueryAdapter(FenteMexRetriever retriever) {
        this(retriever,null,1);
    }
    /**
     * Mode 2, used by searchTicketOptions, whose paged fetch passes offset and limit through to
     * this retriever.
     */
    public EntityQueryAdapter(TicketOptionRetriever retriever) {
        this(retriever,null,2);
    }

    /**
     * Mode 3: records are DAOPosition and become PositionImpl, carrying a position together with
     * category, department and item ids.
     */
    public EntityQueryAdapter(PositionSqliteReader retriever) {
        this(retriever,null,3);
    }

    /**
     * Mode 4, used by searchPrinters and mapPrintersById. In this mode toImpls converts the
     * data-layer printer model enum to PrinterModel by constant name.
     */
    public EntityQueryAdapter(PrinterRetriever retriever) {
        this(retriever,null,4);
    }
    /**
     * Mode 5, used by searchOrderSummaries, which takes no field selection and so always queries
     * with a null selection.
     */
    public EntityQueryAdapter(OrderSummaryQuery retriever) {
        this(retriever,null,5);
    }
    /**
     * Mode 6, used by searchOrderTags. Order tag records have no clock, lastUpdate or live fields,
     * so selections and sorts on those names are dropped in this mode.
     */
    public EntityQueryAdapter(OrderTagQuery retriever) {
        this(retriever,null,6);
    }
    /**
     * Mode 7: records are DAORoomMap and become RoomMapImpl with map dimensions and default table
     * dimensions.
     */
    public EntityQueryAdapter(RoomMapQuery retriever) {
        this(retriever,null,7);
    }
    /**
     * Mode 8: records are DAOTableMap and become TableMapImpl. This is the same mode as the
     * two-argument constructor below, but without a preset filter.
     */
    public EntityQueryAdapter(StockMovementFilterData retriever) {
        this(retriever,null,8);
    }

    /**
     * Mode 9, used by searchTableStatuses.
     */
    public EntityQueryAdapter(SqliteTableStatusRepository retriever) {
        this(retriever,null,9);
    }
    /**
     * Mode 10: records are DAOScale and become ScaleImpl. Unlike the printer model, the scale
     * model is copied as is, without an enum conversion.
     */
    public EntityQueryAdapter(ScaleReader retriever) {
        this(retriever,null,10);
    }
    /**
     * Mode 11, used by searchTags.
     */
    public EntityQueryAdapter(TagSqliteRetriever retriever) {
        this(retriever,null,11);
    }

    /**
     * Mode 12, used by findAll. Every switch in the class handles it through its default branch.
     * Any mode number above 11, 13 included, therefore takes the same path as sync clock records.
     */
    public EntityQueryAdapter(SyncClockRetriever retriever) {
        this(retriever,null,12);
    }

    /**
     * This is the only typed constructor that also supplies a preset filter, so searchTableMaps
     * then fills a caller's null id, idTable and live from it. The filter is passed on as
     * Parcelable, so TableMapFilter must be one for this call to compile.
     */
    public EntityQueryAdapter(StockMovementFilterData retriever, TableMapFilter filter) {
        this(retriever,filter,8);
    }

    /**
     * Every constructor except the mode 13 one delegates here. The mode is not range-checked: a
     * value outside 0 to 12 reaches the default branches of the switches. A non-null preset must
     * also implement the filter interface that the later search method casts it to, or that cast
     * throws ClassCastException.
     */
    public EntityQueryAdapter(Object service, Parcelable filter, int mode) {
        this.mode=mode;
        this.service = service;
        this.filter = filter;
        this.outer = null;
    }

    /**
     * Mode 13 stores the descriptor and the argument list in the service and filter fields.
     * Intrinsics.checkNotNullParameter throws when either one is null, and it names the parameter
     * in the message. The outer argument is not checked and may be null.
     */
    public EntityQueryAdapter(ClassifierDescriptor descriptor, List arguments, EntityQueryAdapter outer) {
        this.mode=13;
        Intrinsics.checkNotNullParameter(descriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.service = descriptor;
        this.filter = arguments;
        this.outer = outer;
    }

    /**
     * Runs searchPrinters with no sort order and indexes the returned printers by getId.
     * HashMap.put keeps the last record for a repeated id: records with ids 3, 7 and 3 give two
     * entries, with key 3 holding the third record. The caller's filter is changed in place by the
     * preset merge inside searchPrinters, and a data-layer failure arrives as ServiceException.
     */
    public final HashMap mapPrintersById(FieldSelection selection, PrinterFilterImpl filter) throws ServiceException {
        HashMap result = new HashMap<>();
        // Each element is cast to Printer as the loop reads it. In mode 4, toImpls fills the
        // record list with PrinterImpl objects. On an instance of another mode, the cast to
        // PrinterRetriever inside searchPrinters fails before this loop runs.
        for (Printer printer : (Collection<Printer>) searchPrinters(selection,null,filter).getRecords()) {
            result.put(printer.getId(), printer);
        }

        return result;
    }

    /**
     * Queries the option values of items in mode 0. The filter argument is required, because it is
     * read and written with no null check, so a null filter throws NullPointerException. Its null
     * fields are filled from the preset in place, so the caller still sees the merged values after
     * the call returns.
     */
    public final PagedResult searchFenteMexItemOptionValues(FieldSelection selection, SortOrder sort, FenteMexItemOptionValueFilterImpl filter)
            throws ServiceException {
        // This is null for instances made by the single-argument constructor, in which case the
        // caller's filter goes to the data layer unchanged.
        FenteMexItemOptionValueFilter defaults = (FenteMexItemOptionValueFilter) this.filter;
        if (defaults != null) {
            // Each field is copied only when the caller left it null, so the caller's values win.
            // Example: the caller has ids null and live A, and the preset has ids X and live B.
            // After the merge, ids is X and live stays A. A preset field that is itself null
            // leaves the caller's field null.
            if (filter.ids == null) {
                filter.ids = defaults.getId();
            }

            if (filter.idFenteMexItems == null) {
                filter.idFenteMexItems = defaults.getIdFenteMexItem();
            }

            if (filter.idOptionValues == null) {
                filter.idOptionValues = defaults.getIdOptionValue();
            }

            // The clock fields are merged one by one, so a caller can set clockFrom while taking
            // clockTo from the preset.
            if (filter.clock == null) {
                filter.clock = defaults.getClock();
            }

            if (filter.clockFrom == null) {
                filter.clockFrom = defaults.getClockFrom();
            }

            if (filter.clockTo == null) {
                filter.clockTo = defaults.getClockTo();
            }

            // zeroClock is merged like the other fields, and below it goes to the data-layer field
            // clockAfter.
            if (filter.zeroClock == null) {
                filter.zeroClock = defaults.getZeroClock();
            }

            if (filter.idOptionValueBindings == null) {
                filter.idOptionValueBindings = defaults.getIdOptionValueBinding();
            }

            if (filter.live == null) {
                filter.live = defaults.getLive();
            }
        }

        // Copies the merged filter into the data-layer filter, whose field names differ. clock
        // goes to clockEquals, clockTo to clockUntil and zeroClock to clockAfter, while clockFrom
        // keeps its name. A field added to either filter needs a line here and in the merge above,
        // or it does not reach the query.
        FenteMexItemOptionValueFilter2 daoFilter = new FenteMexItemOptionValueFilter2();
        daoFilter.ids = filter.ids;
        daoFilter.clockEquals = filter.clock;
        daoFilter.optionValueIds = filter.idOptionValues;
        daoFilter.fenteMexItemIds = filter.idFenteMexItems;
        daoFilter.clockFrom = filter.clockFrom;
        daoFilter.clockUntil = filter.clockTo;
        daoFilter.clockAfter = filter.zeroClock;
        daoFilter.optionValueBindingIds = filter.idOptionValueBindings;
        daoFilter.live = filter.live;

        // Both mappers return null for null input. Otherwise they return a new object holding only
        // mode 0 field names, so names foreign to option values never reach the query.
        FieldSelection dbSelection = mapFieldSelection(selection);
        SortOrder dbSort = mapSortOrder(sort);

        try {
            // The total count comes from the retriever unchanged while only the records are
            // converted. The count is therefore whatever the data layer reports, not the size of
            // the converted list.
            QueryResult result = ((FenteMexItemOptionValueRetriever)this.service).findAll(dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            // The data-layer exception becomes the cause of the ServiceException, so callers deal
            // with one exception type that still carries the original.
            throw new ServiceException(exception);
        }
    }

    /**
     * Converts data-layer records to business implementations, choosing the record type by mode.
     * The list is sized to source.size() and filled in the source's iteration order, so an empty
     * source gives an empty list. A null source throws NullPointerException at size(). Each
     * element is cast to the mode's DAO type, so a record of another type throws
     * ClassCastException partway through.
     */
    public final ArrayList toImpls(Collection source) {
        ArrayList impls = new ArrayList<>(source.size());
        // Cases 0 to 11 match the typed constructors. The default branch covers mode 12, and any
        // other mode, 13 included, also reads its records as sync clock info.
        switch(mode){
            case 0:
                // Mode 0 copies eight fields, idOptionValue through id. These match the eight
                // names mapFieldSelection keeps for this mode.
                Iterator it0=source.iterator();
                while (it0.hasNext()){
                    DAOFenteMexItemOptionValue next=(DAOFenteMexItemOptionValue)it0.next();
                    impls.add(new FenteMexItemOptionValueImpl().setIdOptionValue(next.getIdOptionValue()).setIdFenteMexItem(next.getIdFenteMexItem()).setPrice(next.getPrice()).setPercentagePrice(next.getPercentagePrice()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                }
                break;
            case 1:
                // Mode 1 copies five fields: description plus the clock, lastUpdate, live and id
                // fields shared by most record kinds here.
                Iterator it=source.iterator();
                while (it.hasNext()){
                     DAOFenteMex next=(DAOFenteMex)it.next();
                     impls.add(new FenteMexImpl().setDescription(next.getDescription()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                }
            break;
            case 2:
                 // Mode 2 copies amount, idTicket and local, then the shared clock, lastUpdate,
                 // live and id.
                 Iterator it2=source.iterator();
                while (it2.hasNext()){
                    DAOTicketOption next=(DAOTicketOption)it2.next();
                    impls.add(new TicketOptionImpl().setAmount(next.getAmount()).setIdTicket(next.getIdTicket()).setLocal(next.getLocal()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                }
                break;
            case 3:
                // Mode 3 copies position and the category, department and item ids before the
                // shared fields.
                Iterator it3=source.iterator();
                while (it3.hasNext()){
                    DAOPosition next=(DAOPosition)it3.next();
                    impls.add(new PositionImpl().setPosition(next.getPosition()).setIdCategory(next.getIdCategory()).setIdDepartment(next.getIdDepartment()).setIdItem(next.getIdItem()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                }
                break;
            case 4:
                Iterator it4=source.iterator();
                while (it4.hasNext()){
                    DAOPrinter next=(DAOPrinter)it4.next();
                    // The model is converted between two enum types by constant name, and a null
                    // model stays null. A name with no matching PrinterModel constant makes
                    // Enum.valueOf throw IllegalArgumentException, which aborts the whole
                    // conversion rather than skipping one printer.
                    impls.add(new PrinterImpl().setDescription(next.getDescription()).setModel(next.getModel()!=null?PrinterModel.valueOf(next.getModel().name()):null).setConfig(next.getConfig()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                }
                break;
            case 5:
                Iterator it5=source.iterator();
                while (it5.hasNext()){
                    DAOOrderSummary next=(DAOOrderSummary)it5.next();
                    // Mode 5 copies fifteen fields, the same fifteen names mapFieldSelection keeps
                    // for order summaries.
                    impls.add(new OrderSummaryImpl().setOpeningTime(next.getOpeningTime()).setClosingTime(next.getClosingTime()).setCovers(next.getCovers()).setIdTable(next.getIdTable()).setIdOpenerUser(next.getIdOpenerUser()).setIdCoverCharge(next.getIdCoverCharge()).setIdCoverChargeBillItem(next.getIdCoverChargeBillItem()).setAmount(next.getAmount()).setIdDevice(next.getIdDevice())
                            .setCode(next.getCode()).setIdReservation(next.getIdReservation()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                }
                break;
            case 6:
                Iterator it6=source.iterator();
                while (it6.hasNext()){
                    DAOOrderTag next=(DAOOrderTag)it6.next();
                    // Order tags carry only five fields and no clock, lastUpdate or live, so here
                    // id is set first instead of last.
                    impls.add(new OrderTagImpl().setId(next.getId()).setDescription(next.getDescription()).setPosition(next.getPosition()).setIdOrder(next.getIdOrder()).setSeatsNumber(next.getSeatsNumber()));
                }
                break;
            case 7:
                Iterator it7=source.iterator();
                while (it7.hasNext()){
                    DAORoomMap next=(DAORoomMap)it7.next();
                    // Mode 7 copies the room id, the name, the map size, the default table size,
                    // the position and the active flag before the shared fields.
                    impls.add(new RoomMapImpl().setIdRoom(next.getIdRoom()).setName(next.getName()).setMapWidth(next.getMapWidth()).setMapHeight(next.getMapHeight()).setDefaultTableWidth(next.getDefaultTableWidth()).setDefaultTableHeight(next.getDefaultTableHeight()).setPosition(next.getPosition()).setActive(next.getActive()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                }
                break;
            case 8:
                 Iterator it8=source.iterator();
                 while (it8.hasNext()){
                     DAOTableMap next=(DAOTableMap)it8.next();
                     // The table shape is converted by constant name into TableMapShape. A null
                     // shape stays null, and an unknown name raises IllegalArgumentException from
                     // Enum.valueOf.
                     impls.add(new TableMapImpl().setIdTable(next.getIdTable()).setIdRoomMap(next.getIdRoomMap()).setTableWidth(next.getTableWidth()).setTableHeight(next.getTableHeight()).setPositionX(next.getPositionX()).setPositionY(next.getPositionY()).setTableShape(next.getTableShape()!=null?TableMapShape.valueOf(next.getTableShape().name()):null).setRotation(next.getRotation()).setSeatsAvailable(next.getSeatsAvailable()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                 }
            break;
            case 9:
                 Iterator it9=source.iterator();
                 while (it9.hasNext()){
                     DAOTableStatus next=(DAOTableStatus)it9.next();
                     // Mode 9 also copies fifteen fields, including idParentTable, which
                     // searchTableStatuses can filter on as well.
                     impls.add(new TableStatusImpl().setAmount(next.getAmount()).setCurrentCourse(next.getCurrentCourse()).setLastServiceTime(next.getLastServiceTime()).setMaxCourse(next.getMaxCourse()).setOpeningTime(next.getOpeningTime()).setSeatsBusy(next.getSeatsBusy()).setStatus(next.getStatus()).setIdCoverCharge(next.getIdCoverCharge()).setIdOpenerUser(next.getIdOpenerUser()).setIdTable(next.getIdTable()).setIdParentTable(next.getIdParentTable()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                 }
                 break;
            case 10:
                 Iterator it10=source.iterator();
                 while (it10.hasNext()){
                     DAOScale next=(DAOScale)it10.next();
                     // The scale model is copied without conversion, unlike the printer model in
                     // mode 4.
                     impls.add(new ScaleImpl().setDescription(next.getDescription()).setModel(next.getModel()).setConfig(next.getConfig()).setCode(next.getCode()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                 }
                 break;
            case 11:
                 Iterator it11=source.iterator();
                 while (it11.hasNext()){
                     DAOTag next=(DAOTag)it11.next();
                     // Mode 11 copies value and local before the shared fields.
                     impls.add(new TagImpl().setValue(next.getValue()).setLocal(next.getLocal()).setClock(next.getClock()).setLastUpdate(next.getLastUpdate()).setLive(next.getLive()).setId(next.getId()));
                 }
                 break;
            default:
                 Iterator it12=source.iterator();
                 while (it12.hasNext()){
                     DAOSyncClockInfo next=(DAOSyncClockInfo)it12.next();
                     // Sync clock info has five fields of its own and no clock, lastUpdate or
                     // live. This branch also runs for mode 13 and for any unlisted mode.
                     impls.add(new SyncClockInfoImpl().setId(next.getId()).setClientClock(next.getClientClock()).setServerClock(next.getServerClock()).setCurrentHistoryClock(next.getCurrentHistoryClock()).setSyncedHistoryClock(next.getSyncedHistoryClock()));
                 }
            break;

        }

        return impls;
    }

    /**
     * Queries order summaries in mode 5. No field selection is accepted, so the retriever always
     * receives a null selection. The caller's filter is merged with the preset in place through
     * the getters and setters of the OrderSummaryFilter interface.
     */
    public final PagedResult searchOrderSummaries(SortOrder sort, OrderSummaryFilter filter) throws ServiceException {
        OrderSummaryFilter defaults = (OrderSummaryFilter) this.filter;
        // When a preset is present, the caller's filter is dereferenced here. A null caller filter
        // is therefore accepted only when no preset is held.
        if (defaults != null) {
            if (filter.getId() == null) {
                filter.setId(defaults.getId());
            }

            if (filter.getCovers() == null) {
                filter.setCovers(defaults.getCovers());
            }

            if (filter.getIdTable() == null) {
                filter.setIdTable(defaults.getIdTable());
            }

            if (filter.getIdOpenerUser() == null) {
                filter.setIdOpenerUser(defaults.getIdOpenerUser());
            }

            if (filter.getClock() == null) {
                filter.setClock(defaults.getClock());
            }

            if (filter.getClockFrom() == null) {
                filter.setClockFrom(defaults.getClockFrom());
            }

            if (filter.getClockTo() == null) {
                filter.setClockTo(defaults.getClockTo());
            }

            // zeroClock is merged here, and below it is sent down as sinceClock.
            if (filter.getZeroClock() == null) {
                filter.setZeroClock(defaults.getZeroClock());
            }

            if (filter.getLive() == null) {
                filter.setLive(defaults.getLive());
            }
        }

        // A null caller filter, possible only without a preset, is forwarded as a null data-layer
        // filter instead of an empty one.
        OrderSummaryFilter2 daoFilter;
        if (filter != null) {
            daoFilter = new OrderSummaryFilter2();
            // Field names change on the way down: idTable becomes idTables, idOpenerUser becomes
            // idOpenerUsers, clockFrom becomes minClock, clockTo becomes maxClock and zeroClock
            // becomes sinceClock.
            daoFilter.ids = filter.getId();
            daoFilter.covers = filter.getCovers();
            daoFilter.idTables = filter.getIdTable();
            daoFilter.idOpenerUsers = filter.getIdOpenerUser();
            daoFilter.clock = filter.getClock();
            daoFilter.minClock = filter.getClockFrom();
            daoFilter.maxClock = filter.getClockTo();
            daoFilter.sinceClock = filter.getZeroClock();
            daoFilter.live = filter.getLive();
        } else {
            daoFilter = null;
        }

        // Passing null yields a null selection in every mode, so all fields the retriever returns
        // by default come back.
        FieldSelection dbSelection = mapFieldSelection(null);
        SortOrder dbSort = mapSortOrder(sort);

        try {
            QueryResult result = ((OrderSummaryQuery)this.service).query(dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    /**
     * Queries table statuses in mode 9 with a sort order but no field selection. The caller's
     * filter must be non-null, because the copy below dereferences it unconditionally. Ten fields
     * take preset values when null, idParentTable and seatsAvailable among them.
     */
    public final PagedResult searchTableStatuses(SortOrder sort, TableStatusFilterImpl filter)
            throws ServiceException {
        TableStatusFilter defaults = (TableStatusFilter) this.filter;
        if (defaults != null) {
            if (filter.getId() == null) {
                filter.setId(defaults.getId());
            }

            if (filter.getIdTable() == null) {
                filter.setIdTable(defaults.getIdTable());
            }

            if (filter.getIdOpenerUser() == null) {
                filter.setIdOpenerUser(defaults.getIdOpenerUser());
            }

            // seatsAvailable is a filter field here even though mode 9 records carry seatsBusy. It
            // is copied to the data-layer field of the same name.
            if (filter.getSeatsAvailable() == null) {
                filter.setSeatsAvailable(defaults.getSeatsAvailable());
            }

            if (filter.getClock() == null) {
                filter.setClock(defaults.getClock());
            }

            if (filter.getClockFrom() == null) {
                filter.setClockFrom(defaults.getClockFrom());
            }

            if (filter.getClockTo() == null) {
                filter.setClockTo(defaults.getClockTo());
            }

            if (filter.getZeroClock() == null) {
                filter.setZeroClock(defaults.getZeroClock());
            }

            if (filter.getLive() == null) {
                filter.setLive(defaults.getLive());
            }

            if (filter.getIdParentTable() == null) {
                filter.setIdParentTable(defaults.getIdParentTable());
            }
        }

        // clockFrom becomes clockGreaterThan, clockTo becomes clockAtMost and zeroClock becomes
        // clockAfter, the same renaming searchTags uses. idParentTable goes to idParentTables.
        TableStatusFilter2 daoFilter = new TableStatusFilter2();
        daoFilter.ids = filter.getId();
        daoFilter.idTables = filter.getIdTable();
        daoFilter.idOpenerUsers = filter.getIdOpenerUser();
        daoFilter.seatsAvailable = filter.getSeatsAvailable();
        daoFilter.clock = filter.getClock();
        daoFilter.clockGreaterThan = filter.getClockFrom();
        daoFilter.clockAtMost = filter.getClockTo();
        daoFilter.clockAfter = filter.getZeroClock();
        daoFilter.live = filter.getLive();
        daoFilter.idParentTables = filter.getIdParentTable();

        // There is no selection parameter, so the query always gets a null selection.
        FieldSelection dbSelection = mapFieldSelection(null);
        SortOrder dbSort = mapSortOrder(sort);

        try {
            QueryResult result = ((SqliteTableStatusRepository)this.service).query(dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    /**
     * Queries order tags in mode 6 with a field selection but no sort parameter, so the sort
     * passed down is always null. Only id, description, position and idOrder exist in this filter,
     * so there is no clock or live merging.
     */
    public final PagedResult searchOrderTags(FieldSelection selection, OrderTagFilterImpl filter)
            throws ServiceException {
        OrderTagFilter defaults = (OrderTagFilter) this.filter;
        if (defaults != null) {
            if (filter.getId() == null) {
                filter.setId(defaults.getId());
            }

            if (filter.getDescription() == null) {
                filter.setDescription(defaults.getDescription());
            }

            if (filter.getPosition() == null) {
                filter.setPosition(defaults.getPosition());
            }

            if (filter.getIdOrder() == null) {
                filter.setIdOrder(defaults.getIdOrder());
            }
        }

        // Each value goes to a pluralised data-layer field: ids, descriptions, positions and
        // idOrders. The caller's filter must be non-null here.
        OrderTagFilter2 daoFilter = new OrderTagFilter2();
        daoFilter.ids = filter.getId();
        daoFilter.descriptions = filter.getDescription();
        daoFilter.positions = filter.getPosition();
        daoFilter.idOrders = filter.getIdOrder();

        FieldSelection dbSelection = mapFieldSelection(selection);
        // mapSortOrder(null) returns null, so no sort order reaches the retriever.
        SortOrder dbSort = mapSortOrder(null);

        try {
            QueryResult result = ((OrderTagQuery)this.service).query(dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    /**
     * Queries ticket options in mode 2 with paging. offset and limit are Integer and are passed to
     * fetchFilteredPage as given, null included. There is no sort parameter, so the sort sent down
     * is always null.
     */
    public final PagedResult searchTicketOptions(Integer offset, Integer limit, FieldSelection selection, TicketOptionFilter filter)
            throws ServiceException {
        // Only id, idTicket and live are merged from the preset, and the same three are copied
        // into the data-layer filter below.
        TicketOptionFilter defaults = (TicketOptionFilter) this.filter;
        if (defaults != null) {
            if (filter.getId() == null) {
                filter.setId(defaults.getId());
            }

            if (filter.getIdTicket() == null) {
                filter.setIdTicket(defaults.getIdTicket());
            }

            if (filter.getLive() == null) {
                filter.setLive(defaults.getLive());
            }
        }

        TicketOptionFilter2 daoFilter = new TicketOptionFilter2();
        daoFilter.id = filter.getId();
        daoFilter.idTicket = filter.getIdTicket();
        daoFilter.live = filter.getLive();

        FieldSelection dbSelection = mapFieldSelection(selection);
        SortOrder dbSort = mapSortOrder(null);

        try {
            // The data layer receives the page bounds first, then the selection, the sort and the
            // filter.
            QueryResult result = ((TicketOptionRetriever)this.service).fetchFilteredPage(offset, limit, dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    /**
     * Queries tags in mode 11 with a sort order but no field selection. Nine filter fields take
     * preset values when the caller left them null, valueLike among them.
     */
    public final PagedResult searchTags(SortOrder sort, TagFilterImpl filter)
            throws ServiceException {
        TagFilter defaults = (TagFilter) this.filter;
        if (defaults != null) {
            if (filter.getId() == null) {
                filter.setId(defaults.getId());
            }

            if (filter.getValue() == null) {
                filter.setValue(defaults.getValue());
            }

            if (filter.getLive() == null) {
                filter.setLive(defaults.getLive());
            }

            if (filter.getLocal() == null) {
                filter.setLocal(defaults.getLocal());
            }

            if (filter.getClock() == null) {
                filter.setClock(defaults.getClock());
            }

            if (filter.getClockFrom() == null) {
                filter.setClockFrom(defaults.getClockFrom());
            }

            if (filter.getClockTo() == null) {
                filter.setClockTo(defaults.getClockTo());
            }

            if (filter.getZeroClock() == null) {
                filter.setZeroClock(defaults.getZeroClock());
            }

            // valueLike is merged separately from value, so the preset can supply one while the
            // caller sets the other.
            if (filter.getValueLike() == null) {
                filter.setValueLike(defaults.getValueLike());
            }
        }

        // The fully qualified name picks the data-layer TagFilter class from package filter, apart
        // from the imported business TagFilter used for the preset. In a type position the
        // qualifier resolves as a package name even though a parameter is also called filter.
        filter.TagFilter daoFilter = new filter.TagFilter();
        daoFilter.ids = filter.getId();
        daoFilter.values = filter.getValue();
        daoFilter.local = filter.getLocal();
        daoFilter.live = filter.getLive();
        // value goes to values, clockFrom to clockGreaterThan, clockTo to clockAtMost and
        // zeroClock to clockAfter, while local and live keep their names.
        daoFilter.clock = filter.getClock();
        daoFilter.clockGreaterThan = filter.getClockFrom();
        daoFilter.clockAtMost = filter.getClockTo();
        daoFilter.clockAfter = filter.getZeroClock();
        daoFilter.valueLike = filter.getValueLike();

        FieldSelection dbSelection = mapFieldSelection(null);
        SortOrder dbSort = mapSortOrder(sort);

        try {
            QueryResult result = ((TagSqliteRetriever)this.service).query(dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    /**
     * Queries table maps in mode 8 with paging, selection and sort. Only id, idTable and live are
     * merged from the preset, which is non-null when the two-argument constructor built this
     * instance.
     */
    public final PagedResult searchTableMaps(Integer offset, Integer limit, FieldSelection selection, SortOrder sort, TableMapFilter filter)
            throws ServiceException {
        TableMapFilter defaults = (TableMapFilter) this.filter;
        if (defaults != null) {
            // With a TableMapFilter preset from the two-argument constructor, a caller filter that
            // leaves idTable null inherits the preset's table ids here.
            if (filter.getId() == null) {
                filter.setId(defaults.getId());
            }

            if (filter.getIdTable() == null) {
                filter.setIdTable(defaults.getIdTable());
            }

            if (filter.getLive() == null) {
                filter.setLive(defaults.getLive());
            }
        }

        TableMapFilter2 daoFilter = new TableMapFilter2();
        daoFilter.ids = filter.getId();
        daoFilter.idTables = filter.getIdTable();
        daoFilter.live = filter.getLive();

        FieldSelection dbSelection = mapFieldSelection(selection);
        SortOrder dbSort = mapSortOrder(sort);

        try {
            // offset and limit are handed through unchanged ahead of the mapped selection and
            // sort.
            QueryResult result = ((TableIdRequestHandler)this.service).handle(offset, limit, dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    /**
     * Queries printers in mode 4, and mapPrintersById reaches the data layer through this method.
     * id, live and clock are merged from the preset when the caller left them null.
     */
    public final PagedResult searchPrinters(FieldSelection selection, SortOrder sort, PrinterFilter filter)
            throws ServiceException {
        PrinterFilter defaults = (PrinterFilter) this.filter;
        if (defaults != null) {
            if (filter.getId() == null) {
                filter.setId(defaults.getId());
            }

            if (filter.getLive() == null) {
                filter.setLive(defaults.getLive());
            }

            if (filter.getClock() == null) {
                filter.setClock(defaults.getClock());
            }
        }

        // A null caller filter, reachable only without a preset, is forwarded as null.
        SortOptions daoFilter;
        if (filter != null) {
            daoFilter = new SortOptions();
            daoFilter.ids = filter.getId();
            daoFilter.ascending = filter.getLive();
            daoFilter.limit = filter.getClock();
        } else {
            daoFilter = null;
        }

        // Only the seven printer field names survive in the selection and the sort.
        FieldSelection dbSelection = mapFieldSelection(selection);
        SortOrder dbSort = mapSortOrder(sort);

        try {
            QueryResult result = ((PrinterRetriever)this.service).retrieve(dbSelection, dbSort, daoFilter);
            return new PagedResult<>(result.totalCount, this.toImpls(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    // Keeps only the selected fields that belong to the entity type of this instance.
    public final FieldSelection mapFieldSelection(FieldSelection selection) {
        // The result starts as null and stays null for a null selection. For a non-null selection
        // a new FieldSelection is built even if no name matches, so the result can be empty but
        // not null. Example in mode 1: if isSelected reports description and price, the result
        // holds only description=true, since price is not a FenteMex field. The input selection is
        // only read.
        FieldSelection dbSelection = null;
        switch(mode){
            // Mode 0 keeps up to eight names. Each is tested on its own, so any subset of them can
            // pass.
            case 0:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("idOptionValue", selection)) {
                        dbSelection.put("idOptionValue", true);
                    }
                    if (FieldSelections.isSelected("idFenteMexItem", selection)) {
                        dbSelection.put("idFenteMexItem", true);
                    }
                    if (FieldSelections.isSelected("price", selection)) {
                        dbSelection.put("price", true);
                    }
                    if (FieldSelections.isSelected("percentagePrice", selection)) {
                        dbSelection.put("percentagePrice", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 1 keeps five names.
            case 1:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("description", selection)) {
                        dbSelection.put("description", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 2 keeps seven ticket option names.
            case 2:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("amount", selection)) {
                        dbSelection.put("amount", true);
                    }
                    if (FieldSelections.isSelected("idTicket", selection)) {
                        dbSelection.put("idTicket", true);
                    }
                    if (FieldSelections.isSelected("local", selection)) {
                        dbSelection.put("local", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 3 keeps eight names.
            case 3:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("position", selection)) {
                        dbSelection.put("position", true);
                    }
                    if (FieldSelections.isSelected("idCategory", selection)) {
                        dbSelection.put("idCategory", true);
                    }
                    if (FieldSelections.isSelected("idDepartment", selection)) {
                        dbSelection.put("idDepartment", true);
                    }
                    if (FieldSelections.isSelected("idItem", selection)) {
                        dbSelection.put("idItem", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 4 keeps seven names, the same list as mode 10 without code.
            case 4:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("description", selection)) {
                        dbSelection.put("description", true);
                    }
                    if (FieldSelections.isSelected("model", selection)) {
                        dbSelection.put("model", true);
                    }
                    if (FieldSelections.isSelected("config", selection)) {
                        dbSelection.put("config", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 5 keeps fifteen names, the same set toImpls copies for order summaries.
            case 5:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("openingTime", selection)) {
                        dbSelection.put("openingTime", true);
                    }
                    if (FieldSelections.isSelected("closingTime", selection)) {
                        dbSelection.put("closingTime", true);
                    }
                    if (FieldSelections.isSelected("covers", selection)) {
                        dbSelection.put("covers", true);
                    }
                    if (FieldSelections.isSelected("idTable", selection)) {
                        dbSelection.put("idTable", true);
                    }
                    if (FieldSelections.isSelected("idOpenerUser", selection)) {
                        dbSelection.put("idOpenerUser", true);
                    }
                    if (FieldSelections.isSelected("idCoverCharge", selection)) {
                        dbSelection.put("idCoverCharge", true);
                    }
                    if (FieldSelections.isSelected("idCoverChargeBillItem", selection)) {
                        dbSelection.put("idCoverChargeBillItem", true);
                    }
                    if (FieldSelections.isSelected("amount", selection)) {
                        dbSelection.put("amount", true);
                    }
                    if (FieldSelections.isSelected("idDevice", selection)) {
                        dbSelection.put("idDevice", true);
                    }
                    if (FieldSelections.isSelected("code", selection)) {
                        dbSelection.put("code", true);
                    }
                    if (FieldSelections.isSelected("idReservation", selection)) {
                        dbSelection.put("idReservation", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 6 keeps five names with no clock, lastUpdate or live, so selecting those on an
            // order tag query drops them.
            case 6:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                    if (FieldSelections.isSelected("description", selection)) {
                        dbSelection.put("description", true);
                    }
                    if (FieldSelections.isSelected("position", selection)) {
                        dbSelection.put("position", true);
                    }
                    if (FieldSelections.isSelected("idOrder", selection)) {
                        dbSelection.put("idOrder", true);
                    }
                    if (FieldSelections.isSelected("seatsNumber", selection)) {
                        dbSelection.put("seatsNumber", true);
                    }
                }
                return dbSelection;
            // Mode 7 keeps twelve names.
            case 7:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("idRoom", selection)) {
                        dbSelection.put("idRoom", true);
                    }
                    if (FieldSelections.isSelected("name", selection)) {
                        dbSelection.put("name", true);
                    }
                    if (FieldSelections.isSelected("mapWidth", selection)) {
                        dbSelection.put("mapWidth", true);
                    }
                    if (FieldSelections.isSelected("mapHeight", selection)) {
                        dbSelection.put("mapHeight", true);
                    }
                    if (FieldSelections.isSelected("defaultTableWidth", selection)) {
                        dbSelection.put("defaultTableWidth", true);
                    }
                    if (FieldSelections.isSelected("defaultTableHeight", selection)) {
                        dbSelection.put("defaultTableHeight", true);
                    }
                    if (FieldSelections.isSelected("position", selection)) {
                        dbSelection.put("position", true);
                    }
                    if (FieldSelections.isSelected("active", selection)) {
                        dbSelection.put("active", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 8 keeps thirteen names, tableShape included.
            case 8:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("idTable", selection)) {
                        dbSelection.put("idTable", true);
                    }
                    if (FieldSelections.isSelected("idRoomMap", selection)) {
                        dbSelection.put("idRoomMap", true);
                    }
                    if (FieldSelections.isSelected("tableWidth", selection)) {
                        dbSelection.put("tableWidth", true);
                    }
                    if (FieldSelections.isSelected("tableHeight", selection)) {
                        dbSelection.put("tableHeight", true);
                    }
                    if (FieldSelections.isSelected("positionX", selection)) {
                        dbSelection.put("positionX", true);
                    }
                    if (FieldSelections.isSelected("positionY", selection)) {
                        dbSelection.put("positionY", true);
                    }
                    if (FieldSelections.isSelected("tableShape", selection)) {
                        dbSelection.put("tableShape", true);
                    }
                    if (FieldSelections.isSelected("rotation", selection)) {
                        dbSelection.put("rotation", true);
                    }
                    if (FieldSelections.isSelected("seatsAvailable", selection)) {
                        dbSelection.put("seatsAvailable", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 9 keeps fifteen names.
            case 9:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("amount", selection)) {
                        dbSelection.put("amount", true);
                    }
                    if (FieldSelections.isSelected("currentCourse", selection)) {
                        dbSelection.put("currentCourse", true);
                    }
                    if (FieldSelections.isSelected("lastServiceTime", selection)) {
                        dbSelection.put("lastServiceTime", true);
                    }
                    if (FieldSelections.isSelected("maxCourse", selection)) {
                        dbSelection.put("maxCourse", true);
                    }
                    if (FieldSelections.isSelected("openingTime", selection)) {
                        dbSelection.put("openingTime", true);
                    }
                    if (FieldSelections.isSelected("seatsBusy", selection)) {
                        dbSelection.put("seatsBusy", true);
                    }
                    if (FieldSelections.isSelected("status", selection)) {
                        dbSelection.put("status", true);
                    }
                    if (FieldSelections.isSelected("idCoverCharge", selection)) {
                        dbSelection.put("idCoverCharge", true);
                    }
                    if (FieldSelections.isSelected("idOpenerUser", selection)) {
                        dbSelection.put("idOpenerUser", true);
                    }
                    if (FieldSelections.isSelected("idTable", selection)) {
                        dbSelection.put("idTable", true);
                    }
                    if (FieldSelections.isSelected("idParentTable", selection)) {
                        dbSelection.put("idParentTable", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 10 keeps eight names.
            case 10:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("description", selection)) {
                        dbSelection.put("description", true);
                    }
                    if (FieldSelections.isSelected("model", selection)) {
                        dbSelection.put("model", true);
                    }
                    if (FieldSelections.isSelected("config", selection)) {
                        dbSelection.put("config", true);
                    }
                    if (FieldSelections.isSelected("code", selection)) {
                        dbSelection.put("code", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // Mode 11 keeps six names.
            case 11:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("value", selection)) {
                        dbSelection.put("value", true);
                    }
                    if (FieldSelections.isSelected("local", selection)) {
                        dbSelection.put("local", true);
                    }
                    if (FieldSelections.isSelected("clock", selection)) {
                        dbSelection.put("clock", true);
                    }
                    if (FieldSelections.isSelected("lastUpdate", selection)) {
                        dbSelection.put("lastUpdate", true);
                    }
                    if (FieldSelections.isSelected("live", selection)) {
                        dbSelection.put("live", true);
                    }
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                }
                return dbSelection;
            // The default branch, for mode 12 and any other unlisted mode, keeps five sync clock
            // names and none of the shared clock fields.
            default:
                if (selection != null) {
                    dbSelection = new FieldSelection();
                    if (FieldSelections.isSelected("id", selection)) {
                        dbSelection.put("id", true);
                    }
                    if (FieldSelections.isSelected("clientClock", selection)) {
                        dbSelection.put("clientClock", true);
                    }
                    if (FieldSelections.isSelected("serverClock", selection)) {
                        dbSelection.put("serverClock", true);
                    }
                    if (FieldSelections.isSelected("currentHistoryClock", selection)) {
                        dbSelection.put("currentHistoryClock", true);
                    }
                    if (FieldSelections.isSelected("syncedHistoryClock", selection)) {
                        dbSelection.put("syncedHistoryClock", true);
                    }
                }
                return dbSelection;
        }
    }

    // Keeps only the sort keys that belong to the entity type of this instance.
    public final SortOrder mapSortOrder(SortOrder sort) {
        // Works like mapFieldSelection, but for each allowed key it copies the value from
        // sort.get(key) unchanged. Null input stays null, and a non-null sort gives a new
        // SortOrder even if no key survives. Example in mode 6: a sort of position to a and clock
        // to b gives position to a only, since order tags have no clock.
        SortOrder dbSort = null;
        switch (mode){
            // Mode 0 allows the same eight names as its field selection.
            case 0:
                if (sort != null) {
                    dbSort = new SortOrder();
                    // Each key matches at most one test, because the names differ. A key that
                    // matches none is dropped without error. The new order receives keys in the
                    // order sort.keySet() yields them.
                    for (String key : sort.keySet()) {
                        if (key.equals("idOptionValue")) {
                            dbSort.put("idOptionValue", sort.get("idOptionValue"));
                        }
                        if (key.equals("idFenteMexItem")) {
                            dbSort.put("idFenteMexItem", sort.get("idFenteMexItem"));
                        }
                        if (key.equals("price")) {
                            dbSort.put("price", sort.get("price"));
                        }
                        if (key.equals("percentagePrice")) {
                            dbSort.put("percentagePrice", sort.get("percentagePrice"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 1 allows five names.
            case 1:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("description")) {
                            dbSort.put("description", sort.get("description"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 2 allows seven names.
            case 2:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("amount")) {
                            dbSort.put("amount", sort.get("amount"));
                        }
                        if (key.equals("idTicket")) {
                            dbSort.put("idTicket", sort.get("idTicket"));
                        }
                        if (key.equals("local")) {
                            dbSort.put("local", sort.get("local"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 3 allows eight names.
            case 3:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("position")) {
                            dbSort.put("position", sort.get("position"));
                        }
                        if (key.equals("idCategory")) {
                            dbSort.put("idCategory", sort.get("idCategory"));
                        }
                        if (key.equals("idDepartment")) {
                            dbSort.put("idDepartment", sort.get("idDepartment"));
                        }
                        if (key.equals("idItem")) {
                            dbSort.put("idItem", sort.get("idItem"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 4 allows seven names.
            case 4:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("description")) {
                            dbSort.put("description", sort.get("description"));
                        }
                        if (key.equals("model")) {
                            dbSort.put("model", sort.get("model"));
                        }
                        if (key.equals("config")) {
                            dbSort.put("config", sort.get("config"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 5 allows fifteen names.
            case 5:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("openingTime")) {
                            dbSort.put("openingTime", sort.get("openingTime"));
                        }
                        if (key.equals("closingTime")) {
                            dbSort.put("closingTime", sort.get("closingTime"));
                        }
                        if (key.equals("covers")) {
                            dbSort.put("covers", sort.get("covers"));
                        }
                        if (key.equals("idTable")) {
                            dbSort.put("idTable", sort.get("idTable"));
                        }
                        if (key.equals("idOpenerUser")) {
                            dbSort.put("idOpenerUser", sort.get("idOpenerUser"));
                        }
                        if (key.equals("idCoverCharge")) {
                            dbSort.put("idCoverCharge", sort.get("idCoverCharge"));
                        }
                        if (key.equals("idCoverChargeBillItem")) {
                            dbSort.put("idCoverChargeBillItem", sort.get("idCoverChargeBillItem"));
                        }
                        if (key.equals("amount")) {
                            dbSort.put("amount", sort.get("amount"));
                        }
                        if (key.equals("idDevice")) {
                            dbSort.put("idDevice", sort.get("idDevice"));
                        }
                        if (key.equals("code")) {
                            dbSort.put("code", sort.get("code"));
                        }
                        if (key.equals("idReservation")) {
                            dbSort.put("idReservation", sort.get("idReservation"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 6 allows only the five tag fields, so sorting order tags by clock is not passed
            // down.
            case 6:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                        if (key.equals("description")) {
                            dbSort.put("description", sort.get("description"));
                        }
                        if (key.equals("position")) {
                            dbSort.put("position", sort.get("position"));
                        }
                        if (key.equals("idOrder")) {
                            dbSort.put("idOrder", sort.get("idOrder"));
                        }
                        if (key.equals("seatsNumber")) {
                            dbSort.put("seatsNumber", sort.get("seatsNumber"));
                        }
                    }
                }
                return dbSort;
            // Mode 7 allows twelve names.
            case 7:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("idRoom")) {
                            dbSort.put("idRoom", sort.get("idRoom"));
                        }
                        if (key.equals("name")) {
                            dbSort.put("name", sort.get("name"));
                        }
                        if (key.equals("mapWidth")) {
                            dbSort.put("mapWidth", sort.get("mapWidth"));
                        }
                        if (key.equals("mapHeight")) {
                            dbSort.put("mapHeight", sort.get("mapHeight"));
                        }
                        if (key.equals("defaultTableWidth")) {
                            dbSort.put("defaultTableWidth", sort.get("defaultTableWidth"));
                        }
                        if (key.equals("defaultTableHeight")) {
                            dbSort.put("defaultTableHeight", sort.get("defaultTableHeight"));
                        }
                        if (key.equals("position")) {
                            dbSort.put("position", sort.get("position"));
                        }
                        if (key.equals("active")) {
                            dbSort.put("active", sort.get("active"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 8 allows thirteen names.
            case 8:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("idTable")) {
                            dbSort.put("idTable", sort.get("idTable"));
                        }
                        if (key.equals("idRoomMap")) {
                            dbSort.put("idRoomMap", sort.get("idRoomMap"));
                        }
                        if (key.equals("tableWidth")) {
                            dbSort.put("tableWidth", sort.get("tableWidth"));
                        }
                        if (key.equals("tableHeight")) {
                            dbSort.put("tableHeight", sort.get("tableHeight"));
                        }
                        if (key.equals("positionX")) {
                            dbSort.put("positionX", sort.get("positionX"));
                        }
                        if (key.equals("positionY")) {
                            dbSort.put("positionY", sort.get("positionY"));
                        }
                        if (key.equals("tableShape")) {
                            dbSort.put("tableShape", sort.get("tableShape"));
                        }
                        if (key.equals("rotation")) {
                            dbSort.put("rotation", sort.get("rotation"));
                        }
                        if (key.equals("seatsAvailable")) {
                            dbSort.put("seatsAvailable", sort.get("seatsAvailable"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 9 allows fifteen names.
            case 9:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("amount")) {
                            dbSort.put("amount", sort.get("amount"));
                        }
                        if (key.equals("currentCourse")) {
                            dbSort.put("currentCourse", sort.get("currentCourse"));
                        }
                        if (key.equals("lastServiceTime")) {
                            dbSort.put("lastServiceTime", sort.get("lastServiceTime"));
                        }
                        if (key.equals("maxCourse")) {
                            dbSort.put("maxCourse", sort.get("maxCourse"));
                        }
                        if (key.equals("openingTime")) {
                            dbSort.put("openingTime", sort.get("openingTime"));
                        }
                        if (key.equals("seatsBusy")) {
                            dbSort.put("seatsBusy", sort.get("seatsBusy"));
                        }
                        if (key.equals("status")) {
                            dbSort.put("status", sort.get("status"));
                        }
                        if (key.equals("idCoverCharge")) {
                            dbSort.put("idCoverCharge", sort.get("idCoverCharge"));
                        }
                        if (key.equals("idOpenerUser")) {
                            dbSort.put("idOpenerUser", sort.get("idOpenerUser"));
                        }
                        if (key.equals("idTable")) {
                            dbSort.put("idTable", sort.get("idTable"));
                        }
                        if (key.equals("idParentTable")) {
                            dbSort.put("idParentTable", sort.get("idParentTable"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 10 allows eight names.
            case 10:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("description")) {
                            dbSort.put("description", sort.get("description"));
                        }
                        if (key.equals("model")) {
                            dbSort.put("model", sort.get("model"));
                        }
                        if (key.equals("config")) {
                            dbSort.put("config", sort.get("config"));
                        }
                        if (key.equals("code")) {
                            dbSort.put("code", sort.get("code"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // Mode 11 allows six names.
            case 11:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("value")) {
                            dbSort.put("value", sort.get("value"));
                        }
                        if (key.equals("local")) {
                            dbSort.put("local", sort.get("local"));
                        }
                        if (key.equals("clock")) {
                            dbSort.put("clock", sort.get("clock"));
                        }
                        if (key.equals("lastUpdate")) {
                            dbSort.put("lastUpdate", sort.get("lastUpdate"));
                        }
                        if (key.equals("live")) {
                            dbSort.put("live", sort.get("live"));
                        }
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                    }
                }
                return dbSort;
            // The default branch allows only the sync clock fields and also serves mode 13.
            default:
                if (sort != null) {
                    dbSort = new SortOrder();
                    for (String key : sort.keySet()) {
                        if (key.equals("id")) {
                            dbSort.put("id", sort.get("id"));
                        }
                        if (key.equals("clientClock")) {
                            dbSort.put("clientClock", sort.get("clientClock"));
                        }
                        if (key.equals("serverClock")) {
                            dbSort.put("serverClock", sort.get("serverClock"));
                        }
                        if (key.equals("currentHistoryClock")) {
                            dbSort.put("currentHistoryClock", sort.get("currentHistoryClock"));
                        }
                        if (key.equals("syncedHistoryClock")) {
                            dbSort.put("syncedHistoryClock", sort.get("syncedHistoryClock"));
                        }
                    }
                }
                return dbSort;
        }
    }

    /**
     * Reads every sync clock record in mode 12 with no selection, no sort and a null data-layer
     * filter. A ServiceException from the data layer escapes through sneakyThrow, although the
     * method declares no checked exception.
     */
    public final PagedResult findAll() {
        try {
            // The preset is read as a SyncClockInfoFilter. Instances from the single-argument
            // constructor hold null here and take the query branch.
            SyncClockInfoFilter filter = (SyncClockInfoFilter) this.filter;
            if (filter != null) {
                // a preset filter is rejected with a NullPointerException
                throw null;
            } else {
                // Both mappers receive null and return null.
                FieldSelection dbSelection=mapFieldSelection(null);
                SortOrder dbSort=mapSortOrder(null);
                try {
                    // The retriever is called with a null filter argument. The records are then
                    // converted by the default branch of toImpls.
                    QueryResult result = ((SyncClockRetriever) service).query(dbSelection, dbSort, null);
                    return new PagedResult<>(result.totalCount, this.toImpls(result.records));
                } catch (DataAccessException exception) {
                    throw new ServiceException(exception);
                }
            }
        } catch (Throwable thrown) {
            // Catches everything thrown above, including the ServiceException, the
            // NullPointerException from a preset and any runtime error from conversion, and
            // rethrows the same object unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. At the
        // call site the compiler infers T as RuntimeException, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns normally.
        throw (T) thrown;
    }
}
