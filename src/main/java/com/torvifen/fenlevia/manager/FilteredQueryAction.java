/*
 * Runs one paged query against a SQLite database for the entity kind picked by variant, and emits
 * the page to an RxJava Observable. The constructor only stores the database, page, page size,
 * field selection, sort order and filter. All the work happens in subscribe, which builds a fresh
 * chain of readers and loaders on each subscription, wires their dependencies, runs the query and
 * emits the single result with onNext. The filter is cast to the type the variant expects, and
 * storage failures surface as ServiceException.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcelable;

import app.fentemex.EntityQueryAdapter;
import app.db.sqlite.DocumentOrderSqliteRepository;
import app.billing.sync.BillDocumentRepository;
import app.cashflow.WorkShiftSqliteDao;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrderFilter;
import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShiftFilter;
import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBindingFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;
import com.torvifen.fenlevia.bl.risto.entity.RoomMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;
import app.customer.query.CustomerSqliteQuery;
import customerservice.CustomerLoader;
import dataaccess.DataAccessException;
import kotlin.jvm.internal.Intrinsics;
import app.fenlevia.mapper.ReservationAnswerLoader;
import app.fenlevia.mapper.ReservationQuestionLoader;
import app.fenlevia.mapper.ReservationTableFinderImpl;
import app.fenlevia.mapper.ShiftPeriodQuery;
import app.salespoint.sqlite.SalesPointCircuitBindingReader;
import app.documents.numbering.DocumentNumberingRepository;
import app.documents2.DocumentNumberingReader;
import organization2.OrganizationGateway;
import app.database2.SqliteOrganizationRetriever;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.loader.RecordLoader;
import app.reservation.db.ReservationQuestionReader;
import app.reservation.db.ShiftPeriodSqlRetriever;
import app.reservation.db.ShiftSqlRetriever;
import app.reservation.db.SqliteReservationAnswerReader;
import app.reservation.db.SqliteReservationDao;
import app.reservation.db.SqliteReservationReader;
import app.search.filter.ShiftFilter2;
import app.sqlite.OrderRetriever;
import app.sqlite.RoomMapQuery;
import app.sqlite.RoomQuery;
import fe.StockMovementFilterData;
import fe.BaseHeaderFragment;
import criteria.MapCriteria;
import app.order.OrderLoader;
import app.order.RoomRepository;
import app.order.TableRepositoryImpl;
import service.ServiceException;

import java.util.Collection;

public final class FilteredQueryAction implements ObservableOnSubscribe {

    /**
     * Selects the entity kind: 0 document orders, 1 reservations, 2 reservation questions, 3 room
     * maps, 4 sales point circuit bindings, 5 shifts, 6 shift periods, 7 table maps, and any other
     * value work shifts.
     */
    public final int variant;

    public final SQLiteDatabase db;

    /**
     * Passed unchanged to every loader; the type allows null, and nothing here checks for it.
     */
    public final Integer page;

    public final Integer pageSize;

    public final FieldSelection fieldSelection;

    public final SortOrder sortOrder;

    /**
     * Held as a Parcelable and cast per variant in subscribe, so a filter of the wrong type for
     * the variant fails with ClassCastException.
     */
    public final Parcelable filter;

    public FilteredQueryAction(SQLiteDatabase db, Integer page, Integer pageSize, FieldSelection fieldSelection, SortOrder sortOrder, Parcelable filter, int variant) {
        this.variant = variant;
        this.db = db;
        this.page = page;
        this.pageSize = pageSize;
        this.fieldSelection = fieldSelection;
        this.sortOrder = sortOrder;
        this.filter = filter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws ServiceException {
        // The fields are read into locals once, and every case shares this db, selection and sort.
        SQLiteDatabase db = this.db;
        FieldSelection fieldSelection = this.fieldSelection;
        SortOrder sortOrder = this.sortOrder;
        // Each case emits exactly one page with onNext and returns. An exception thrown here is
        // delivered as onError by Observable.create.
        switch (this.variant) {
            case 0: {
                DocumentOrderFilter filter = (DocumentOrderFilter) this.filter;
                // These checks throw if the database or the cast filter is null, before any reader
                // is built.
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                // Builds a bill document repository over the order reader and gives it a customer
                // loader and a table repository, each with its own reader on the same database.
                DocumentOrderSqliteRepository orderDao = new DocumentOrderSqliteRepository(db);
                BillDocumentRepository repository = new BillDocumentRepository(orderDao);
                CustomerSqliteQuery customerQuery = new CustomerSqliteQuery(db);
                CustomerLoader customerLoader = new CustomerLoader(customerQuery);
                BaseHeaderFragment tableReader = new BaseHeaderFragment(db);
                TableRepositoryImpl tableRepository = new TableRepositoryImpl(tableReader);
                repository.primaryDao = customerLoader;
                repository.secondaryDao = tableRepository;
                // findOrders gets the page, size, selection, sort and filter unchanged, and the
                // page it returns is emitted as is.
                emitter.onNext(repository.findOrders(this.page, this.pageSize, fieldSelection, sortOrder, filter));
                return;
            }
            case 1: {
                ReservationFilter filter = (ReservationFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                // Reservations need the widest graph. It holds a table finder backed by tables,
                // rooms and orders, answer lookup backed by questions, and organization and
                // document numbering sources, all set on the loader before find runs.
                SqliteReservationDao reservationDao = new SqliteReservationDao(db);
                com.google.android.material.datepicker.ReservationLoader reservationLoader = new com.google.android.material.datepicker.ReservationLoader(reservationDao);
                SqliteReservationReader reservationReader = new SqliteReservationReader(db);
                ReservationTableFinderImpl tableFinder = new ReservationTableFinderImpl(reservationReader);
                BaseHeaderFragment tableReader = new BaseHeaderFragment(db);
                TableRepositoryImpl tableRepository = new TableRepositoryImpl(tableReader);
                RoomQuery roomQuery = new RoomQuery(db);
                // Every reader and loader in this graph reads through the same db handle that was
                // passed to the constructor.
                tableRepository.rooms = new RoomRepository(roomQuery);
                OrderRetriever orderRetriever = new OrderRetriever(db);
                OrderLoader orderLoader = new OrderLoader(orderRetriever);
                tableFinder.tableRepository = tableRepository;
                tableRepository.orders = orderLoader;
                SqliteReservationAnswerReader answerReader = new SqliteReservationAnswerReader(db);
                ReservationAnswerLoader answerLoader = new ReservationAnswerLoader(answerReader);
                ReservationQuestionReader questionReader = new ReservationQuestionReader(db);
                answerLoader.questionLoader = new ReservationQuestionLoader(questionReader);
                reservationLoader.tableSearch = tableFinder;
                reservationLoader.answerSearch = answerLoader;
                SqliteOrganizationRetriever organizationRetriever = new SqliteOrganizationRetriever(db);
                OrganizationGateway organizationGateway = new OrganizationGateway(organizationRetriever);
                DocumentNumberingReader numberingReader = new DocumentNumberingReader(db);
                DocumentNumberingRepository numberingRepository = new DocumentNumberingRepository(numberingReader);
                reservationLoader.organizationGateway = organizationGateway;
                reservationLoader.numberingSource = numberingRepository;
                emitter.onNext(reservationLoader.find(this.page, this.pageSize, fieldSelection, sortOrder, filter));
                return;
            }
            case 2: {
                ReservationQuestionFilter filter = (ReservationQuestionFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                // This case, cases 4, 6 and 7, and default need no extra wiring: one reader, one
                // loader, and the loader's own paged search.
                ReservationQuestionReader questionReader = new ReservationQuestionReader(db);
                emitter.onNext(new ReservationQuestionLoader(questionReader).fetchPage(this.page, this.pageSize, fieldSelection, sortOrder, filter));
                return;
            }
            case 3: {
                RoomMapFilter filter = (RoomMapFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                // Room maps are queried directly. The query object is configured by field
                // assignment with the room_map table, and the filter is copied into MapCriteria by
                // hand.
                RoomMapQuery roomMapQuery = new RoomMapQuery();
                roomMapQuery.database = db;
                roomMapQuery.table = "room_map";
                EntityQueryAdapter adapter = new EntityQueryAdapter(roomMapQuery);
                MapCriteria criteria = new MapCriteria();
                // Only id, room id, active and live are carried over from the filter, so any other
                // filter field has no effect on this query.
                criteria.id = filter.getId();
                criteria.idRoom = filter.getIdRoom();
                criteria.active = filter.getActive();
                criteria.live = filter.getLive();
                // Selection and sort are translated through the adapter first, because the query
                // takes the mapped forms.
                FieldSelection mappedSelection = adapter.mapFieldSelection(fieldSelection);
                SortOrder mappedOrder = adapter.mapSortOrder(sortOrder);
                PagedResult result;
                try {
                    PagedResult rows = ((RoomMapQuery) adapter.service).handle(this.page, this.pageSize, mappedSelection, mappedOrder, criteria);
                    // The total count is kept as returned while the rows are converted by toImpls,
                    // so the paging info stays that of the raw query.
                    result = new PagedResult<>(rows.totalCount, adapter.toImpls(rows.records));
                } catch (DataAccessException ex) {
                    // DataAccessException is rewrapped as ServiceException, which subscribe
                    // declares and Observable.create turns into onError.
                    throw new ServiceException(ex);
                }
                emitter.onNext(result);
                return;
            }
            case 4: {
                SalesPointCircuitBindingFilter filter = (SalesPointCircuitBindingFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                SalesPointCircuitBindingReader reader = new SalesPointCircuitBindingReader(db);
                // DaoLoader wraps the circuit binding reader; the default case uses the same
                // loader type for work shifts.
                emitter.onNext(new androidx.navigation.DaoLoader(reader).findSalesPointCircuitBindings(this.page, this.pageSize, fieldSelection, sortOrder, filter));
                return;
            }
            case 5: {
                ShiftFilter filter = (ShiftFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                // Shifts are also queried directly against the shift table. The record loader only
                // maps selection, sort and rows, and the shift period query is attached as its
                // client.
                ShiftSqlRetriever shiftRetriever = new ShiftSqlRetriever();
                shiftRetriever.database = db;
                shiftRetriever.tableName = "shift";
                RecordLoader recordLoader = new RecordLoader(shiftRetriever);
                ShiftPeriodSqlRetriever periodRetriever = new ShiftPeriodSqlRetriever(db);
                recordLoader.client = new ShiftPeriodQuery(periodRetriever);
                ShiftFilter2 filterData = new ShiftFilter2();
                // The shift filter is copied field by field into ShiftFilter2: getZeroClock feeds
                // clockAfter, while clock, clockFrom and clockTo keep their own names.
                filterData.ids = filter.getId();
                filterData.names = filter.getName();
                filterData.repetitionTypes = filter.getRepetitionType();
                filterData.clockEquals = filter.getClock();
                filterData.clockFrom = filter.getClockFrom();
                filterData.clockTo = filter.getClockTo();
                filterData.clockAfter = filter.getZeroClock();
                filterData.live = filter.getLive();
                FieldSelection mappedSelection = recordLoader.buildSelection(fieldSelection);
                SortOrder mappedOrder = recordLoader.buildValues(sortOrder);
                PagedResult result;
                try {
                    // The query runs with the mapped selection and sort, but the rows are mapped
                    // back using the caller's original fieldSelection.
                    PagedResult rows = shiftRetriever.queryShifts(this.page, this.pageSize, mappedSelection, mappedOrder, filterData);
                    result = new PagedResult<>(rows.totalCount, recordLoader.mapRecords(rows.records, fieldSelection));
                } catch (DataAccessException ex) {
                    throw new ServiceException(ex);
                }
                emitter.onNext(result);
                return;
            }
            case 6: {
                ShiftPeriodFilter filter = (ShiftPeriodFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                ShiftPeriodSqlRetriever periodRetriever = new ShiftPeriodSqlRetriever(db);
                emitter.onNext(new ShiftPeriodQuery(periodRetriever).search(this.page, this.pageSize, fieldSelection, sortOrder, filter));
                return;
            }
            case 7: {
                TableMapFilter filter = (TableMapFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                StockMovementFilterData reader = new StockMovementFilterData(db);
                emitter.onNext(new EntityQueryAdapter(reader).searchTableMaps(this.page, this.pageSize, fieldSelection, sortOrder, filter));
                return;
            }
            default: {
                // Any variant outside 0 to 7, including negative ones, lands here and must carry a
                // WorkShiftFilter.
                WorkShiftFilter filter = (WorkShiftFilter) this.filter;
                Intrinsics.checkNotNullParameter(db, "$db");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                WorkShiftSqliteDao workShiftDao = new WorkShiftSqliteDao(db);
                emitter.onNext(new androidx.navigation.DaoLoader(workShiftDao).findWorkShifts(this.page, this.pageSize, fieldSelection, sortOrder, filter));
                return;
            }
        }
    }
}
