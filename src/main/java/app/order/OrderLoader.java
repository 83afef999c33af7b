/*
 * Loads orders through a request handler and builds domain orders with whichever related entities
 * the caller's field selection asks for. fetchOrders copies the order filter into a DAO filter,
 * reduces the requested fields to the order columns they need, runs the query, and passes the raw
 * rows to attachRelations. For each requested relation whose finder field is set, attachRelations
 * gathers the distinct ids from the rows, queries that finder, and keeps the results in a map
 * keyed by entity id, or by order id for items and tags. The static find helpers then resolve each
 * row's ids against those maps while every row is copied into an OrderImpl. fetchOrders finally
 * returns the orders in a map keyed by order id.
 */
package app.order;

import loaders.SalesModeService;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemFilter;
import com.torvifen.fenlevia.bl.risto.entity.OrderLock;
import com.torvifen.fenlevia.bl.risto.entity.OrderLockFilter;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.OrderTag;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderLockFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderLockImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTagFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrder;

import app.customer.CustomerLoader;
import app.dao.RequestHandler;
import filter.OrderFilter2;
import app.filter.LockFilter;
import paging.PagedResult;
import dataaccess.DataAccessException;
import filterquery.OrderQuery;
import dao.mapping.EntityLoader;
import app.fentemex.EntityQueryAdapter;
import organization.OrganizationQuery;
import paging.PagedResult;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import service.ServiceException;
import app.sqlite.OrderLockSqliteRetriever;
import app.sqlite.OrderRetriever;
import app.user.UserDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

// Loads orders and attaches the related entities requested in the field selection.
public final class OrderLoader implements OrderQuery
{

    /**
     * The finder fields are public, are not set by the constructor and may stay null;
     * attachRelations skips a relation whose finder is null, so that relation is then filled by an
     * id-only placeholder (or left null for items and tags).
     */
    public CoverChargeQuery coverChargeFinder;
    /**
     * Used for the "orderLock" relation; attachRelations reads its filter and base fields as well
     * as its methods, so both must suit an order-lock query.
     */
    public EntityLoader orderLockService;
    public EntityQueryAdapter orderTagFinder;
    /**
     * Serves both the "user" and the "collectorUser" relations, each with its own sub-selection
     * and result map.
     */
    public UserDao userFinder;
    public SalesModeService salesModeFinder;
    public com.google.android.material.datepicker.ReservationLoader reservationFinder;
    public CustomerLoader customerFinder;
    public OrganizationQuery organizationFinder;
    public OrderItemEnricher orderItemFinder;
    /**
     * The only dependency set by the constructor; fetchOrders runs its single order query through
     * it.
     */
    public final RequestHandler orderDao;


    public OrderLoader(OrderRetriever orderService)
    {
        // OrderRetriever is stored as a RequestHandler, so it must be one; every finder field
        // stays null until assigned from outside.
        orderDao = orderService;
    }

    /* begin findById */
    public static User findUser(String idUser, HashMap users)
    {
        // Returns the preloaded user for the id, or a new UserImpl carrying only the id when the
        // map is null or lacks that id, so a set id never comes back as null; a null id yields
        // null. attachRelations calls it for both the user and the collector user, each time with
        // a different map.
        User user = null;
        if(idUser != null && users != null) {
            user = (User)users.get(idUser);
        }
        
        if(user == null && idUser != null) {
            user = (User)new UserImpl().setId(idUser);
        }
        
        return user;
    }

    public static CoverCharge findCoverCharge(String idCoverCharge, HashMap coverCharges)
    {
        // Same lookup-then-placeholder rule as findUser: a cover charge that was not loaded, for
        // example because coverChargeFinder is null, still comes back as a CoverChargeImpl holding
        // just the id.
        CoverCharge coverCharge = null;
        if(idCoverCharge != null && coverCharges != null) {
            coverCharge = (CoverCharge)coverCharges.get(idCoverCharge);
        }

        if(coverCharge == null && idCoverCharge != null) {
            coverCharge = (CoverCharge)new CoverChargeImpl().setId(idCoverCharge);
        }
        
        return coverCharge;
    }

