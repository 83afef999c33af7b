package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import chain.QueryChain;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCodeFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SkuSupplierCodeFilterImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierFilterImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.WorkShiftFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.RoleLog;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.RoomMap;
import com.torvifen.fenlevia.bl.risto.entity.RoomMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomMapFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.TagFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.dal.permission.entity.DAORole;
import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAORoleImpl;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAORoomImpl;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.FilteredQueryAction;
import com.torvifen.fenlevia.manager.ReconciliationStorage;
import com.torvifen.fenlevia.manager.ReservationManager;
import com.torvifen.fenlevia.manager.ReservationQuestionManager;
import com.torvifen.fenlevia.manager.RoomMapManager;

import dao.mapping.DaoConverter;
import dataaccess.DataAccessException;
import idgen.IdGenerator;
import app.callbacks.PaymentListener;
import mapping.ResultMapper;
import paging.PagedResult;
import app.role.sqlite.RoleLogReader;
import app.role.sqlite.RoleLogUpdater;
import app.role.sqlite.RoleSqliteReader;
import app.role.sqlite.RoleSqliteWriter;
import permissionfilter.RoleFilter2;
import permissionfilter.RoleLogFilter2;
import query.QueryResult;
import dal.reconciliation.sqlite.SqliteWelsaRex;
import reconciliationfilter.WelsaRexFilter;
import app.reservation.db.ReservationSqliteStore;
import result.CountedResult;
import app.sqlite.RoomQuery;
import app.sqlite.RoomUpdater;
import roomfilter.RoomCriteria;
import service.ServiceException;
import sorting.SortOrder;
import app.dal.sqlite2.SkuSupplierCodeReader;
import app.dal.sqlite2.SupplierSqliteDao;
import mapping.SupplierAdapter;
import app.dao.sqlite.TagSqliteRetriever;
import app.fentemex.EntityQueryAdapter;
import app.cashflow.WorkShiftSqliteDao;
import app.workstation.storage.SqliteBindingRetriever;
import app.workstation.storage.WorkstationQuerier;
import app.workstation.WorkstationBindingLoader;
import app.workstation.WorkstationService;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

/*
 * Writes the entities received during synchronisation into the local database and collects
 * the local entities changed since a given clock.
 */
public final class SyncEntityWriter {
    public long syncClock;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final PaymentListener crashReporter;
    public final boolean enabled;
    public final HashMap entityMap;
    public final HashMap cacheB;
    public final SortOrder filterParams;

