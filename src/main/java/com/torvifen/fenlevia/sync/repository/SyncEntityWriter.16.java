package com.torvifen.fenlevia.sync.repository;
import android.database.sqlite.SQLiteDatabase;
import app.itemmapping.ItemTagConverter;
import app.dal.sqlite2.ItemSupplierRetriever;
import app.filter2.ItemSupplierFilter2;
import app.dao.sqlite.ItemTagSqliteRetriever;
import app.device.db.AlroVioDao;
import app.device.db.AlroVioMapQuery;
import app.device.db.AlroVioMapUpdater;
import app.db.sqlite.OutgoingMovementReader;
import app.billing.sync.OutgoingMovementRepository;
import app.role.sqlite.PermissionWriter;
import app.role.sqlite.SqlitePermissionRetriever;
import mapping.SupplierAdapter;
import itemtagfilter.ItemTagCriteria;
import paymentdevicefilter.DeviceCriteria;
import paymentdevicefilter.AlroVioMapCriteria;
import permissionfilter.PermissionFilter2;
import paymentdeviceservice.AlroVioMapRetriever;
import query.QueryResult;
import result.ListQueryResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import paging.PagedResult;
import sorting.SortOrder;
import reporting.CrashReporter;

import com.torvifen.fenlevia.app.bl.supplier.entity.ItemSupplierFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.ItemSupplierFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTagFilter;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemTagFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVio;
import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVioMap;
import com.torvifen.fenlevia.dal.permission.entity.DAOPermission;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.DaltaVelStorage;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class SyncEntityWriter {

    public long syncClock;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final CrashReporter crashReporter;
    public final boolean enabled;
    public final HashMap entityMap;
    public final HashMap cache;
    public final SortOrder filterParams;

    /**
     * Gathers the item suppliers matching the given clock into records. Only the clock is set on
     * the filter, so every other criterion keeps the filter's default. Data access errors are
     * rethrown wrapped in ServiceException.
     */
    public final void collectItemSuppliers(SQLiteDatabase database, long clock, HashMap records) throws ServiceException {
        ItemSupplierFilter filter = new ItemSupplierFilterImpl();
        filter.setClock(clock);
        ItemSupplierRetriever retriever = new ItemSupplierRetriever(database);
        SupplierAdapter adapter = new SupplierAdapter(retriever);
        ItemSupplierFilter2 criteria = new ItemSupplierFilter2();
        criteria.id = filter.getId();
        criteria.idItem = filter.getIdItem();
        criteria.idSupplier = filter.getIdSupplier();
        criteria.clock = filter.getClock();
        criteria.clockFrom = filter.getClockFrom();
        criteria.clockTo = filter.getClockTo();
        criteria.zeroClock = filter.getZeroClock();
        criteria.live = filter.getLive();
        criteria.local = filter.getLocal();
        // The adapter decides which of the shared filter params apply to suppliers.
        SortOrder fields = adapter.pickFields(filterParams);
        ListQueryResult result;
        try {
            PagedResult page = retriever.query(null, fields, criteria);
            result = new ListQueryResult<>((Integer) page.totalSize, adapter.toEntities((Collection) page.data));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }

        putRecords(records, SyncEntityList.itemSuppliersList, result);
    }

    /**
     * Applies the payment device maps received from the server. Each map is saved only when
     * needsUpdateFromDao says so. A local row with the same device and payment type but a
     * different id first takes over the incoming id.
     */
    public final void syncAlroVioMaps(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws DataAccessException {
        Iterator iterator = getNewsList(response, SyncEntityList.alroVioMapsList).iterator();
        while (iterator.hasNext()) {
            String[] paymentTypes = new String[1];
            String[] idPaymentDevices = new String[1];
            String[] ids = new String[1];
            AlroVioMap deviceMap = (AlroVioMap) iterator.next();
            logSerialized(deviceMap);
            ids[0] = deviceMap.getId();
            AlroVioMapQuery byIdQuery = new AlroVioMapQuery(database);
            AlroVioMapCriteria byIdCriteria = new AlroVioMapCriteria();
            byIdCriteria.ids = ids;
            DAOAlroVioMap conflicting = null;
            // Look the incoming map up by its id first. A null result means no local row carries
            // that id yet.
            DAOAlroVioMap existing = (DAOAlroVioMap) firstEntity(byIdQuery.retrieve(null, null, byIdCriteria));
            AlroVioMapQuery byKeyQuery = new AlroVioMapQuery(database);
            AlroVioMapCriteria byKeyCriteria = new AlroVioMapCriteria();
            idPaymentDevices[0] = deviceMap.getIdAlroVio();
            byKeyCriteria.idPaymentDevices = idPaymentDevices;
            // This throws if the incoming map has no payment type, because toString is called on
            // it directly.
            paymentTypes[0] = deviceMap.getPaymentType().toString();
            byKeyCriteria.paymentTypes = paymentTypes;
            PagedResult byKeyPage = byKeyQuery.retrieve(null, null, byKeyCriteria);
            DAOAlroVioMap sameKey;
            // Only the first row with the same device and payment type is used. Any further
            // matches are ignored.
            if (((Integer) byKeyPage.totalSize).intValue() != 0) {
                sameKey = (DAOAlroVioMap) ((Collection) byKeyPage.data).iterator().next();
                logSerialized(sameKey);
            } else {
                sameKey = null;
            }
            // A local row with the same device and payment type but another id conflicts with the incoming one
            if (sameKey == null || existing == null || !sameKey.getId().equals(existing.getId())) {
                conflicting = sameKey;
            }
            if (conflicting != null) {
                logSerialized(conflicting);
                String newId = deviceMap.getId();
                // The local row is updated in place, looked up by its old id, so that it takes
                // over the server's id. Without this, saving the incoming map would leave two rows
                // for the same device and payment type.
                AlroVioMapUpdater updater = new AlroVioMapUpdater(database);
                AlroVioMapCriteria updateCriteria = new AlroVioMapCriteria();
                updateCriteria.ids = new String[]{conflicting.getId()};
                conflicting.setId(newId);
                updater.update(updateCriteria, conflicting);
                // The check still uses the row fetched by id before the rename. When no row had
                // the server's id, it is given null, even though the renamed row now holds that
                // id.
                if (needsUpdateFromDao(existing, deviceMap, clock)) {
                    logSerialized(deviceMap);
                    storageManager.saveAlroVioMap(true, deviceMap, database);
                }
                // Skip the plain save below, since the update has already been handled for this
                // map.
                continue;
            }
            if (needsUpdateFromDao(existing, deviceMap, clock)) {
                logSerialized(deviceMap);
                storageManager.saveAlroVioMap(true, deviceMap, database);
            }
        }
    }

    /**
     * Gathers the item tags matching the given clock into records, reading through the converter's
     * retriever.
     */
    public final void collectItemTags(SQLiteDatabase database, long clock, HashMap records) throws ServiceException {
        ItemTagFilter filter = new ItemTagFilterImpl();
        filter.setClock(clock);
        ItemTagSqliteRetriever retriever = new ItemTagSqliteRetriever(database);
        ItemTagConverter converter = new ItemTagConverter();
        converter.retriever = retriever;
        ItemTagCriteria criteria = new ItemTagCriteria();
        criteria.id = filter.getId();
        criteria.idItem = filter.getIdItem();
        criteria.idTag = filter.getIdTag();
        criteria.live = filter.getLive();
        criteria.clock = filter.getClock();
        criteria.clockFrom = filter.getClockFrom();
        criteria.clockTo = filter.getClockTo();
        criteria.zeroClock = filter.getZeroClock();
        AbstractMap params = filterParams;
        SortOrder fields;
        if (params != null) {
            // Keep only the fields known to item tags
            fields = new SortOrder();
            for (String key : (Set<String>) params.keySet()) {
                if (key.equals("idItem")) {
                    fields.put("idItem", params.get("idItem"));
                }

                if (key.equals("idTag")) {
                    fields.put("idTag", params.get("idTag"));
                }

                if (key.equals("clock")) {
                    fields.put("clock", params.get("clock"));
                }

                if (key.equals("lastUpdate")) {
                    fields.put("lastUpdate", params.get("lastUpdate"));
                }

                if (key.equals("live")) {
                    fields.put("live", params.get("live"));
                }

                if (key.equals("id")) {
                    fields.put("id", params.get("id"));
                }
            }
        } else {
            fields = null;
        }

        ListQueryResult result;
        try {
            PagedResult page = ((ItemTagSqliteRetriever) converter.retriever).query(null, fields, criteria);
            result = new ListQueryResult<>((Integer) page.totalSize, ItemTagConverter.toItemTags((Collection) page.data));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }

        putRecords(records, SyncEntityList.itemTagsList, result);
    }

    /**
     * Saves each incoming payment device when needsUpdateFromDao accepts it against the local row
     * with the same id. Unlike the maps, devices get no check for conflicting keys.
     */
    public final void syncPaymentDevices(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws DataAccessException {
        Iterator iterator = getNewsList(response, SyncEntityList.paymentDevicesList).iterator();
        while (iterator.hasNext()) {
            String[] ids = new String[1];
            AlroVio device = (AlroVio) iterator.next();
            logSerialized(device);
            ids[0] = device.getId();
            AlroVioDao dao = new AlroVioDao(database);
            DeviceCriteria criteria = new DeviceCriteria();
            criteria.ids = ids;
            if (needsUpdateFromDao((DAOAlroVio) firstEntity(dao.retrieveSorted(null, null, criteria)), device, clock)) {
                logSerialized(device);
                storageManager.saveAlroVio(true, device, database);
            }
        }
    }

    /**
     * Gathers the outgoing movements from the clock window [clock, clock + 200] into records. It
     * also groups them by stock status in the shared cache and may raise syncClock. A null clock
     * throws when it is unboxed for the window end.
     */
    public final void collectOutgoingMovements(SQLiteDatabase database, Long clock, HashMap records) throws ServiceException {
        OutgoingMovementFilterImpl filter = new OutgoingMovementFilterImpl();
        filter.clockFrom = clock;
        // The window is 200 clock units wide. For example, clock 1000 reads movements with clocks
        // 1000 to 1200.
        filter.clockTo = clock + 200L;
        OutgoingMovementReader reader = new OutgoingMovementReader(database);
        QueryResult result = new OutgoingMovementRepository(reader).searchOutgoingMovements(null, filter);
        HashMap movementsByStockStatus = cache;
        // The cache is cleared on every call, so it only ever holds the groups from the latest
        // window. An empty window leaves it empty.
        movementsByStockStatus.clear();
        if (result.getTotalCount().intValue() > 0) {
            LinkedList movements = new LinkedList<>();
            // Starting at 0 means a window holding only negative clocks never moves syncClock.
            long maxClock = 0L;
            for (OutgoingMovement movement : (Collection<OutgoingMovement>) result.getRecords()) {
                logSerialized(movement);
                if (movement.getClock() > maxClock) {
                    maxClock = movement.getClock();
                }
                List stockStatusMovements = (List) movementsByStockStatus.get(movement.getIdStockStatus());
                if (stockStatusMovements == null) {
                    stockStatusMovements = new ArrayList<>();
                }
                stockStatusMovements.add(movement);
                // The put is needed for a status seen for the first time. For later movements it
                // stores the same list again.
                movementsByStockStatus.put(movement.getIdStockStatus(), stockStatusMovements);
                movements.add(movement);
            }
            // syncClock only moves forward. For example, with syncClock 1150 and movements up to
            // 1120, it stays 1150.
            if (maxClock > syncClock) {
                syncClock = maxClock;
            }
            // When the window is empty, no entry is added. Callers then find no outgoing movements
            // key at all, rather than an empty list.
            records.put(SyncEntityList.outgoingMovementsList, movements);
        }
    }

    /**
     * Applies the payment printer maps received from the server. A map's key is made up of the
     * custom payment, the payment type and the printer. A local row with the same key but another
     * id takes over the incoming id before the save decision.
     */
    public final void syncPaymentPrinterMaps(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws ServiceException {
        for (DaltaVel printerMap : (List<DaltaVel>) getNewsList(response, SyncEntityList.paymentPrinterMapsList)) {
            logSerialized(printerMap);
            String id = printerMap.getId();
            DaltaVelStorage storage = DaltaVelStorage.INSTANCE;
            DaltaVelFilterImpl byIdFilter = new DaltaVelFilterImpl();
            byIdFilter.id = id;
            // get() waits for the storage query to finish before going on.
            QueryResult byIdResult = (QueryResult) DaltaVelStorage.queryPaymentPrinterMaps(storage, database, byIdFilter).get();
            DaltaVel existing;
            if (byIdResult.getTotalCount().intValue() != 0) {
                existing = (DaltaVel) byIdResult.getRecords().iterator().next();
            } else {
                existing = null;
            }
            DaltaVelFilterImpl byKeyFilter = new DaltaVelFilterImpl();
            byKeyFilter.idCustomPayment = printerMap.getIdCustomPayment();
            // This throws if the incoming map has no payment type.
            byKeyFilter.paymentType = printerMap.getPaymentType().toString();
            byKeyFilter.idPrinter = printerMap.getIdPrinter();
            QueryResult byKeyResult = (QueryResult) DaltaVelStorage.queryPaymentPrinterMaps(storage, database, byKeyFilter).get();
            DaltaVel conflicting;
            if (byKeyResult.getTotalCount().intValue() != 0) {
                conflicting = (DaltaVel) byKeyResult.getRecords().iterator().next();
            } else {
                conflicting = null;
            }
            // The same row found by id and by key is no conflict
            if (conflicting != null && existing != null && conflicting.getId().equals(existing.getId())) {
                conflicting = null;
            }
            if (conflicting != null) {
                logSerialized(printerMap);
                String newId = printerMap.getId();
                DaltaVelFilterImpl updateFilter = new DaltaVelFilterImpl();
                updateFilter.id = conflicting.getId();
                conflicting.setId(newId);
                // The conflicting row is updated by its old id, so afterwards it carries the
                // server's id.
                storage.updateDaltaVel(conflicting, updateFilter, database, null);
                // The decision uses the row fetched by id before the rename, so it may be null
                // even though a row now has this id.
                if (needsUpdate(existing, printerMap, clock)) {
                    logSerialized(printerMap);
                    storage.saveDaltaVel(true, printerMap, database);
                }
                continue;
            }
            logSerialized(printerMap);
            if (needsUpdate(existing, printerMap, clock)) {
                logSerialized(printerMap);
                storage.saveDaltaVel(true, printerMap, database);
            }
        }
    }

    /**
     * Gathers the payment device maps for the given clock into records, applying the shared filter
     * params.
     */
    public final void collectAlroVioMaps(SQLiteDatabase database, Long clock, HashMap records) throws ServiceException {
        AlroVioMapFilterImpl filter = new AlroVioMapFilterImpl();
        filter.clock = clock;
        AlroVioMapQuery query = new AlroVioMapQuery(database);
        ListQueryResult result = new AlroVioMapRetriever(query, null).retrieveAlroVioMaps(null, filterParams, filter);
        putRecords(records, SyncEntityList.alroVioMapsList, result);
    }

    /**
     * Applies the role permissions received from the server. A local permission with the same
     * permission and role but another id first takes over the incoming id. savePermission then
     * decides whether to write, using the row found by id before the rename.
     */
    public final void syncRolePermissions(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws ServiceException, DataAccessException {
        Iterator iterator = getNewsList(response, SyncEntityList.rolePermissionsList).iterator();
        while (iterator.hasNext()) {
            String[] ids = new String[1];
            Permission permission = (Permission) iterator.next();
            logSerialized(permission);
            ids[0] = permission.getId();
            SqlitePermissionRetriever byIdRetriever = new SqlitePermissionRetriever(database);
            PermissionFilter2 byIdFilter = new PermissionFilter2();
            byIdFilter.ids = ids;
            DAOPermission conflicting = null;
            PagedResult byIdPage = byIdRetriever.query(null, null, byIdFilter);
            DAOPermission existing;
            if (((Integer) byIdPage.totalSize).intValue() != 0) {
                existing = (DAOPermission) ((Collection) byIdPage.data).iterator().next();
                logSerialized(existing);
            } else {
                existing = null;
            }
            SqlitePermissionRetriever byKeyRetriever = new SqlitePermissionRetriever(database);
            PermissionFilter2 byKeyFilter = new PermissionFilter2();
            // The key is the pair of permission name and role id. Only the first match is used.
            byKeyFilter.permissions = new String[]{permission.getPermission()};
            byKeyFilter.roleIds = new String[]{permission.getIdRole()};
            PagedResult byKeyPage = byKeyRetriever.query(null, null, byKeyFilter);
            DAOPermission sameKey;
            if (((Integer) byKeyPage.totalSize).intValue() != 0) {
                sameKey = (DAOPermission) ((Collection) byKeyPage.data).iterator().next();
                logSerialized(sameKey);
            } else {
                sameKey = null;
            }
            // A local row with the same permission and role but another id conflicts with the incoming one
            if (sameKey == null || existing == null || !sameKey.getId().equals(existing.getId())) {
                conflicting = sameKey;
            }
            if (conflicting != null) {
                logSerialized(permission);
                String newId = permission.getId();
                PermissionWriter writer = new PermissionWriter(database);
                PermissionFilter2 updateFilter = new PermissionFilter2();
                updateFilter.ids = new String[]{conflicting.getId()};
                conflicting.setId(newId);
                // The update is matched on the old id, so the renamed row keeps its other local
                // values until savePermission runs.
                writer.update(updateFilter, conflicting);
                savePermission(database, existing, permission, clock);
                continue;
            }
            logSerialized(permission);
            savePermission(database, existing, permission, clock);
        }
    }
}
