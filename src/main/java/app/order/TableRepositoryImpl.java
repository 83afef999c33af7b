/*
 * Assembles restaurant table records for queries. searchTables fills unset criteria from a default
 * filter, translates the filter, field selection and sort into data-layer form, and runs the query
 * through the reply handler. buildTables then turns each data-layer row into a TableImpl and
 * batch-loads any requested related orders, rooms, parent tables, child tables and table maps
 * through the injected query objects. searchTables finally attaches the table status and the next
 * reservation to each record on the page. The optional collaborator fields are null unless set
 * from outside, and a null collaborator skips its step.
 */
package app.order;

import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.risto.entity.NextReservation;
import com.torvifen.fenlevia.bl.risto.entity.NextReservationFilter;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.TableFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableMap;
import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableStatus;
import com.torvifen.fenlevia.bl.risto.entity.impl.NextReservationFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableMapFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableStatusFilterImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOTable;

import app.dao.ReplyHandler;

import app.loader.RecordLoader;

import app.fentemex.EntityQueryAdapter;

import app.sqlite.ReservationSqliteRetriever;

import paging.PagedResult;

import filterquery.OrderQuery;
import filterquery.RoomQuery;
import filterquery.TableQuery;

import criteria.NextReservationCriteria;
import he.RistoTableFilter;

import query.QueryResult;

import paging.PagedResult;

import service.ServiceException;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves table queries and delegates related-entity lookups to other query objects, one of which
 * (tables) is itself a TableQuery used for parent and child tables.
 */
public final class TableRepositoryImpl implements TableQuery {
    /**
     * Runs the main table query, receiving data-layer field, sort and filter objects and returning
     * a paged result of data-layer table rows.
     */
    public final ReplyHandler service;
    public OrderQuery orders;
    public TableQuery tables;
    public RoomQuery rooms;
    /**
     * When non-null, supplies a value for each criterion the caller leaves null; the constructor
     * sets it to null.
     */
    public final TableFilter defaultFilter;
    /**
     * Caps how many ids go into one related-entity lookup; null means all distinct ids go in a
     * single call. When set it must be positive, because each batch loop advances its offset by
     * this amount.
     */
    public final Integer batchSize;
    /**
     * Optional source of table statuses; when null, every returned table gets a null status.
     */
    public EntityQueryAdapter tableStatuses;
    /**
     * Optional loader for upcoming reservations; its filter, selection builder, sort builder,
     * service and record mapper are all used by searchTables.
     */
    public RecordLoader nextReservations;
    public EntityQueryAdapter tableMaps;

    /**
     * Only the reply handler is set here; the related-query fields stay null until assigned
     * directly, so a fresh instance loads no related data.
     */
    public TableRepositoryImpl(final ReplyHandler service) {
        this.service = service;
        this.defaultFilter = null;
        this.batchSize = null;
    }

    /**
     * Runs an unsorted searchTables and keys the resulting records by id. If two records share an
     * id, the later one replaces the earlier.
     */
    @Override
    public HashMap fetchTables(final FieldSelection fields, final TableFilterImpl filter) throws ServiceException {
        final HashMap result = new HashMap();
        for (final Table t : this.<Table>searchTables(fields, null, filter).getRecords()) {
            result.put(t.getId(), t);
        }
        return result;
    }

