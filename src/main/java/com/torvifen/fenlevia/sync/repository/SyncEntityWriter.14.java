package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.catalog.StockStatusRepository;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReason;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReasonFilter;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentReasonFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFeatureFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMex;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMexItem;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemConnectionFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.storage.StorageUniqueValidator;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncSuccessResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.dal.items.entity.DAOFenteMexItemOptionValue;
import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockConfigImpl;
import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSku;
import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuOptionValueImpl;
import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMexItem;
import com.torvifen.fenlevia.dal.fentemex.entity.impl.DAOFenteMexImpl;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.DocumentReasonManager;
import coursefilter.ParkedBillItemCourseSkuFilter;
import filter.FenteMexItemCourseSkuOptionValueFilter;
import app.billitem.store.FenteMexItemCourseSkuDao;
import app.billitem.store.FenteMexItemCourseSkuOptionValueSqlDao;
import app.billitem.store.FenteMexItemCourseSkuOptionValueWriter;
import sync.FenteMexItemCriteria;
import sync.QueryOptions;
import app.dao2.FenteMexItemOptionValueRetriever;
import app.dao2.StockConfigSqliteDao;
import app.dao2.StockConfigStore;
import app.dao2.StockStatusRetriever;
import dataaccess.DataAccessException;
import app.customerdisplay.loader.CustomerDisplayFeatureLoader;
import app.sqlite.dao.SqliteCustomerDisplayFeatureReader;
import app.dao.sqlite.ConnectionDao;
import app.dao.sqlite.ImageDao;
import app.dal.filter.ItemStockFilter;
import itemfilter.ParkedBillItemOptionValueFilter;
import app.itemmapping.ItemImageSearch;
import journal.JournalWriter;
import app.loader.RecordLoader;
import app.db.sqlite.IncomingMovementReader;
import app.documents.numbering.DocumentNumberingRepository;
import app.documents2.DocumentNumberingReader;
import paging.PagedResult;
import app.fentemex.db.FenteMexItemReader;
import app.fentemex.db.FenteMexRetriever;
import app.fentemex.db.FenteMexWriter;
import query.QueryResult;
import results.ResultPage;
import service.ServiceException;
import sorting.SortOrder;
import app.sync2.SyncException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/*
 * Collects local records to send during sync and writes synced records
 * (option values, stock configuration, movements and parked bill data) to the local store.
 */
public final class SyncEntityWriter {

    public final boolean enabled;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;

    public long syncClock;
    public final User user;
    public User currentUser;
    public final JournalWriter journalWriter;

    // Movements grouped by the id of their stock status
    public final HashMap<String, List<StockMovement>> entityMap;
    public final HashMap<String, List<IncomingMovement>> cacheB;
    public final HashMap<String, List<OutgoingMovement>> cache;

    public final SortOrder filterParams;

    /**
     * Collects customer display features changed since clock into the map sent with the sync
     * request.
     */
    public final void syncCustomerDisplayFeatures(SQLiteDatabase database, Long clock, HashMap map) throws ServiceException {
        CustomerDisplayFeatureFilterImpl filter = new CustomerDisplayFeatureFilterImpl();
        filter.clock = clock;
        SqliteCustomerDisplayFeatureReader sqliteCustomerDisplayFeatureReader = new SqliteCustomerDisplayFeatureReader(database);
        CustomerDisplayFeatureLoader customerDisplayFeatureLoader = new CustomerDisplayFeatureLoader(sqliteCustomerDisplayFeatureReader);
        ResultPage result = customerDisplayFeatureLoader.search(null, null, null, filterParams, filter);
        putRecords(map, SyncEntityList.customerDisplayFeaturesList, result);
    }