    public static Customer findCustomer(String idCustomer, HashMap customerList)
    {
        // Preloaded customer or an id-only CustomerImpl; null only for a null id.
        Customer customer = null;
        if(idCustomer != null && customerList != null) {
            customer = (Customer)customerList.get(idCustomer);
        }

        if(customer == null && idCustomer != null) {
            customer = (Customer)new CustomerImpl().setId(idCustomer);
        }

        return customer;
    }

    public static List findOrderItems(String id, HashMap orderItemsList)
    {
        // No placeholder here: the map only has keys for orders that had at least one item, so an
        // order with no items, or a call where items were not loaded, gets null rather than an
        // empty list.
        List orderItems = null;
        if(id != null && orderItemsList != null) {
            orderItems = (List)orderItemsList.get(id);
        }

        return orderItems;
    }

    public static OrderLock findOrderLock(String idOrderLock, HashMap orderLockList)
    {
        // Preloaded lock or an id-only OrderLockImpl; the lock map is keyed by the ids the lock
        // query returned, which are matched against the order's idOrderLock.
        OrderLock orderLock = null;
        if(idOrderLock != null && orderLockList != null) {
            orderLock = (OrderLock)orderLockList.get(idOrderLock);
        }

        if(orderLock == null && idOrderLock != null) {
            orderLock = new OrderLockImpl().setId(idOrderLock);
        }

        return orderLock;
    }

    public static OrderSummary findOrderSummary(String idOrderSummary)
    {
        // Takes no map because no finder loads summaries; a set id always yields a new
        // OrderSummaryImpl with only the id.
        OrderSummary orderSummary = null;
        if(idOrderSummary != null) {
            orderSummary = (OrderSummary)new OrderSummaryImpl().setId(idOrderSummary);
        }
        return orderSummary;
    }

    public static List findOrderTags(String idOrder, HashMap orderTagsList)
    {
        // Like findOrderItems, returns null for an order without tags or when tags were not
        // requested.
        List orderTags = null;
        if(idOrder != null && orderTagsList != null) {
            orderTags = (List)orderTagsList.get(idOrder);
        }

        return orderTags;
    }

    public static Organization findOrganization(String idOrganization, HashMap organizationList)
    {
        // Preloaded organization or an id-only OrganizationImpl; null only for a null id.
        Organization organization = null;
        if(idOrganization != null && organizationList != null) {
            organization = (Organization)organizationList.get(idOrganization);
        }

        if(organization == null && idOrganization != null) {
            organization = (Organization)new OrganizationImpl().setId(idOrganization);
        }

        return organization;
    }

    public static PresetVariation findPresetVariation(String idPresetVariation)
    {
        // No finder loads preset variations, so a set id always yields an id-only
        // PresetVariationImpl.
        PresetVariation presetVariation = null;
        if(idPresetVariation != null) {
            presetVariation = (PresetVariation)new PresetVariationImpl().setId(idPresetVariation);
        }
        return presetVariation;
    }

    public static Reservation findReservation(String idReservation, HashMap reservationList)
    {
        // Preloaded reservation or an id-only ReservationImpl; null only for a null id.
        Reservation reservation = null;
        if(idReservation != null && reservationList != null) {
            reservation = (Reservation)reservationList.get(idReservation);
        }

        if(reservation == null && idReservation != null) {
            reservation = (Reservation)new ReservationImpl().setId(idReservation);
        }

        return reservation;
    }

    public static Table findTable(String idTable)
    {
        // Tables are never loaded here; a set id always yields a TableImpl holding only the id.
        Table table = null;
        if(idTable != null) {
            table = (Table)new TableImpl().setId(idTable);
        }
        return table;
    }

    public static SalesMode findSalesMode(String idSalesMode, HashMap salesModeList)
    {
        // Preloaded sales mode or an id-only SalesModeImpl; null only for a null id.
        SalesMode salesMode = null;
        if(idSalesMode != null && salesModeList != null) {
            salesMode = (SalesMode)salesModeList.get(idSalesMode);
        }

        if(salesMode == null && idSalesMode != null) {
            salesMode = (SalesMode)new SalesModeImpl().setId(idSalesMode);
        }

        return salesMode;
    }
    /* end findById */