    /**
     * Merges defaults into the filter, queries the data layer, converts the rows, then decorates
     * the page with statuses and next reservations. The caller's filter object is changed in place
     * by the default merge.
     */
    @Override
    public PagedResult<Table> searchTables(final FieldSelection requestedFields, final SortOrder sort, final TableFilterImpl filter) throws ServiceException {
        // Each criterion is copied from defaultFilter only when the caller's value is null, so
        // explicit caller values always take precedence.
        if (this.defaultFilter != null) {
            if (filter.getId() == null) {
                filter.setId(this.defaultFilter.getId());
            }
            if (filter.getIdRoom() == null) {
                filter.setIdRoom(this.defaultFilter.getIdRoom());
            }
            if (filter.getIdOrder() == null) {
                filter.setIdOrder(this.defaultFilter.getIdOrder());
            }
            if (filter.getIdTableStatus() == null) {
                filter.setIdTableStatus(this.defaultFilter.getIdTableStatus());
            }
            if (filter.getIdOrderNull() == null) {
                filter.setIdOrderNull(this.defaultFilter.getIdOrderNull());
            }
            if (filter.getSeatsAvailable() == null) {
                filter.setSeatsAvailable(this.defaultFilter.getSeatsAvailable());
            }
            if (filter.getClock() == null) {
                filter.setClock(this.defaultFilter.getClock());
            }
            if (filter.getClockFrom() == null) {
                filter.setClockFrom(this.defaultFilter.getClockFrom());
            }
            if (filter.getClockTo() == null) {
                filter.setClockTo(this.defaultFilter.getClockTo());
            }
            if (filter.getZeroClock() == null) {
                filter.setZeroClock(this.defaultFilter.getZeroClock());
            }
            if (filter.getLive() == null) {
                filter.setLive(this.defaultFilter.getLive());
            }
            if (filter.getIdParentNull() == null) {
                filter.setIdParentNull(this.defaultFilter.getIdParentNull());
            }
            if (filter.getIdParent() == null) {
                filter.setIdParent(this.defaultFilter.getIdParent());
            }
            if (filter.getNextReservationStartTo() == null) {
                filter.setNextReservationStartTo(this.defaultFilter.getNextReservationStartTo());
            }
        }
        // nextReservationStartTo is not copied into the data-layer filter; it only limits the
        // next-reservation lookup further down.
        final RistoTableFilter daoFilter = new RistoTableFilter();
        daoFilter.id = filter.getId();
        daoFilter.idRoom = filter.getIdRoom();
        daoFilter.idOrder = filter.getIdOrder();
        daoFilter.idOrderNull = filter.getIdOrderNull();
        daoFilter.idTableStatus = filter.getIdTableStatus();
        daoFilter.seatsAvailable = filter.getSeatsAvailable();
        daoFilter.idParent = filter.getIdParent();
        daoFilter.live = filter.getLive();
        daoFilter.clock = filter.getClock();
        daoFilter.clockFrom = filter.getClockFrom();
        daoFilter.clockTo = filter.getClockTo();
        daoFilter.zeroClock = filter.getZeroClock();
        daoFilter.idParentNull = filter.getIdParentNull();
        // map requested entity fields to the columns the DAO needs to load them
        FieldSelection daoFields = null;
        if (requestedFields != null) {
            daoFields = new FieldSelection();
            if (FieldSelections.isRequested("name", requestedFields)) {
                daoFields.put("name", true);
            }
            if (FieldSelections.isRequested("seatsAvailable", requestedFields)) {
                daoFields.put("seatsAvailable", true);
            }
            if (FieldSelections.isRequested("idOrder", requestedFields)) {
                daoFields.put("idOrder", true);
            }
            if (FieldSelections.isRequested("idRoom", requestedFields)) {
                daoFields.put("idRoom", true);
            }
            // Requesting a related object loads only its foreign-key column; the related entity
            // itself is fetched by id in buildTables. childTables and tableMaps add no columns
            // because they are looked up by this table's id.
            if (FieldSelections.isRequested("room", requestedFields)) {
                daoFields.put("idRoom", true);
            }
            if (FieldSelections.isRequested("order", requestedFields)) {
                daoFields.put("idOrder", true);
            }
            if (FieldSelections.isRequested("idParent", requestedFields)) {
                daoFields.put("idParent", true);
            }
            if (FieldSelections.isRequested("externalId", requestedFields)) {
                daoFields.put("externalId", true);
            }
            // parentTable, like room and order, maps to the key column that buildTables uses to
            // find the related record.
            if (FieldSelections.isRequested("parentTable", requestedFields)) {
                daoFields.put("idParent", true);
            }
            if (FieldSelections.isRequested("clock", requestedFields)) {
                daoFields.put("clock", true);
            }
            if (FieldSelections.isRequested("lastUpdate", requestedFields)) {
                daoFields.put("lastUpdate", true);
            }
            if (FieldSelections.isRequested("live", requestedFields)) {
                daoFields.put("live", true);
            }
            if (FieldSelections.isRequested("id", requestedFields)) {
                daoFields.put("id", true);
            }
        }
        // Only sort keys that match a column name are passed on; any other key, such as a relation
        // name, is silently dropped. Each key can match at most one branch.
        SortOrder daoSort = null;
        if (sort != null) {
            daoSort = new SortOrder();
            for (final String fieldName : sort.keySet()) {
                if (fieldName.equals("name")) {
                    daoSort.put("name", sort.get("name"));
                }
                if (fieldName.equals("seatsAvailable")) {
                    daoSort.put("seatsAvailable", sort.get("seatsAvailable"));
                }
                if (fieldName.equals("idOrder")) {
                    daoSort.put("idOrder", sort.get("idOrder"));
                }
                if (fieldName.equals("idRoom")) {
                    daoSort.put("idRoom", sort.get("idRoom"));
                }
                if (fieldName.equals("idParent")) {
                    daoSort.put("idParent", sort.get("idParent"));
                }
                if (fieldName.equals("externalId")) {
                    daoSort.put("externalId", sort.get("externalId"));
                }
                if (fieldName.equals("clock")) {
                    daoSort.put("clock", sort.get("clock"));
                }
                if (fieldName.equals("lastUpdate")) {
                    daoSort.put("lastUpdate", sort.get("lastUpdate"));
                }
                if (fieldName.equals("live")) {
                    daoSort.put("live", sort.get("live"));
                }
                if (fieldName.equals("id")) {
                    daoSort.put("id", sort.get("id"));
                }
            }
        }
        PagedResult<Table> res = null;
        try {
            // The total count comes straight from the data layer, while buildTables converts the
            // rows. A DataAccessException from either the query or a nested lookup inside
            // buildTables is rethrown as a ServiceException.
            final PagedResult daoRes = this.service.handle(daoFields, daoSort, daoFilter);
            res = new PagedResult<Table>(daoRes.totalCount, (List<Table>) this.buildTables((Collection<DAOTable>) daoRes.records, requestedFields));
        } catch (final DataAccessException e) {
            throw new ServiceException(e);
        }
        final HashMap tablesStatuses = new HashMap();
        // Statuses are fetched in one call for all table ids on the page. With several statuses
        // for the same table, the last one returned wins in the map.
        if (this.tableStatuses != null) {
            final List<String> idTables = new ArrayList<String>();
            for (final Table t : res.<Table>getRecords()) {
                idTables.add(t.getId());
            }
            final TableStatusFilterImpl tableStatusesFilter = new TableStatusFilterImpl();
            tableStatusesFilter.setIdTable(idTables.<String>toArray(new String[idTables.size()]));
            for (final TableStatus ts : (Collection<TableStatus>) this.tableStatuses.searchTableStatuses(null, tableStatusesFilter).getRecords()) {
                tablesStatuses.put(ts.getIdTable(), ts);
            }
        }
        final HashMap tablesNextReservations = new HashMap();
        // Like statuses, next reservations are fetched for exactly the ids on the current page,
        // limited by the caller's nextReservationStartTo.
        if (this.nextReservations != null) {
            final List<String> idTables2 = new ArrayList<String>();
            for (final Table t2 : res.<Table>getRecords()) {
                idTables2.add(t2.getId());
            }
            final NextReservationFilter nextReservationFilter = new NextReservationFilterImpl();
            nextReservationFilter.setIdTable(idTables2.<String>toArray(new String[idTables2.size()]));
            nextReservationFilter.setStartTo(filter.getNextReservationStartTo());
            // The loader's own filter acts as a second layer of defaults, filling only fields that
            // are still null after the caller's values are applied.
            final NextReservationFilter defaultFilterNextReservations = (NextReservationFilter)this.nextReservations.filter;
            if (defaultFilterNextReservations != null) {
                if (nextReservationFilter.getIdTable() == null) {
                    nextReservationFilter.setIdTable(defaultFilterNextReservations.getIdTable());
                }
                if (nextReservationFilter.getStartTo() == null) {
                    nextReservationFilter.setStartTo(defaultFilterNextReservations.getStartTo());
                }
            }
            final NextReservationCriteria daoFilter2 = new NextReservationCriteria();
            daoFilter2.idTable = nextReservationFilter.getIdTable();
            daoFilter2.startTo = nextReservationFilter.getStartTo();
            // The selection and sort locals are reset to null before use, so the loader builds its
            // own field selection and sort order from null input rather than from the table
            // query's values.
            daoFields = null;
            final FieldSelection daoFields2 = this.nextReservations.buildSelection(daoFields);
            daoSort = null;
            final SortOrder daoSort2 = this.nextReservations.buildValues(daoSort);
            QueryResult<NextReservation> res2 = null;
            try {
                // The loader's service is cast to ReservationSqliteRetriever; any other service
                // type fails here with a ClassCastException. Its records are mapped through the
                // loader with a null field selection.
                final PagedResult daoRes2 = ((ReservationSqliteRetriever) this.nextReservations.service).retrieve(daoFields2, daoSort2, daoFilter2);
                res2 = new PagedResult<NextReservation>(daoRes2.totalCount, (List<NextReservation>) this.nextReservations.mapRecords(daoRes2.records, null));
            } catch (final DataAccessException e2) {
                throw new ServiceException(e2);
            }
            // Keyed by table id; if the result holds more than one reservation for a table, the
            // last one returned is kept.
            for (final NextReservation nr : res2.<NextReservation>getRecords()) {
                tablesNextReservations.put(nr.getIdTable(), nr.getReservation());
            }
        }
        // Tables with no status or reservation entry receive null for that property, because
        // HashMap.get returns null for a missing key.
        for (final Table record : res.<Table>getRecords()) {
            record.setTableStatus((TableStatus) tablesStatuses.get(record.getId()));
            record.setNextReservation((Reservation) tablesNextReservations.get(record.getId()));
        }
        return res;
    }