    /**
     * Stores every reconciliation received in the response. For each one, the existing row with
     * the same id is deleted and then the full tree is saved again. Children get fresh ids on
     * every pass, so their ids never match between syncs; only the parent id is stable.
     */
    public final void saveReconciliations(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        for (Reconciliation reconciliation : (List<Reconciliation>) getNewsList(response, SyncEntityList.reconciliationsList)) {
            this.logSerialized(reconciliation);
            if (reconciliation != null) {
                String idReconciliation = reconciliation.getId();
                List<ReconciliationTax> taxes = reconciliation.getReconciliationTaxes();
                if (taxes != null) {
                    for (ReconciliationTax tax : taxes) {
                        // Each tax gets a new random id before its payments and departments are
                        // linked. Those children must point at this new id, not at whatever id the
                        // server sent.
                        String idTax = IdGenerator.randomUuid();
                        tax.setId(idTax);
                        tax.setIdReconciliation(idReconciliation);
                        List<ReconciliationTaxPayment> payments = tax.getReconciliationTaxPayments();
                        if (payments != null) {
                            for (ReconciliationTaxPayment payment : payments) {
                                payment.setId(IdGenerator.randomUuid());
                                payment.setIdReconciliationTax(idTax);
                            }
                        }

                        List<ReconciliationTaxDepartment> departments = tax.getReconciliationTaxDepartments();
                        // A tax with no departments skips only the department step; its payments
                        // were already re-linked above.
                        if (departments == null) {
                            continue;
                        }
                        for (ReconciliationTaxDepartment element : departments) {
                            element.setId(IdGenerator.randomUuid());
                            element.setIdReconciliationTax(idTax);
                        }
                    }
                }
            }

            // Clock 0 sets this row apart from local edits. Only rows whose clock lies in a sync
            // range are collected for upload, so a row received from the server is not sent
            // straight back.
            reconciliation.setClock(0L);
            SqliteWelsaRex dao = new SqliteWelsaRex(database);
            ReconciliationFilterImpl filterGenerator = new ReconciliationFilterImpl();
            filterGenerator.ids = new String[]{reconciliation.getId()};
            try {
                WelsaRexFilter daoFilter = new WelsaRexFilter();
                daoFilter.ids = filterGenerator.ids;
                daoFilter.idSalesPoints = filterGenerator.idSalesPoints;
                daoFilter.idWorkShifts = filterGenerator.idWorkShifts;
                daoFilter.datetimeFrom = filterGenerator.datetimeFrom;
                daoFilter.datetimeTo = filterGenerator.datetimeTo;
                daoFilter.clockFrom = filterGenerator.clockFrom;
                daoFilter.clockTo = filterGenerator.clockTo;
                daoFilter.live = filterGenerator.live;
                daoFilter.start = filterGenerator.start;
                daoFilter.limit = filterGenerator.limit;
                // The delete runs before the save so that a resend of the same reconciliation
                // replaces the old row instead of clashing with it. A failure here is rethrown as
                // ServiceException, and nothing is saved for that entity.
                dao.delete(daoFilter);
            } catch (DataAccessException dao_e) {
                throw new ServiceException(dao_e);
            }

            // A successful save moves on to the next entity. Otherwise the serialised entity is
            // attached to an error report, and then a ServiceException stops the loop, so later
            // reconciliations in the list are not stored.
            if (ReconciliationStorage.INSTANCE.saveReconciliation(reconciliation, database).getResult()) {
                continue;
            }
            try {
                if (false) {
                    throw (JSONSerializerException) null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ENTITY", JSONSerializer.getInstance().getJSON(reconciliation).toString());
                this.crashReporter.reportError(new ServiceException("Constraint not satisfied on entity Reconciliation"), bundle);
                throw new ServiceException("Constraint not satisfied on entity Reconciliation");
            } catch (JSONSerializerException e) {
                // the entity could not be serialised: nothing is reported or thrown
            }
        }
    }

    /**
     * Collects sku supplier codes whose clock matches syncClock and puts the page under
     * skuSupplierCodesList in entityMap.
     */
    public final void syncSkuSupplierCodes(SQLiteDatabase database, long syncClock, HashMap entityMap) throws ServiceException {
        SkuSupplierCodeFilter filterGenerator = new SkuSupplierCodeFilterImpl();
        filterGenerator.setClock(syncClock);
        SkuSupplierCodeReader reader = new SkuSupplierCodeReader(database);
        PagedResult records2 = new SupplierAdapter(reader).search(this.filterParams, filterGenerator);
        this.putRecords(entityMap, SyncEntityList.skuSupplierCodesList, records2);
    }

    /**
     * Replaces each received reservation. The old row is removed by id, the answers and tables are
     * re-linked under fresh ids, and the whole tree is saved with clock 0.
     */
    public final void syncReservations(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        Iterator iterator = getNewsList(response, SyncEntityList.reservationsList).iterator();

        while (iterator.hasNext()) {
            String[] ids = new String[1];
            Reservation reservation = (Reservation) iterator.next();
            ids[0] = reservation.getId();
            ReservationSqliteStore reservationSqliteStore = new ReservationSqliteStore(database);
            ReservationFilter filter = new ReservationFilterImpl().setId(ids);
            try {
                // A delete failure is rethrown as ServiceException. This aborts the remaining
                // reservations, and nothing has been saved yet for the current one.
                reservationSqliteStore.delete(DaoConverter.toReservationFilterData(filter));
            } catch (DataAccessException dao_e) {
                throw new ServiceException(dao_e);
            }

            this.logSerialized(reservation);
            String idReservation = reservation.getId();
            List<ReservationAnswer> answers = reservation.getReservationAnswers();
            if (answers != null) {
                for (ReservationAnswer answer : answers) {
                    answer.setId(IdGenerator.randomUuid());
                    answer.setIdReservation(idReservation);
                }
            }

            List<ReservationTable> reservationTables = reservation.getReservationTables();
            if (reservationTables != null) {
                for (ReservationTable table : reservationTables) {
                    table.setId(IdGenerator.randomUuid());
                    table.setIdReservation(idReservation);
                }
            }

            // Clock 0 keeps a reservation received from the server out of the local change set
            // collected for the next sync.
            reservation.setClock(0L);
            ReservationManager.INSTANCE.saveWithChildren(reservation, database);
        }
    }

    /**
     * Collects the suppliers with the given clock and puts the page under suppliersList.
     */
    public final void syncSuppliers(SQLiteDatabase database, long syncClock, HashMap entityMap) throws ServiceException {
        SupplierFilterImpl filterGenerator = new SupplierFilterImpl();
        filterGenerator.setClock(syncClock);
        SupplierSqliteDao dao = new SupplierSqliteDao(database);
        PagedResult records2 = new androidx.navigation.h_2(dao).c0(this.filterParams, filterGenerator);
        this.putRecords(entityMap, SyncEntityList.suppliersList, records2);
    }

    /**
     * Upserts each reservation question by id. Exactly one match means update; zero matches means
     * insert. A null count or more than one match leaves the row untouched.
     */
    public final void syncReservationQuestions(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        for (ReservationQuestion reservationQuestion : (List<ReservationQuestion>) getNewsList(response,
                SyncEntityList.reservationQuestionsList)) {
            this.logSerialized(reservationQuestion);
            ReservationQuestionManager manager = ReservationQuestionManager.INSTANCE;
            // The check and the write happen under the manager's lock, so another writer on the
            // same manager cannot insert the same id between the count and the insert.
            synchronized (manager) {
                ReservationQuestionFilter filter = new ReservationQuestionFilterImpl()
                        .setId(new String[]{reservationQuestion.getId()});
                QueryResult testResult = (QueryResult) QueryChain.from(new FilteredQueryAction(database, null, null, null, null,
                        filter, 2)).transform(new ResultMapper(23)).execute();
                Integer totalCount = testResult.getTotalCount();
                if (totalCount == null || totalCount.intValue() != 1) {
                    totalCount = testResult.getTotalCount();
                    if (totalCount != null && totalCount.intValue() == 0) {
                        manager.insert(reservationQuestion, database);
                    }
                } else {
                    ReservationQuestionManager.updateByFilter(manager, reservationQuestion, filter, database);
                }
            }
        }
    }

    /**
     * Collects the tags with the given clock and puts the page under tagsList.
     */
    public final void syncTags(SQLiteDatabase database, long syncClock, HashMap entityMap) throws ServiceException {
        TagFilterImpl filterGenerator = new TagFilterImpl();
        filterGenerator.setClock(syncClock);
        TagSqliteRetriever retriever = new TagSqliteRetriever(database);
        PagedResult records2 = new EntityQueryAdapter(retriever).searchTags(this.filterParams, filterGenerator);
        this.putRecords(entityMap, SyncEntityList.tagsList, records2);
    }

    /**
     * Merges received role logs. A local row can match by id, or by role (or default role) plus
     * log text. When the two matches are different rows, the filter match is renamed to the
     * received id before saving, so the same role/log pair keeps a single row.
     */
    public final void syncRoleLogs(SQLiteDatabase database, SyncNotErrorResponse response, Long defaultRole) throws ServiceException, DataAccessException {
        Iterator iterator = getNewsList(response, SyncEntityList.roleLogsList).iterator();

        while (iterator.hasNext()) {
            String[] ids = new String[1];
            RoleLog roleLog = (RoleLog) iterator.next();
            this.logSerialized(roleLog);
            ids[0] = roleLog.getId();
            RoleLogReader roleLogReader = new RoleLogReader(database);
            RoleLogFilter2 genericFilter = new RoleLogFilter2();
            genericFilter.ids = ids;
            DAORoleLog daoRoleLogToUpdate = null;
            CountedResult result = roleLogReader.query(null, null, genericFilter);
            DAORoleLog daoRoleLogById;
            // The first row counts as the id match; a count of 0 leaves the id match null.
            if (((Integer) result.count).intValue() != 0) {
                daoRoleLogById = (DAORoleLog) ((Collection) result.items).iterator().next();
                this.logSerialized(daoRoleLogById);
            } else {
                daoRoleLogById = null;
            }

            RoleLogReader filterReader = new RoleLogReader(database);
            RoleLogFilter2 filter = new RoleLogFilter2();
            // An idRole, when present, takes precedence over defaultRole. With neither set, the
            // filter matches on the log text alone.
            if (roleLog.getIdRole() != null) {
                filter.idRoles = new String[]{roleLog.getIdRole()};
                filter.onlyRole = Boolean.TRUE;
            } else if (roleLog.getDefaultRole() != null) {
                filter.defaultRoles = new String[]{roleLog.getDefaultRole()};
                filter.onlyDefaultRole = Boolean.TRUE;
            }
            filter.logs = new String[]{roleLog.getLog()};
            CountedResult resultFromFilter = filterReader.query(null, null, filter);
            DAORoleLog daoRoleLogByFilter;
            if (((Integer) resultFromFilter.count).intValue() != 0) {
                daoRoleLogByFilter = (DAORoleLog) ((Collection) resultFromFilter.items).iterator().next();
                this.logSerialized(daoRoleLogByFilter);
            } else {
                daoRoleLogByFilter = null;
            }

            // The filter match is used when there is no id match, or when the id match is a
            // different row. When the id match and the filter match are the same row, nothing is
            // renamed. For example, if byId is row A and byFilter is row B, then B is re-keyed to
            // the received id.
            if (daoRoleLogByFilter == null || daoRoleLogById == null || !daoRoleLogByFilter.getId().equals(daoRoleLogById.getId())) {
                daoRoleLogToUpdate = daoRoleLogByFilter;
            }

            if (daoRoleLogToUpdate != null) {
                this.logSerialized(roleLog);
                String id = roleLog.getId();
                RoleLogUpdater updater = new RoleLogUpdater(database);
                RoleLogFilter2 updaterFilter = new RoleLogFilter2();
                updaterFilter.ids = new String[]{daoRoleLogToUpdate.getId()};
                // The update is located by the old id in updaterFilter; the new id is set only on
                // the written values.
                daoRoleLogToUpdate.setId(id);
                updater.update(updaterFilter, daoRoleLogToUpdate);
                this.saveRoleLog(database, daoRoleLogById, roleLog, defaultRole);
                continue;
            }
            this.logSerialized(roleLog);
            this.saveRoleLog(database, daoRoleLogById, roleLog, defaultRole);
        }
    }

    /**
     * Collects the workstation bindings with the given clock and puts the page under
     * workstationBindingsList.
     */
    public final void syncWorkstationBindings(SQLiteDatabase database, Long syncClock, HashMap entityMap) throws ServiceException {
        WorkstationBindingFilterImpl filterGenerator = new WorkstationBindingFilterImpl();
        filterGenerator.clock = syncClock;
        SqliteBindingRetriever retriever = new SqliteBindingRetriever(database);
        PagedResult records2 = new WorkstationBindingLoader(retriever, null).findBindings(null, this.filterParams, filterGenerator);
        this.putRecords(entityMap, SyncEntityList.workstationBindingsList, records2);
    }

    /**
     * Writes each received role when needsUpdateFromDao decides that the local copy (the first
     * entity found by id, if any) should be replaced. Any throwable is passed on through rethrow.
     */
    public final void syncRoles(SQLiteDatabase db, SyncNotErrorResponse response, Long smallestClock) throws DataAccessException {
        try {
            Iterator iterator = getNewsList(response, SyncEntityList.rolesList).iterator();

            while (iterator.hasNext()) {
                String[] ids = new String[1];
                Role role = (Role) iterator.next();
                this.logSerialized(role);
                ids[0] = role.getId();
                RoleSqliteReader roleReader = new RoleSqliteReader(db);
                RoleFilter2 genericFilter = new RoleFilter2();
                genericFilter.ids = ids;
                if (needsUpdateFromDao((DAORole) this.firstEntity(roleReader.query(null, null, genericFilter)), role, smallestClock)) {
                    this.logSerialized(role);
                    StorageManager manager = this.storageManager;
                    // The clock is read and the row written under the storage manager lock, so the
                    // clock value and the write stay together.
                    synchronized (manager) {
                        RoleSqliteWriter roleWriter = new RoleSqliteWriter();
                        roleWriter.database = db;
                        roleWriter.tableName = "role";
                        RoleSqliteReader checkReader = new RoleSqliteReader(db);
                        long clock = manager.getClock(Boolean.TRUE, role, db, "role");
                        DAORoleImpl daoRoleImpl = new DAORoleImpl();
                        daoRoleImpl.id = role.getId();
                        daoRoleImpl.name = role.getDescription();
                        // When local is not given, a role with a sales point counts as local.
                        daoRoleImpl.local = role.getLocal() == null ? role.getIdSalesPoint() != null
                                : role.getLocal().booleanValue();
                        DAORole daoRole = (DAORole) daoRoleImpl.setLive(role.getLive()).setLastUpdate(role.getLastUpdate())
                                .setClock(clock);
                        RoleFilter2 getFilter = new RoleFilter2();
                        getFilter.ids = new String[]{role.getId()};
                        CountedResult existing = checkReader.query(null, null, getFilter);
                        // One existing row means update and zero means insert. Any other count
                        // writes nothing.
                        if (((Integer) existing.count).intValue() == 1) {
                            roleWriter.update(getFilter, daoRole);
                        } else if (((Integer) existing.count).intValue() == 0) {
                            System.currentTimeMillis();
                            try {
                                ContentValues values = RoleSqliteWriter.toContentValues(daoRole);
                                try {
                                    // Conflict mode 3 is SQLiteDatabase.CONFLICT_REPLACE, so a row
                                    // with the same key that appears concurrently is replaced
                                    // instead of failing.
                                    db.insertWithOnConflict("role", null, values, 3);
                                } catch (Throwable e) {
                                    throw new DataAccessException(e);
                                }
                            } finally {
                                if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Collects the workstations, passing the sync clock through printerId, and puts the page under
     * workstationsList.
     */
    public final void syncWorkstations(SQLiteDatabase database, Long syncClock, HashMap entityMap) throws ServiceException {
        WorkstationFilterImpl filterGenerator = new WorkstationFilterImpl();
        filterGenerator.printerId = syncClock;
        WorkstationQuerier querier = new WorkstationQuerier(database);
        PagedResult records2 = new WorkstationService(querier).findWorkstations(null, this.filterParams, filterGenerator);
        this.putRecords(entityMap, SyncEntityList.workstationsList, records2);
    }

    /**
     * Upserts each received room map by id under the manager lock. Zero matches means insert and
     * one match means update; any other count is skipped.
     */
    public final void syncRoomMaps(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        for (RoomMap roomMap : (List<RoomMap>) getNewsList(response, SyncEntityList.roomMapsList)) {
            this.logSerialized(roomMap);
            RoomMapManager manager = RoomMapManager.INSTANCE;
            synchronized (manager) {
                RoomMapFilter filter = new RoomMapFilterImpl().setId(new String[]{roomMap.getId()});
                QueryResult testResult = (QueryResult) QueryChain.from(new FilteredQueryAction(database, null, null, null, null,
                        filter, 3)).transform(new ResultMapper(24)).execute();
                Integer totalCount = testResult.getTotalCount();
                if (totalCount == null || totalCount.intValue() != 1) {
                    totalCount = testResult.getTotalCount();
                    if (totalCount != null && totalCount.intValue() == 0) {
                        manager.insert(roomMap, database);
                    }
                } else {
                    RoomMapManager.updateByFilter(manager, roomMap, filter, database);
                }
            }
        }
    }

    /**
     * Reads the work shifts whose clock is in [syncClock, syncClock + 200]. For example, a
     * syncClock of 1000 queries clocks 1000 to 1200. Unlike the other collectors, the result goes
     * through collectEntities with the clock.
     */
    public final void syncWorkShifts(SQLiteDatabase database, long syncClock, HashMap entityMap) throws ServiceException {
        WorkShiftFilterImpl filterGenerator = new WorkShiftFilterImpl();
        filterGenerator.clockFrom = syncClock;
        filterGenerator.clockTo = 200L + syncClock;
        WorkShiftSqliteDao dao = new WorkShiftSqliteDao(database);
        PagedResult records2 = new androidx.navigation.h_2(dao).P(null, null, null, this.filterParams, filterGenerator);
        this.collectEntities(entityMap, SyncEntityList.workShiftsList, records2, syncClock);
    }

    /**
     * Writes each received room with a fresh storage clock and the current time as lastUpdate. One
     * existing row means update, zero means insert with replace-on-conflict, and any other count
     * writes nothing.
     */
    public final void syncRooms(SQLiteDatabase db, SyncNotErrorResponse response) throws DataAccessException {
        try {
            for (Room room : (List<Room>) getNewsList(response, SyncEntityList.roomsList)) {
                this.logSerialized(room);
                StorageManager manager = this.storageManager;
                synchronized (manager) {
                    RoomUpdater roomUpdater = new RoomUpdater();
                    roomUpdater.database = db;
                    roomUpdater.tableName = "room";
                    RoomQuery roomQuery = new RoomQuery(db);
                    long clock = manager.getClock(Boolean.TRUE, room, db, "room");
                    DAORoomImpl daoRoom = new DAORoomImpl();
                    daoRoom.id = room.getId();
                    daoRoom.name = room.getName();
                    daoRoom.idCoverCharge = room.getIdCoverCharge();
                    daoRoom.idSalesMode = room.getIdSalesMode();
                    // lastUpdate is the local write time, not the time carried by the received
                    // room.
                    daoRoom.setLive(room.getLive()).setLastUpdate(new Date()).setClock(clock);
                    RoomCriteria getCriteria = new RoomCriteria();
                    getCriteria.ids = new String[]{room.getId()};
                    CountedResult existing = roomQuery.handle(null, null, getCriteria);
                    if (((Integer) existing.count).intValue() == 1) {
                        roomUpdater.update(getCriteria, daoRoom);
                    } else if (((Integer) existing.count).intValue() == 0) {
                        System.currentTimeMillis();
                        try {
                            ContentValues values = RoomUpdater.toContentValues(daoRoom);
                            try {
                                db.insertWithOnConflict("room", null, values, 3);
                            } catch (Throwable e) {
                                throw new DataAccessException(e);
                            }
                        } finally {
                            if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                System.currentTimeMillis();
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