    /* begin find */
    @Override
    public final HashMap fetchOrders(FieldSelection fieldsToFetch, OrderFilterImpl filter) throws ServiceException
    {
        // Result map keyed by order id; if two rows carry the same id, the later one replaces the
        // earlier, and HashMap keeps no row order.
        HashMap orders = new HashMap();

        // Each criterion is copied one-to-one into the DAO filter under the DAO's field names; no
        // value is changed or checked on the way.
        OrderFilter2 f = new OrderFilter2();
        f.ids = filter.getId();
        f.idTables = filter.getIdTable();
        f.idCoverTables = filter.getIdCoverTable();
        f.idCoverCharges = filter.getIdCoverCharge();
        f.clockGreaterThan = filter.getClock();
        f.clockAfter = filter.getClockFrom();
        f.clockUpTo = filter.getClockTo();
        f.clockEquals = filter.getZeroClock();
        f.live = filter.getLive();
        f.idOrderLocks = filter.getIdOrderLock();
        f.withoutTable = filter.getOrderWithoutTable();
        f.codes = filter.getCode();
        f.statuses = filter.getStatus();

        // When fieldsToFetch is null, the selection stays null and goes to the handler as null,
        // and attachRelations receives the null fieldsToFetch too.
        FieldSelection selection = null;
        if(fieldsToFetch != null) {
            selection = new FieldSelection();

            // Each plain field requested is passed through under the same name; the blocks below
            // that test a relation name instead add only that relation's id column.
            if(FieldSelections.contains("seatsBusy", fieldsToFetch)) {
                selection.put("seatsBusy", true);
            }

            if(FieldSelections.contains("currentCourse", fieldsToFetch)) {
                selection.put("currentCourse", true);
            }

            if(FieldSelections.contains("idUser", fieldsToFetch)) {
                selection.put("idUser", true);
            }
            // A requested "user" needs only the idUser column from the order row; the user itself
            // is fetched later in attachRelations. For fields {user, note} the selection becomes
            // {idUser, note, id}.
            if(FieldSelections.contains("user", fieldsToFetch)) {
                selection.put("idUser", true);
            }

            if(FieldSelections.contains("openingTime", fieldsToFetch)) {
                selection.put("openingTime", true);
            }

            if(FieldSelections.contains("lastServiceTime", fieldsToFetch)) {
                selection.put("lastServiceTime", true);
            }

            if(FieldSelections.contains("status", fieldsToFetch)) {
                selection.put("status", true);
            }

            if(FieldSelections.contains("orderTicketStatus", fieldsToFetch)) {
                selection.put("orderTicketStatus", true);
            }

            if(FieldSelections.contains("note", fieldsToFetch)) {
                selection.put("note", true);
            }

            if(FieldSelections.contains("amount", fieldsToFetch)) {
                selection.put("amount", true);
            }

            if(FieldSelections.contains("maxCourse", fieldsToFetch)) {
                selection.put("maxCourse", true);
            }

            if(FieldSelections.contains("idCoverCharge", fieldsToFetch)) {
                selection.put("idCoverCharge", true);
            }

            if(FieldSelections.contains("idTable", fieldsToFetch)) {
                selection.put("idTable", true);
            }
            // "ristoTable" maps to idTable, and findTable later builds only a stub from that id.
            if(FieldSelections.contains("ristoTable", fieldsToFetch)) {
                selection.put("idTable", true);
            }

            if(FieldSelections.contains("waitCourse", fieldsToFetch)) {
                selection.put("waitCourse", true);
            }

            // "coverCharge" needs idCoverCharge so attachRelations can collect the ids to load.
            if(FieldSelections.contains("coverCharge", fieldsToFetch)) {
                selection.put("idCoverCharge", true);
            }

            if(FieldSelections.contains("tranches", fieldsToFetch)) {
                selection.put("tranches", true);
            }

            if(FieldSelections.contains("paidCovers", fieldsToFetch)) {
                selection.put("paidCovers", true);
            }

            if(FieldSelections.contains("paidTranches", fieldsToFetch)) {
                selection.put("paidTranches", true);
            }

            if(FieldSelections.contains("idOrderSummary", fieldsToFetch)) {
                selection.put("idOrderSummary", true);
            }

            if(FieldSelections.contains("paidAmount", fieldsToFetch)) {
                selection.put("paidAmount", true);
            }

            // "orderSummary" needs idOrderSummary, from which findOrderSummary builds an id-only
            // stub.
            if(FieldSelections.contains("orderSummary", fieldsToFetch)) {
                selection.put("idOrderSummary", true);
            }

            // "salesMode" and "idSalesMode" both select the same idSalesMode column; adding the
            // key twice leaves a single entry.
            if(FieldSelections.contains("salesMode", fieldsToFetch)) {
                selection.put("idSalesMode", true);
            }
            if(FieldSelections.contains("idSalesMode", fieldsToFetch)) {
                selection.put("idSalesMode", true);
            }

            if(FieldSelections.contains("nextMenuNumber", fieldsToFetch)) {
                selection.put("nextMenuNumber", true);
            }

            if(FieldSelections.contains("idOrderLock", fieldsToFetch)) {
                selection.put("idOrderLock", true);
            }

            if(FieldSelections.contains("idCollectorUser", fieldsToFetch)) {
                selection.put("idCollectorUser", true);
            }

            // "orderLock" and "collectorUser" below map to their id columns in the same way.
            if(FieldSelections.contains("orderLock", fieldsToFetch)) {
                selection.put("idOrderLock", true);
            }

            if(FieldSelections.contains("collectorUser", fieldsToFetch)) {
                selection.put("idCollectorUser", true);
            }

            if(FieldSelections.contains("code", fieldsToFetch)) {
                selection.put("code", true);
            }

            if(FieldSelections.contains("paymentEmail", fieldsToFetch)) {
                selection.put("paymentEmail", true);
            }

            if(FieldSelections.contains("paymentDocumentType", fieldsToFetch)) {
                selection.put("paymentDocumentType", true);
            }

            if(FieldSelections.contains("postponedProduction", fieldsToFetch)) {
                selection.put("postponedProduction", true);
            }

            if(FieldSelections.contains("variation", fieldsToFetch)) {
                selection.put("variation", true);
            }

            if(FieldSelections.contains("percentageVariation", fieldsToFetch)) {
                selection.put("percentageVariation", true);
            }

            if(FieldSelections.contains("variationType", fieldsToFetch)) {
                selection.put("variationType", true);
            }

            if(FieldSelections.contains("idPresetVariation", fieldsToFetch)) {
                selection.put("idPresetVariation", true);
            }
            // The presetVariation, reservation, customer and organization relations below each
            // reduce to their own id column.
            if(FieldSelections.contains("presetVariation", fieldsToFetch)) {
                selection.put("idPresetVariation", true);
            }

            if(FieldSelections.contains("idReservation", fieldsToFetch)) {
                selection.put("idReservation", true);
            }
            if(FieldSelections.contains("reservation", fieldsToFetch)) {
                selection.put("idReservation", true);
            }

            if(FieldSelections.contains("idCustomer", fieldsToFetch)) {
                selection.put("idCustomer", true);
            }
            if(FieldSelections.contains("customer", fieldsToFetch)) {
                selection.put("idCustomer", true);
            }

            if(FieldSelections.contains("idOrganization", fieldsToFetch)) {
                selection.put("idOrganization", true);
            }
            if(FieldSelections.contains("organization", fieldsToFetch)) {
                selection.put("idOrganization", true);
            }

            if(FieldSelections.contains("clock", fieldsToFetch)) {
                selection.put("clock", true);
            }

            if(FieldSelections.contains("lastUpdate", fieldsToFetch)) {
                selection.put("lastUpdate", true);
            }

            if(FieldSelections.contains("live", fieldsToFetch)) {
                selection.put("live", true);
            }

            // The id is always selected, because the orders map is keyed by getId() and items and
            // tags are looked up by it.
            selection.put("id", true);

        }

        PagedResult result;
        try {
            // The query returns raw DAO rows; attachRelations turns them into OrderImpl objects
            // while the row total from the handler is kept as the result's totalCount.
            PagedResult found = orderDao.handle(selection, null, f);
            result = new PagedResult<>(found.totalCount, attachRelations(found.records, fieldsToFetch));
        } catch (DataAccessException ex) {
            // Data-layer failures surface to callers as ServiceException, wrapping the original
            // exception.
            throw new ServiceException(ex);
        }

        // The list from attachRelations is re-keyed by order id, so callers look orders up by id
        // and the query's row order is not kept.
        Iterator iter = result.getRecords().iterator();
        while(iter.hasNext()) {
            Order order = (Order)iter.next();
            orders.put(order.getId(), order);
        }

        return orders;
    }