    /**
     * Applies option values received from the server; a local record with the same external id
     * under another id is retired before the incoming one is saved.
     */
    public final void syncOptionValues(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws ServiceException {
        try {
            for (OptionValue optionValue : (List<OptionValue>) getNewsList(response, SyncEntityList.optionValuesList)) {
                logSerialized(optionValue);
                OptionValue localEntity = findOptionValueById(database, optionValue.getId());
                OptionValue extrernalIdEntity = findOptionValueByExternalId(database, optionValue);

                // checkConflict is given both lookups and the incoming value; when it returns true
                // the external-id record is set not live.
                Boolean conflict = checkConflict(localEntity, extrernalIdEntity, optionValue);

                if (conflict) {
                    // Retire the local record that already holds this external id
                    extrernalIdEntity.setLive(false);
                    StorageManager.getInstance().saveOptionValue(extrernalIdEntity, database);
                }

                // The incoming value is saved only when needsUpdate accepts it against the local
                // record and the given clock.
                if (needsUpdate(localEntity, optionValue, clock)) {
                    logSerialized(optionValue);
                    storageManager.saveOptionValue(optionValue, database);
                }
            }
        } catch (DataAccessException e) {
            // Data access failures surface to callers as ServiceException.
            throw new ServiceException(e);
        }
    }

    /**
     * Writes one stock configuration under the storage manager lock: update if a row with the id
     * exists, insert otherwise, after a uniqueness check.
     */
    public final void syncStockConfig(SQLiteDatabase database, DAOStockConfig localEntity, StockConfig entity, Long clock) throws ServiceException, DataAccessException {
        if (needsUpdateFromDao(localEntity, entity, clock)) {
            logSerialized(entity);
            // The lock on storageManager serialises clock resolution and the write with other
            // writers holding the same monitor.
            synchronized (storageManager) {
                StockConfigSqliteDao stockConfigSqliteReader = new StockConfigSqliteDao(database);
                StockConfigStore stockConfigWriter = new StockConfigStore(database);
                // A fresh local clock is taken for the row instead of the incoming clock, so local
                // change tracking orders it after earlier writes.
                long nextClock = storageManager.resolveClock(true, entity, database, "stock_config");

                DAOStockConfigImpl impl = new DAOStockConfigImpl();
                impl.id = entity.getId();
                impl.idSku = entity.getIdSku();
                impl.warningLevel = entity.getWarningLevel();
                DAOStockConfig toInsert = (DAOStockConfig) impl.setLastUpdate(entity.getLastUpdate())
                        .setLive(entity.getLive())
                        .setClock(nextClock);

                // A failing uniqueness check aborts with ServiceException and nothing is written.
                if (StorageUniqueValidator.validateStockConfig(toInsert, database).getResult()) {
                    ItemStockFilter filter = new ItemStockFilter();
                    filter.ids = new String[]{entity.getId()};
                    PagedResult result = stockConfigSqliteReader.find(null, null, filter);
                    // Exactly one match updates, zero inserts; any other count writes nothing.
                    if (((Integer) result.count).intValue() == 1) {
                        stockConfigWriter.update(filter, toInsert);
                    } else if (((Integer) result.count).intValue() == 0) {
                        final long start = System.currentTimeMillis();
                        try {
                            ContentValues contentValues = StockConfigStore.toContentValues(toInsert);
                            try {
                                // CONFLICT_FAIL makes a duplicate key raise instead of replacing,
                                // which is rethrown as DataAccessException.
                                database.insertWithOnConflict("stock_config", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
                            } catch (Throwable e) {
                                throw new DataAccessException(e);
                            }
                        } finally {
                            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                                long time = System.currentTimeMillis() - start;
                            }
                        }
                    }
                } else {
                    throw new ServiceException("CONSTRAINT NOT SATISFIED");
                }
            }
        }
    }

    /**
     * Collects document numberings changed since clock into the outgoing map.
     */
    public final void syncDocumentNumberings(SQLiteDatabase database, long clock, HashMap map) throws ServiceException {
        DocumentNumberingFilterImpl filter = new DocumentNumberingFilterImpl();
        filter.setClock(clock);
        DocumentNumberingReader reader = new DocumentNumberingReader(database);
        DocumentNumberingRepository documentNumberingsLoader = new DocumentNumberingRepository(reader);
        ResultPage result = documentNumberingsLoader.queryPage(null, filterParams, filter);
        putRecords(map, SyncEntityList.documentNumberingsList, result);
    }

    /**
     * Applies parked bill item course sku option values received from the server, one at a time.
     */
    public final void syncFenteMexItemCourseSkuOptionValues(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws DataAccessException {
        for (FenteMexItemCourseSkuOptionValue fenteMexItemCourseSkuOptionValue : (List<FenteMexItemCourseSkuOptionValue>) getNewsList(response, SyncEntityList.fenteMexItemCourseSkuOptionValuesList)) {
            logSerialized(fenteMexItemCourseSkuOptionValue);

            FenteMexItemCourseSkuOptionValueSqlDao fenteMexItemCourseSkuOptionValueReader = new FenteMexItemCourseSkuOptionValueSqlDao(database);
            FenteMexItemCourseSkuOptionValueFilter filter = new FenteMexItemCourseSkuOptionValueFilter();
            filter.ids = new String[]{fenteMexItemCourseSkuOptionValue.getId()};
            DAOFenteMexItemCourseSkuOptionValue localEntity = (DAOFenteMexItemCourseSkuOptionValue) firstEntity(fenteMexItemCourseSkuOptionValueReader.retrieve(null, null, filter));

            if (needsUpdateFromDao(localEntity, fenteMexItemCourseSkuOptionValue, clock)) {
                logSerialized(fenteMexItemCourseSkuOptionValue);
                synchronized (storageManager) {
                    FenteMexItemCourseSkuOptionValueWriter fenteMexItemCourseSkuOptionValueWriter = new FenteMexItemCourseSkuOptionValueWriter();
                    fenteMexItemCourseSkuOptionValueWriter.database = database;
                    fenteMexItemCourseSkuOptionValueWriter.tableName = "parked_bill_item_course_sku_option_value";

                    FenteMexItemCourseSkuOptionValueSqlDao fenteMexItemCourseSkuOptionValueSqlReader = new FenteMexItemCourseSkuOptionValueSqlDao(database);
                    // The row is stored with a locally resolved clock rather than the incoming
                    // one.
                    long nextClock = storageManager.resolveClock(true, fenteMexItemCourseSkuOptionValue, database, "parked_bill_item_course_sku_option_value");

                    DAOFenteMexItemCourseSkuOptionValueImpl toInsert = new DAOFenteMexItemCourseSkuOptionValueImpl();
                    toInsert.id = fenteMexItemCourseSkuOptionValue.getId();
                    toInsert.idFenteMexItemCourseSku = fenteMexItemCourseSkuOptionValue.getIdFenteMexItemCourseSku();
                    toInsert.idOptionValue = fenteMexItemCourseSkuOptionValue.getIdOptionValue();
                    toInsert.price = fenteMexItemCourseSkuOptionValue.getPrice();
                    toInsert.setLive(fenteMexItemCourseSkuOptionValue.getLive());
                    toInsert.setLastUpdate(fenteMexItemCourseSkuOptionValue.getLastUpdate());
                    toInsert.setClock(nextClock);

                    FenteMexItemCourseSkuOptionValueFilter filter2 = new FenteMexItemCourseSkuOptionValueFilter();
                    filter2.ids = new String[]{fenteMexItemCourseSkuOptionValue.getId()};

                    // Only a count of exactly one updates; zero or several rows both fall to the
                    // insert, which fails under CONFLICT_FAIL if the id already exists.
                    if (((Integer) fenteMexItemCourseSkuOptionValueSqlReader.retrieve(null, null, filter2).count).intValue() == 1) {
                        fenteMexItemCourseSkuOptionValueWriter.update(filter2, toInsert);
                    } else {
                        final long start = System.currentTimeMillis();
                        try {
                            ContentValues contentValues = FenteMexItemCourseSkuOptionValueWriter.toContentValues(toInsert);
                            try {
                                database.insertWithOnConflict("parked_bill_item_course_sku_option_value", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
                            } catch (Throwable e) {
                                throw new DataAccessException(e);
                            }
                        } finally {
                            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                                long time = System.currentTimeMillis() - start;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects document reasons changed since clock; locally created reasons are stamped with this
     * sales point before sending.
     */
    public final void syncDocumentReasons(SQLiteDatabase database, long clock, long salesPointId, HashMap map) {
        DocumentReasonFilter filter = new DocumentReasonFilterImpl();
        filter.setClock(clock);
        // A failed lookup yields null and the list is then left out of the map.
        QueryResult result = (QueryResult) DocumentReasonManager.findReasons(database, filter, null, null, null).getOrNull();
        if (result != null) {
            for (DocumentReason documentReason : (Collection<DocumentReason>) result.getRecords()) {
                // getLocal is a Boolean, so null is checked first to avoid unboxing a null.
                if (documentReason.getLocal() != null && documentReason.getLocal()) {
                    documentReason.setIdSalesPoint(salesPointId);
                }
            }
            putRecords(map, SyncEntityList.documentReasonsList, result);
        }
    }

    public final void syncFenteMexItemCourseSkus(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws DataAccessException {
        for (FenteMexItemCourseSku fenteMexItemCourseSku : (List<FenteMexItemCourseSku>) getNewsList(response, SyncEntityList.fenteMexItemCourseSkusList)) {
            logSerialized(fenteMexItemCourseSku);

            ParkedBillItemCourseSkuFilter filter = new ParkedBillItemCourseSkuFilter();
            filter.ids = new String[]{fenteMexItemCourseSku.getId()};
            FenteMexItemCourseSkuDao fenteMexItemCourseSkuDao = new FenteMexItemCourseSkuDao(database);
            DAOFenteMexItemCourseSku local = (DAOFenteMexItemCourseSku) firstEntity(fenteMexItemCourseSkuDao.query(null, null, filter));

            if (needsUpdateFromDao(local, fenteMexItemCourseSku, clock)) {
                logSerialized(fenteMexItemCourseSku);
                storageManager.saveFenteMexItemCourseSku(true, fenteMexItemCourseSku, database);
            }
        }
    }

    /**
     * After a successful sync, folds the pushed movement quantities out of each stock status delta
     * and zeroes the movements, so the same quantities are not sent again; any other response type
     * leaves the deltas untouched.
     */
    public final void applyStockDeltas(SQLiteDatabase db, SyncResponse response) throws SyncException {
        if (response instanceof SyncSuccessResponse) {
            try {
                // Skips the stock status query entirely when no movements were collected in this
                // round.
                if (!entityMap.isEmpty() || !cacheB.isEmpty() || !cache.isEmpty()) {
                    List<String> movementsId = new ArrayList<>();
                    movementsId.addAll(entityMap.keySet());
                    movementsId.addAll(cacheB.keySet());
                    movementsId.addAll(cache.keySet());
                    StockStatusRetriever stockStatusSQLReader = new StockStatusRetriever(db);
                    StockStatusFilterImpl stockStatusFilter = new StockStatusFilterImpl();
                    // Ids from the three maps may repeat when a stock status has movements of more
                    // than one kind; each status is still read once per matching row.
                    stockStatusFilter.ids = movementsId.toArray(new String[0]);

                    StockStatusRepository stockStatusRepository = new StockStatusRepository(stockStatusSQLReader);
                    QueryResult result = stockStatusRepository.fetchStockStatuses(null, null, stockStatusFilter);
                    if (result != null) {
                        for (StockStatus stockStatus : (Collection<StockStatus>) result.getRecords()) {
                            // A status may appear in only one or two of the maps, so each list is
                            // checked for null on its own.
                            List<StockMovement> stockMovements = entityMap.get(stockStatus.getId());
                            List<IncomingMovement> incomingMovements = cacheB.get(stockStatus.getId());
                            List<OutgoingMovement> outgoingMovements = cache.get(stockStatus.getId());
                            if (stockMovements != null) {
                                BigDecimal decimal = stockStatus.getStockLevelDelta();
                                for (StockMovement stockMovement : stockMovements) {
                                    // Example: a delta of 10 with pushed movements of 3 and 4
                                    // leaves 3, which is the part recorded after the push was
                                    // collected.
                                    decimal = decimal.subtract(stockMovement.getQuantityDelta());
                                    // Zeroing each movement after subtracting keeps the status and
                                    // its movements consistent: the total of movement deltas still
                                    // equals the status delta.
                                    stockMovement.setQuantityDelta(BigDecimal.ZERO);
                                }
                                stockStatus.setStockLevelDelta(decimal);
                                resetStockMovements(db, stockMovements); // movimenti aggiornati
                            }
                            if (incomingMovements != null) {
                                BigDecimal decimal = stockStatus.getIncomingQuantityDelta();
                                for (IncomingMovement incomingMovement : incomingMovements) {
                                    decimal = decimal.subtract(incomingMovement.getQuantityDelta());
                                    incomingMovement.setQuantityDelta(BigDecimal.ZERO);
                                }
                                stockStatus.setIncomingQuantityDelta(decimal);
                                resetIncomingMovements(db, incomingMovements); // movimenti aggiornati
                            }
                            if (outgoingMovements != null) {
                                BigDecimal decimal = stockStatus.getOutgoingQuantityDelta();
                                for (OutgoingMovement outgoingMovement : outgoingMovements) {
                                    decimal = decimal.subtract(outgoingMovement.getQuantityDelta());
                                    outgoingMovement.setQuantityDelta(BigDecimal.ZERO);
                                }
                                stockStatus.setOutgoingQuantityDelta(decimal);
                                resetOutgoingMovements(db, outgoingMovements); // movimenti aggiornati
                            }
                            // The status is saved even when none of the three lists matched it,
                            // since it was fetched by these ids.
                            StorageManager.getInstance().saveStockStatus(stockStatus, db);
                        }
                    }
                }
            } catch (ServiceException e) {
                // Only ServiceException is wrapped; DataAccessException and runtime failures from
                // the reset calls propagate as they are.
                throw new SyncException(e.error);
            }
        }
    }

    public final void syncIncomingMovements(SQLiteDatabase database, Long clock, HashMap map) throws ServiceException {
        IncomingMovementFilterImpl movementFilter = new IncomingMovementFilterImpl();
        // Reads the movements whose clock lies between clock and clock + 200
        movementFilter.clockFrom = clock;
        movementFilter.clockTo = clock + 200L;
        IncomingMovementReader reader = new IncomingMovementReader(database);
        androidx.navigation.h_2 movementsLoader = new androidx.navigation.h_2(reader);
        QueryResult movementsList = movementsLoader.V(null, movementFilter);
        // The cache is rebuilt from scratch each call, so applyStockDeltas only sees movements
        // gathered by the latest call.
        cacheB.clear();
        if (movementsList.getTotalCount() > 0) {
            List synchronizedEntityList = new LinkedList<>();
            // Starts at zero, so syncClock only advances when a read movement has a positive clock
            // above it.
            long maxClock = 0L;
            for (IncomingMovement movement : (Collection<IncomingMovement>) movementsList.getRecords()) {
                logSerialized(movement);
                if (movement.getClock() > maxClock) {
                    maxClock = movement.getClock();
                }
                List<IncomingMovement> incomingMovements = cacheB.get(movement.getIdStockStatus());
                if (incomingMovements == null) {
                    incomingMovements = new ArrayList<>();
                }
                incomingMovements.add(movement);
                // Groups movements by stock status id; the put is needed the first time a list is
                // created and harmless afterwards.
                cacheB.put(movement.getIdStockStatus(), incomingMovements);
                synchronizedEntityList.add(movement);
            }
            // syncClock only moves forward, never back, even if this window holds older clocks.
            if (maxClock > syncClock) {
                syncClock = maxClock;
            }
            // The map entry is written only when movements were found, so an empty window leaves
            // any earlier entry in place.
            map.put(SyncEntityList.incomingMovementsList, synchronizedEntityList);
        }
    }

    public final void syncFenteMexItemOptionValues(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws DataAccessException {
        for (FenteMexItemOptionValue fenteMexItemOptionValue : (List<FenteMexItemOptionValue>) getNewsList(response, SyncEntityList.fenteMexItemOptionValuesList)) {
            logSerialized(fenteMexItemOptionValue);

            FenteMexItemOptionValueRetriever fenteMexItemOptionValueReader = new FenteMexItemOptionValueRetriever(database);
            ParkedBillItemOptionValueFilter filter = new ParkedBillItemOptionValueFilter();
            filter.ids = new String[]{fenteMexItemOptionValue.getId()};
            DAOFenteMexItemOptionValue local = (DAOFenteMexItemOptionValue) firstEntity(fenteMexItemOptionValueReader.findAll(null, null, filter));

            if (needsUpdateFromDao(local, fenteMexItemOptionValue, clock)) {
                logSerialized(fenteMexItemOptionValue);
                storageManager.saveFenteMexItemOptionValue(true, fenteMexItemOptionValue, database);
            }
        }
    }

    /**
     * Collects item connections changed since clock into the outgoing map.
     */
    public final void syncItemConnections(SQLiteDatabase database, long clock, HashMap map) throws ServiceException {
        ItemConnectionFilterImpl filter = new ItemConnectionFilterImpl();
        filter.setClock(clock);
        ConnectionDao sqliteItemConnectionsReader = new ConnectionDao(database);
        RecordLoader recordLoader = new RecordLoader(sqliteItemConnectionsReader);
        ResultPage result = recordLoader.findItemConnections(filterParams, filter);
        putRecords(map, SyncEntityList.itemConnectionsList, result);
    }

    /**
     * Parked bill items use the live-aware update check, unlike the course sku entities.
     */
    public final void syncFenteMexItems(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws ServiceException, DataAccessException {
        for (FenteMexItem fenteMexItem : (List<FenteMexItem>) getNewsList(response, SyncEntityList.fenteMexItemsList)) {
            logSerialized(fenteMexItem);

            FenteMexItemReader fenteMexItemReader = new FenteMexItemReader(database);
            FenteMexItemCriteria fenteMexItemCriteria = new FenteMexItemCriteria();
            fenteMexItemCriteria.ids = new String[]{fenteMexItem.getId()};
            DAOFenteMexItem local = (DAOFenteMexItem) firstEntity(fenteMexItemReader.query(null, null, fenteMexItemCriteria));

            if (needsUpdateFromDaoIfLive(local, fenteMexItem, clock)) {
                logSerialized(fenteMexItem);
                storageManager.saveFenteMexItem(true, fenteMexItem, database);
            }
        }
    }

    /**
     * Collects item images changed since clock into the outgoing map.
     */
    public final void syncItemImages(SQLiteDatabase database, long clock, HashMap map) throws ServiceException {
        ItemImageFilterImpl filter = new ItemImageFilterImpl();
        filter.setClock(clock);
        ImageDao sqliteImagesReader = new ImageDao(database);
        ItemImageSearch itemImagesLoader = new ItemImageSearch(sqliteImagesReader, null);
        ResultPage result = itemImagesLoader.fetchItemImages(null, filterParams, filter);
        putRecords(map, SyncEntityList.itemImagesList, result);
    }

    /**
     * Writes parked bills received from the server under the storage manager lock, updating when
     * any row with the id exists and inserting otherwise.
     */
    public final void syncParkedBills(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws DataAccessException {
        for (FenteMex fenteMex : (List<FenteMex>) getNewsList(response, SyncEntityList.parkedBillsList)) {
            logSerialized(fenteMex);

            FenteMexRetriever fenteMexSplitSQLReader = new FenteMexRetriever(database);
            QueryOptions filterOptions = new QueryOptions();
            filterOptions.ids = new String[]{fenteMex.getId()};

            // The first lookup decides whether to write at all; a second read inside the lock
            // decides update or insert, so a row added between them is updated.
            if (needsUpdateFromDaoIfLive(firstEntity(fenteMexSplitSQLReader.retrieve(null, null, filterOptions)), fenteMex, clock)) {
                logSerialized(fenteMex);
                synchronized (storageManager) {
                    FenteMexWriter fenteMexWriter = new FenteMexWriter();
                    fenteMexWriter.database = database;
                    fenteMexWriter.tableName = "parked_bill";

                    FenteMexRetriever fenteMexSQLReader = new FenteMexRetriever(database);
                    // The saved clock is resolved locally, not taken from the incoming bill.
                    long nextClock = storageManager.resolveClock(true, fenteMex, database, "parked_bill");

                    DAOFenteMexImpl dao = new DAOFenteMexImpl();
                    dao.id = fenteMex.getId();
                    dao.description = fenteMex.getDescription();
                    dao.setLive(fenteMex.getLive());
                    dao.setLastUpdate(fenteMex.getLastUpdate());
                    dao.setClock(nextClock);

                    QueryOptions queryOptions = new QueryOptions();
                    queryOptions.ids = new String[]{fenteMex.getId()};
                    if (((Integer) fenteMexSQLReader.retrieve(null, null, queryOptions).count).intValue() > 0) {
                        fenteMexWriter.update(queryOptions, dao);
                    } else {
                        final long start = System.currentTimeMillis();
                        try {
                            ContentValues contentValues = FenteMexWriter.toContentValues(dao);
                            try {
                                database.insertWithOnConflict("parked_bill", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
                            } catch (Throwable e) {
                                throw new DataAccessException(e);
                            }
                        } finally {
                            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                                long time = System.currentTimeMillis() - start;
                            }
                        }
                    }
                }
            }
        }
    }
}