    /**
     * Loads each requested relation in batches, one pass per relation, then builds the records in
     * the same order as daoRecords. Each relation is loaded only when its query object is set and
     * its name is requested in fields.
     */
    public ArrayList buildTables(final Collection<DAOTable> daoRecords, final FieldSelection fields) throws ServiceException {
        HashMap ordersMap = null;
        // Ids are deduplicated with a linear contains check, so each order id is queried once even
        // when many tables share it.
        if (this.orders != null && FieldSelections.isRequested("order", fields)) {
            final ArrayList ordersIds = new ArrayList();
            for (final DAOTable record : daoRecords) {
                if (record.getIdOrder() != null && !ordersIds.contains(record.getIdOrder())) {
                    ordersIds.add(record.getIdOrder());
                }
            }
            // With no referenced order ids, ordersMap stays null, and every table's order comes
            // out null or as an id-only stub.
            if (ordersIds.size() > 0) {
                final FieldSelection requiredFields = FieldSelections.subSelection("order", fields);
                final OrderFilterImpl filter = new OrderFilterImpl();
                // Worked example: 5 ids with batchSize 2 give offsets 0, 2 and 4, which yield the
                // sublists [0,2), [2,4) and [4,5), making three fetchOrders calls. With a null
                // batchSize, batch becomes 5 and one call covers everything.
                Integer batch = (this.batchSize != null) ? this.batchSize : null;
                ordersMap = new HashMap();
                Integer offset = 0;
                // without a batch size all ids are queried at once
                do {
                    if (batch == null) {
                        batch = ordersIds.size();
                    }
                    // The end index is clamped to the list size so that the last, shorter batch
                    // does not overrun. The same filter object is reused, and setId replaces the
                    // previous batch's ids.
                    final List<String> batchList = ordersIds.subList(offset, (offset + batch <= ordersIds.size()) ? (offset + batch) : ordersIds.size());
                    filter.setId(batchList.<String>toArray(new String[batchList.size()]));
                    ordersMap.putAll(this.orders.fetchOrders(requiredFields, filter));
                    offset += batch;
                } while (offset < ordersIds.size());
            }
        }
        HashMap rooms_ = null;
        // Rooms follow the same collect, deduplicate and batch pattern as orders, passing only the
        // sub-selection nested under room.
        if (this.rooms != null && FieldSelections.isRequested("room", fields)) {
            final ArrayList roomsIds = new ArrayList();
            for (final DAOTable record2 : daoRecords) {
                if (record2.getIdRoom() != null && !roomsIds.contains(record2.getIdRoom())) {
                    roomsIds.add(record2.getIdRoom());
                }
            }
            if (roomsIds.size() > 0) {
                final FieldSelection requiredFields = FieldSelections.subSelection("room", fields);
                final RoomFilterImpl filter2 = new RoomFilterImpl();
                Integer batch = (this.batchSize != null) ? this.batchSize : null;
                rooms_ = new HashMap();
                Integer offset = 0;
                do {
                    if (batch == null) {
                        batch = roomsIds.size();
                    }
                    final List<String> batchList = roomsIds.subList(offset, (offset + batch <= roomsIds.size()) ? (offset + batch) : roomsIds.size());
                    filter2.setId(batchList.<String>toArray(new String[batchList.size()]));
                    rooms_.putAll(this.rooms.fetchRooms(requiredFields, filter2));
                    offset += batch;
                } while (offset < roomsIds.size());
            }
        }
        HashMap tableParents_ = null;
        // Parent tables are fetched through the tables query with the sub-selection under
        // parentTable, so the requested field tree controls what the nested lookup loads.
        if (this.tables != null && FieldSelections.isRequested("parentTable", fields)) {
            final ArrayList tableParentsIds = new ArrayList();
            for (final DAOTable record3 : daoRecords) {
                if (record3.getIdParent() != null && !tableParentsIds.contains(record3.getIdParent())) {
                    tableParentsIds.add(record3.getIdParent());
                }
            }
            if (tableParentsIds.size() > 0) {
                final FieldSelection requiredFields = FieldSelections.subSelection("parentTable", fields);
                final TableFilterImpl filter3 = new TableFilterImpl();
                Integer batch = (this.batchSize != null) ? this.batchSize : null;
                tableParents_ = new HashMap();
                Integer offset = 0;
                do {
                    if (batch == null) {
                        batch = tableParentsIds.size();
                    }
                    final List<String> batchList = tableParentsIds.subList(offset, (offset + batch <= tableParentsIds.size()) ? (offset + batch) : tableParentsIds.size());
                    filter3.setId(batchList.<String>toArray(new String[batchList.size()]));
                    // Results from all batches are merged into one id-keyed map, which the
                    // assembly loop then looks up by idParent.
                    tableParents_.putAll(this.tables.fetchTables(requiredFields, filter3));
                    offset += batch;
                } while (offset < tableParentsIds.size());
            }
        }
        HashMap tables_ = null;
        // Child tables are found in reverse: the current tables' own ids are used as idParent
        // criteria. The map is created even when there are no ids, so a table with no children
        // gets null rather than an empty list.
        if (this.tables != null && FieldSelections.isRequested("childTables", fields)) {
            final ArrayList tablesIds = new ArrayList();
            for (final DAOTable record4 : daoRecords) {
                if (!tablesIds.contains(record4.getId())) {
                    tablesIds.add(record4.getId());
                }
            }
            final FieldSelection requiredFields = FieldSelections.subSelection("childTables", fields);
            final TableFilterImpl filter4 = new TableFilterImpl();
            Integer batch = (this.batchSize != null) ? this.batchSize : null;
            tables_ = new HashMap();
            if (tablesIds.size() > 0) {
                Integer offset = 0;
                do {
                    if (batch == null) {
                        batch = tablesIds.size();
                    }
                    final List<String> batchList2 = tablesIds.subList(offset, (offset + batch <= tablesIds.size()) ? (offset + batch) : tablesIds.size());
                    // The criterion is idParent rather than id, so each batch returns the children
                    // of the tables in that batch.
                    filter4.setIdParent(batchList2.<String>toArray(new String[batchList2.size()]));
                    final PagedResult<Table> daoRes = this.tables.<Table>searchTables(requiredFields, null, filter4);
                    for (final Table record5 : daoRes.<Table>getRecords()) {
                        // Children are grouped by their idParent into insertion-ordered lists, so
                        // each list keeps the order in which the query returned them.
                        List subtables = (List) tables_.get(record5.getIdParent());
                        if (subtables == null) {
                            subtables = new LinkedList();
                            tables_.put(record5.getIdParent(), subtables);
                        }
                        subtables.add(record5);
                    }
                    offset += batch;
                } while (offset < tablesIds.size());
            }
        }
        HashMap rankings_ = null;
        // Table maps are grouped by idTable in the same way as child tables, and a table with no
        // maps also gets null.
        if (this.tableMaps != null && FieldSelections.isRequested("tableMaps", fields)) {
            final ArrayList rankingsIds = new ArrayList();
            for (final DAOTable record6 : daoRecords) {
                if (!rankingsIds.contains(record6.getId())) {
                    rankingsIds.add(record6.getId());
                }
            }
            final FieldSelection requiredFields = FieldSelections.subSelection("tableMaps", fields);
            final TableMapFilter filter5 = new TableMapFilterImpl();
            Integer batch = (this.batchSize != null) ? this.batchSize : null;
            rankings_ = new HashMap();
            if (rankingsIds.size() > 0) {
                Integer offset = 0;
                do {
                    if (batch == null) {
                        batch = rankingsIds.size();
                    }
                    final List<String> batchList3 = rankingsIds.subList(offset, (offset + batch <= rankingsIds.size()) ? (offset + batch) : rankingsIds.size());
                    filter5.setIdTable(batchList3.<String>toArray(new String[batchList3.size()]));
                    // Only the field selection and filter are given; the other three arguments are
                    // passed as null.
                    final PagedResult<TableMap> daoRes2 = this.tableMaps.<TableMap>searchTableMaps(null, null, requiredFields, null, filter5);
                    for (final TableMap record7 : daoRes2.<TableMap>getRecords()) {
                        List childs = (List) rankings_.get(record7.getIdTable());
                        if (childs == null) {
                            childs = new LinkedList();
                            rankings_.put(record7.getIdTable(), childs);
                        }
                        childs.add(record7);
                    }
                    offset += batch;
                } while (offset < rankingsIds.size());
            }
        }
        // Output order and size match daoRecords one-to-one; related lookups never add or drop
        // records.
        final ArrayList records = new ArrayList(daoRecords.size());
        Order order = null;
        Room room = null;
        Table parentTable = null;
        for (final DAOTable daoRecord : daoRecords) {
            // references that were not loaded still get a stub carrying the id
            room = (daoRecord.getIdRoom() != null && rooms_ != null) ? ((Room) rooms_.get(daoRecord.getIdRoom())) : null;
            if (room == null && daoRecord.getIdRoom() != null) {
                room = (Room) new RoomImpl().setId(daoRecord.getIdRoom());
            }
            order = (daoRecord.getIdOrder() != null && ordersMap != null) ? ((Order) ordersMap.get(daoRecord.getIdOrder())) : null;
            if (order == null && daoRecord.getIdOrder() != null) {
                order = (Order) new OrderImpl().setId(daoRecord.getIdOrder());
            }
            parentTable = (daoRecord.getIdParent() != null && tableParents_ != null) ? ((Table) tableParents_.get(daoRecord.getIdParent())) : null;
            if (parentTable == null && daoRecord.getIdParent() != null) {
                parentTable = (Table) new TableImpl().setId(daoRecord.getIdParent());
            }
            // All scalar columns are copied as they stand, even when they were not requested.
            // Child tables and table maps have no stub and are null whenever they were not loaded
            // or the table has none.
            records.add(new TableImpl().setName(daoRecord.getName()).setSeatsAvailable(daoRecord.getSeatsAvailable()).setIdOrder(daoRecord.getIdOrder()).setIdRoom(daoRecord.getIdRoom()).setRoom(room).setOrder(order).setIdParent(daoRecord.getIdParent()).setExternalId(daoRecord.getExternalId()).setChildTables((daoRecord.getId() != null && tables_ != null) ? ((List) tables_.get(daoRecord.getId())) : null).setParentTable(parentTable).setTableMaps((daoRecord.getId() != null && rankings_ != null) ? ((List) rankings_.get(daoRecord.getId())) : null).setClock(daoRecord.getClock()).setLastUpdate(daoRecord.getLastUpdate()).setLive(daoRecord.getLive()).setId(daoRecord.getId()));
        }
        // Status and next reservation are not set here; searchTables adds them afterwards, so
        // callers that use buildTables directly do not get them.
        return records;
    }
}