    // Converts the DAO orders, loading the related entities requested in fieldsToFetch.
    public final ArrayList attachRelations(Collection entities, FieldSelection fieldsToFetch) throws ServiceException
    {
        // coverChargeFinder
        HashMap coverCharges = null;
        // The cover charge block sets the pattern the relation blocks below repeat: collect
        // distinct non-null ids, skip the query when there are none, and merge the results of each
        // batch into one map keyed by id.
        if(coverChargeFinder != null && FieldSelections.contains("coverCharge", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdCoverCharge();
                // ArrayList.contains is a linear scan, so deduplication costs O(n squared) in the
                // number of rows; the list keeps first-seen order.
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            // With no ids the map stays null, and findCoverCharge then returns null for a null id
            // or a placeholder for a set one.
            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("coverCharge", fieldsToFetch);

                CoverChargeFilterImpl filter = new CoverChargeFilterImpl();

                coverCharges = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    // batchSize is set to the full id count on the first pass, so the loop runs
                    // once: for 5 ids, start is 0, end is 5, and the check 5 < 5 ends it.
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    // Clamps the end offset to the list size so subList never goes past it.
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    // The array is sized from a second, identical subList call, so toArray fills
                    // it exactly.
                    filter.setId((String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]));

                    // putAll merges each batch's id-to-entity map into the shared map that
                    // findCoverCharge reads.
                    coverCharges.putAll(coverChargeFinder.getCoverChargesById(selection, filter));
                } while(endOffset < ids.size());
            }
        }
        // userFinder
        HashMap users = null;
        // Loads the order's user; the same finder is queried again below for collector users with
        // a separate sub-selection.
        if(userFinder != null && FieldSelections.contains("user", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdUser();
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("user", fieldsToFetch);

                UserFilterImpl filter = new UserFilterImpl();

                users = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    // The user filter takes its ids through a public field rather than a setter.
                    filter.ids = (String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]);

                    users.putAll(userFinder.findUsersById(selection, filter));
                } while(endOffset < ids.size());
            }
        }
        // salesModeFinder
        HashMap salesModes = null;
        // Sales modes load only when "salesMode" is requested; "idSalesMode" alone selects the
        // column but triggers no lookup.
        if(salesModeFinder != null && FieldSelections.contains("salesMode", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdSalesMode();
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("salesMode", fieldsToFetch);

                SalesModeFilterImpl filter = new SalesModeFilterImpl();

                salesModes = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.ids = (String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]);

                    salesModes.putAll(salesModeFinder.mapSalesModesById(selection, filter));
                } while(endOffset < ids.size());
            }
        }
        // orderLockService
        HashMap orderLockList = null;
        // The lock query is built inline here instead of through a finder method, using the
        // loader's default filter, field mapping and base retriever.
        if(orderLockService != null && FieldSelections.contains("orderLock", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdOrderLock();
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("orderLock", fieldsToFetch);

                OrderLockFilter filter = new OrderLockFilterImpl();

                orderLockList = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.setId((String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]));

                    EntityLoader lockLoader = orderLockService;
                    // A fresh map per batch collects that batch's locks before they are merged
                    // into orderLockList.
                    HashMap locks = new HashMap();
                    // missing filter values are taken from the service's default filter
                    OrderLockFilter defaults = (OrderLockFilter)lockLoader.filter;
                    // Only filter values still null are taken from the loader's default filter, so
                    // the batch ids set just above take precedence over any default ids.
                    if(defaults != null) {
                        if(filter.getId() == null) {
                            filter.setId(defaults.getId());
                        }
                        if(filter.getIdDevice() == null) {
                            filter.setIdDevice(defaults.getIdDevice());
                        }
                        if(filter.getLockType() == null) {
                            filter.setLockType(defaults.getLockType());
                        }
                    }
                    // Copies the domain lock filter into the DAO filter; a null field stays null.
                    LockFilter daoFilter = new LockFilter();
                    daoFilter.ids = filter.getId();
                    daoFilter.idDevice = filter.getIdDevice();
                    daoFilter.types = filter.getLockType();
                    // The "orderLock" sub-selection is turned into the DAO field selection before
                    // the query runs.
                    FieldSelection daoSelection = lockLoader.buildFieldSelection(selection);
                    SortOrder sorting = lockLoader.copyRequestedFields(null);
                    PagedResult lockResult;
                    try {
                        // The loader's base must be an OrderLockSqliteRetriever, or this cast
                        // throws ClassCastException.
                        PagedResult found = ((OrderLockSqliteRetriever)lockLoader.base).queryLocks(daoSelection, sorting, daoFilter);
                        // loadRelations converts the raw lock rows and loads their own relations
                        // for the same sub-selection, keeping the DAO total count.
                        lockResult = new PagedResult<>(found.totalCount, lockLoader.loadRelations(found.records, selection));
                    } catch (DataAccessException ex) {
                        // Lock query failures are wrapped in ServiceException, as the order
                        // query's are.
                        throw new ServiceException(ex);
                    }
                    Iterator lockIter = lockResult.getRecords().iterator();
                    while(lockIter.hasNext()) {
                        OrderLock lock = (OrderLock)lockIter.next();
                        // Locks are keyed by their own id, which findOrderLock matches against
                        // each order's idOrderLock.
                        locks.put(lock.getId(), lock);
                    }
                    orderLockList.putAll(locks);
                } while(endOffset < ids.size());
            }
        }
        // userFinder
        HashMap users2 = null;
        // Collector users get their own map and "collectorUser" sub-selection, so the fields
        // loaded for them can differ from those loaded for "user".
        if(userFinder != null && FieldSelections.contains("collectorUser", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdCollectorUser();
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("collectorUser", fieldsToFetch);

                UserFilterImpl filter = new UserFilterImpl();

                users2 = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.ids = (String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]);

                    users2.putAll(userFinder.findUsersById(selection, filter));
                } while(endOffset < ids.size());
            }
        }
        // reservationFinder
        HashMap reservations = null;
        // Reservations requested under "reservation" are loaded by id through mapById and merged
        // into one map.
        if(reservationFinder != null && FieldSelections.contains("reservation", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdReservation();
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("reservation", fieldsToFetch);

                ReservationFilterImpl filter = new ReservationFilterImpl();

                reservations = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.setId((String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]));

                    reservations.putAll(reservationFinder.mapById(selection, filter));
                } while(endOffset < ids.size());
            }
        }
        // customerFinder
        HashMap customers = null;
        // Customers requested under "customer" are loaded through loadCustomers with the same
        // batching.
        if(customerFinder != null && FieldSelections.contains("customer", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdCustomer();
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("customer", fieldsToFetch);

                CustomerFilterImpl filter = new CustomerFilterImpl();

                customers = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.setId((String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]));

                    customers.putAll(customerFinder.loadCustomers(selection, filter));
                } while(endOffset < ids.size());
            }
        }
        // organizationFinder
        HashMap organizations = null;
        // Organizations requested under "organization" are loaded through find, with ids set
        // through the filter's public field.
        if(organizationFinder != null && FieldSelections.contains("organization", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getIdOrganization();
                if(id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }

            if(ids.size() > 0) {
                FieldSelection selection = FieldSelections.subSelection("organization", fieldsToFetch);

                OrganizationFilterImpl filter = new OrganizationFilterImpl();

                organizations = new HashMap();

                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.ids = (String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]);

                    organizations.putAll(organizationFinder.find(selection, filter));
                } while(endOffset < ids.size());
            }
        }
        // orderItemFinder
        HashMap orderItems = null;
        // Items are looked up by order id, so the ids here are the orders' own ids and no null
        // check is made; the map is created even when there are no ids.
        if(orderItemFinder != null && FieldSelections.contains("orderItems", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getId();
                if(!ids.contains(id)) {
                    ids.add(id);
                }
            }
            FieldSelection selection = FieldSelections.subSelection("orderItems", fieldsToFetch);

            OrderItemFilter filter = new OrderItemFilterImpl();

            orderItems = new HashMap();

            if(ids.size() > 0) {
                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.setIdOrder((String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]));

                    // Only the records of the paged result are used; the total count is dropped.
                    Collection result2 = orderItemFinder.queryOrderItems(selection, filter).getRecords();
                    Iterator iter2 = result2.iterator();
                    while(iter2.hasNext()) {
                        OrderItem child = (OrderItem)iter2.next();
                        // Items are grouped by their order id in the order the finder returns
                        // them: items A for o1, B for o2 and C for o1 give {o1: [A, C], o2: [B]}.
                        List m = (List)orderItems.get(child.getIdOrder());
                        if(m == null) {
                            m = new LinkedList();
                            orderItems.put(child.getIdOrder(), m);
                        }
                        m.add(child);
                    }
                } while(endOffset < ids.size());
            }
        }
        // orderTagFinder
        HashMap orderTags = null;
        // Tags follow the items pattern: keyed by order id, grouped into lists, and loaded only
        // when "orderTags" is requested and orderTagFinder is set.
        if(orderTagFinder != null && FieldSelections.contains("orderTags", fieldsToFetch)) {
            ArrayList ids = new ArrayList();
            Iterator iter = entities.iterator();
            while(iter.hasNext()) {
                DAOOrder entity = (DAOOrder)iter.next();
                String id = entity.getId();
                if(!ids.contains(id)) {
                    ids.add(id);
                }
            }
            FieldSelection selection = FieldSelections.subSelection("orderTags", fieldsToFetch);

            OrderTagFilterImpl filter = new OrderTagFilterImpl();

            orderTags = new HashMap();

            if(ids.size() > 0) {
                Integer batchSize = null;
                Integer startOffset = 0;
                Integer endOffset = null;
                do {
                    if(batchSize == null) {
                        batchSize = ids.size();
                    }
                    startOffset = endOffset == null ? 0 : endOffset;
                    endOffset = startOffset + batchSize;
                    endOffset = endOffset > ids.size() ? ids.size() : startOffset + batchSize;

                    filter.setIdOrder((String[])ids.subList(startOffset, endOffset).toArray(new String[ids.subList(startOffset, endOffset).size()]));

                    Collection result2 = orderTagFinder.searchOrderTags(selection, filter).getRecords();
                    Iterator iter2 = result2.iterator();
                    while(iter2.hasNext()) {
                        OrderTag child = (OrderTag)iter2.next();
                        // Groups each tag under its order id, creating the list on that order's
                        // first tag.
                        List m = (List)orderTags.get(child.getIdOrder());
                        if(m == null) {
                            m = new LinkedList();
                            orderTags.put(child.getIdOrder(), m);
                        }
                        m.add(child);
                    }
                } while(endOffset < ids.size());
            }
        }

        // The output list keeps the input row order and is sized to the row count.
        ArrayList result = new ArrayList(entities.size());
        Iterator iter = entities.iterator();
        while(iter.hasNext()) {
            DAOOrder entity = (DAOOrder)iter.next();
            OrderImpl order = new OrderImpl();
                order.setSeatsBusy(entity.getSeatsBusy());
                order.setCurrentCourse(entity.getCurrentCourse());
                order.setIdUser(entity.getIdUser());
                // Every row field is copied whether or not it was selected; fields the query did
                // not read simply carry whatever the DAO row holds.
                order.setUser(findUser(entity.getIdUser(), users));
                order.setOpeningTime(entity.getOpeningTime());
                order.setLastServiceTime(entity.getLastServiceTime());
                order.setStatus(entity.getStatus());
                order.setOrderTicketStatus(entity.getOrderTicketStatus());
                order.setNote(entity.getNote());
                order.setAmount(entity.getAmount());
                order.setMaxCourse(entity.getMaxCourse());
                order.setIdCoverCharge(entity.getIdCoverCharge());
                order.setIdTable(entity.getIdTable());
                // The table is always a stub built from idTable, even when "ristoTable" was
                // requested.
                order.setRistoTable(findTable(entity.getIdTable()));
                order.setWaitCourse(entity.getWaitCourse());
                // Null when the order had no items or items were not loaded.
                order.setOrderItems(findOrderItems(entity.getId(), orderItems));
                order.setCoverCharge(findCoverCharge(entity.getIdCoverCharge(), coverCharges));
                order.setTranches(entity.getTranches());
                order.setPaidCovers(entity.getPaidCovers());
                order.setPaidTranches(entity.getPaidTranches());
                order.setIdOrderSummary(entity.getIdOrderSummary());
                order.setPaidAmount(entity.getPaidAmount());
                order.setOrderSummary(findOrderSummary(entity.getIdOrderSummary()));
                order.setSalesMode(findSalesMode(entity.getIdSalesMode(), salesModes));
                order.setIdSalesMode(entity.getIdSalesMode());
                order.setNextMenuNumber(entity.getNextMenuNumber());
                order.setIdOrderLock(entity.getIdOrderLock());
                order.setIdCollectorUser(entity.getIdCollectorUser());
                order.setOrderLock(findOrderLock(entity.getIdOrderLock(), orderLockList));
                // Payments are never loaded by this loader and are always set to null.
                order.setPayments(null);
                // Collector users resolve against users2, not the users map, so an id that appears
                // in both roles is looked up separately for each.
                order.setCollectorUser(findUser(entity.getIdCollectorUser(), users2));
                order.setCode(entity.getCode());
                order.setOrderTags(findOrderTags(entity.getId(), orderTags));
                order.setPaymentEmail(entity.getPaymentEmail());
                order.setPaymentDocumentType(entity.getPaymentDocumentType());
                order.setPostponedProduction(entity.getPostponedProduction());
                order.setVariation(entity.getVariation());
                order.setPercentageVariation(entity.getPercentageVariation());
                // Converts between the DAO enum and the bill VariationType by constant name; a
                // name missing from VariationType makes valueOf throw IllegalArgumentException.
                order.setVariationType(entity.getVariationType() != null ? VariationType.valueOf((entity.getVariationType()).name()) : null);
                order.setIdPresetVariation(entity.getIdPresetVariation());
                order.setPresetVariation(findPresetVariation(entity.getIdPresetVariation()));
                order.setIdReservation(entity.getIdReservation());
                // Reservation, customer and organization resolve to the preloaded entity when
                // their maps hold the id, or else to an id-only placeholder.
                order.setReservation(findReservation(entity.getIdReservation(), reservations));
                order.setIdCustomer(entity.getIdCustomer());
                order.setCustomer(findCustomer(entity.getIdCustomer(), customers));
                order.setIdOrganization(entity.getIdOrganization());
                order.setOrganization(findOrganization(entity.getIdOrganization(), organizations));
                order.setClock(entity.getClock());
                order.setLastUpdate(entity.getLastUpdate());
                order.setLive(entity.getLive());
                // The id is copied from the row and is the key fetchOrders later uses for this
                // order.
                order.setId(entity.getId());
            result.add(order);
        }

        return result;
    }
    /* end find */
}
