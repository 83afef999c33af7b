package com.torvifen.fenlevia.sync.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.customerdisplay.entity.Slideshow;
import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImage;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImageFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriod;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingPeriodFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;
import com.torvifen.fenlevia.dal.items.entity.DAOStockStatus;
import com.torvifen.fenlevia.dal.printer.entity.DAODepartmentPrinterMap;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.SlideshowImageManager;

import app.callbacks.PaymentListener;
import app.database.SharedDatabase;
import dataaccess.DataAccessException;
import fields.FieldSelection;
import app.loader.RecordLoader;
import app.documents.numbering.DocumentNumberingRepository;
import app.documents2.DocumentNumberingReader;
import paging.PagedResult;
import app.database.printer.DepartmentPrinterMapReader;
import app.database.printer.DepartmentPrinterMapWriter;
import results.QueryResult;
import query2.SearchFilter;
import service.ServiceException;
import slideshowdao.SlideshowImageQuery;
import app.sqlite.dao.SlideshowSelect;
import app.dao2.StockConfigSqliteDao;
import app.dao2.StockConfigStore;
import app.dao2.StockStatusRetriever;
import app.dao2.StockStatusTable;
import app.dal.filter.ItemStockFilter;
import app.dal.filter.StockStatusFilter2;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Applies incoming sync news to the local SQLite store, one entity kind per method, resolving
 * clashes between a server id and an existing local row that holds the same natural key.
 */
public final class SyncEntityWriter {
    public long syncClock;
    public User currentUser;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final PaymentListener crashReporter;
    public final boolean enabled;
    public final HashMap entityMap;

    /**
     * For each incoming sku, a local row with the same external id but a different id is set not
     * live before the incoming sku is saved, so two live rows never share one external id.
     */
    public final void syncSkus(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws ServiceException {
        try {
            for (Sku sku : (List<Sku>) getNewsList(response, SyncEntityList.skusList)) {
                logSerialized(sku);
                Sku byId = findSkuById(database, sku.getId());
                Sku byExternalId = findSkuByExternalId(database, sku);
                // The live flag is cleared on byExternalId only when checkConflict reports a
                // clash, and the loser is saved before the incoming sku so both writes reach the
                // same database.
                if (checkConflict(byId, byExternalId, sku)) {
                    byExternalId.setLive(Boolean.FALSE);
                    StorageManager.getInstance().saveSku(byExternalId, database);
                }
                saveSku(database, byId, sku, clock);
            }
            return;
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }

    /**
     * A map is matched twice, once by id and once by department plus printer; when those disagree
     * the department row is renamed to the incoming id instead of inserting a second row for the
     * same pair.
     */
    public final void syncDepartmentPrinterMaps(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws ServiceException, DataAccessException {
        for (DepartmentPrinterMap map : (List<DepartmentPrinterMap>) getNewsList(response,
                SyncEntityList.departmentPrinterMapsList)) {
            logSerialized(map);
            String mapId = map.getId();
            DepartmentPrinterMapReader byIdReader = new DepartmentPrinterMapReader(database);
            SearchFilter byIdFilter = new SearchFilter();
            byIdFilter.query = mapId;
            DAODepartmentPrinterMap conflict = null;
            PagedResult byIdResult = byIdReader.query(null, null, byIdFilter);
            DAODepartmentPrinterMap byId;
            // Only the first record is taken; a zero total count means no row has this id.
            if (((Integer) byIdResult.totalCount).intValue() != 0) {
                byId = (DAODepartmentPrinterMap) ((Collection) byIdResult.records).iterator().next();
                logSerialized(byId);
            } else {
                byId = null;
            }
            DepartmentPrinterMapReader byDepartmentReader = new DepartmentPrinterMapReader(database);
            SearchFilter byDepartmentFilter = new SearchFilter();
            // The printer id travels in the tag field of the filter, alongside the department id,
            // to find the row for this exact pair.
            byDepartmentFilter.departmentIds = new String[]{map.getIdDepartment()};
            byDepartmentFilter.tag = map.getIdPrinter();
            PagedResult byDepartmentResult = byDepartmentReader.query(null, null, byDepartmentFilter);
            DAODepartmentPrinterMap byDepartment;
            if (((Integer) byDepartmentResult.totalCount).intValue() != 0) {
                byDepartment = (DAODepartmentPrinterMap) ((Collection) byDepartmentResult.records).iterator().next();
                logSerialized(byDepartment);
            } else {
                byDepartment = null;
            }
            // A department row is a conflict whenever it exists and is not the same row as the id
            // match, including the case where no id match exists at all.
            if (byDepartment == null || byId == null || !byDepartment.getId().equals(byId.getId())) {
                conflict = byDepartment;
            }
            if (conflict != null) {
                // The local row for the same department and printer takes over the incoming id
                logSerialized(map);
                String mapId2 = map.getId();
                DepartmentPrinterMapWriter writer = new DepartmentPrinterMapWriter(database);
                SearchFilter writeFilter = new SearchFilter();
                writeFilter.query = conflict.getId();
                conflict.setId(mapId2);
                // The update is filtered by the old id, read before setId, so the existing row is
                // found and then carries the new id.
                writer.update(writeFilter, conflict);
                // Save runs only when needsUpdateFromDao finds the incoming map newer than the id
                // match for this clock.
                if (needsUpdateFromDao(byId, map, clock)) {
                    logSerialized(map);
                    storageManager.saveDepartmentPrinterMap(true, map, database);
                }
                continue;
            }
            logSerialized(map);
            if (needsUpdateFromDao(byId, map, clock)) {
                logSerialized(map);
                storageManager.saveDepartmentPrinterMap(true, map, database);
            }
        }
    }

    /**
     * Inserts or updates each slideshow under the manager lock so the clock and the existence
     * check stay consistent with other writers.
     */
    public final void syncSlideshows(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        for (Slideshow slideshow : (List<Slideshow>) getNewsList(response, SyncEntityList.slideshowsList)) {
            logSerialized(slideshow);
            com.torvifen.fenlevia.manager.SlideshowManager manager = com.torvifen.fenlevia.manager.SlideshowManager.INSTANCE;
            synchronized (manager) {
                zl.o_2.f(slideshow, "entity");
                // The clock is resolved before the write so the stored row carries the value
                // resolveClock chooses for this table.
                slideshow.setClock(StorageManager.getInstance().resolveClock(Boolean.TRUE, slideshow, database, "slideshow"));
                SlideshowFilterImpl filter = new SlideshowFilterImpl();
                filter.ids = new String[]{slideshow.getId()};
                SlideshowSelect select = new SlideshowSelect(database);
                Integer totalCount = new androidx.navigation.h_2(select).M(filter).getTotalCount();
                // Anything but exactly one match, including a null count, goes through save; only
                // a single existing row is updated in place.
                if (totalCount == null || totalCount.intValue() != 1) {
                    manager.save(slideshow, database);
                } else {
                    com.torvifen.fenlevia.manager.SlideshowManager.updateByFilter(manager, slideshow, filter, database);
                }
            }
        }
    }

    /**
     * Saves each numbering period; when the unique check finds a local period for the same key,
     * that local row is overwritten and its last number is raised to the highest number already
     * used this calendar year.
     */
    public final void syncDocumentNumberingPeriods(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        try {
            for (DocumentNumberingPeriod period : (List<DocumentNumberingPeriod>) getNewsList(response,
                    SyncEntityList.documentNumberingPeriodsList)) {
                logSerialized(period);
                StorageManager storage = storageManager;
                StorageResponse storageResponse;
                synchronized (storage) {
                    Boolean trueValue = Boolean.TRUE;
                    period.setClock(storage.resolveClock(trueValue, period, database, "document_numbering_period"));
                    // The validator returns the clashing local period as args when the result is
                    // false; that row becomes the update target below.
                    storageResponse = com.torvifen.fenlevia.bl.storage.StorageUniqueValidator.validateDocumentNumberingPeriod(period, database);
                    if (storageResponse.getResult()) {
                        storage.saveDocumentNumberingPeriod(period, database);
                        storageResponse = new StorageResponseImpl().setResult(trueValue);
                    }
                }
                if (!storageResponse.getResult()) {
                    String[] ids = new String[1];
                    DocumentNumberingPeriod args = (DocumentNumberingPeriod) storageResponse.getArgs();
                    DocumentNumberingPeriodFilterImpl periodFilter = new DocumentNumberingPeriodFilterImpl();
                    ids[0] = args.getId();
                    periodFilter.setId(ids);
                    Long lastNumber = period.getLastNumber();
                    DocumentNumberManager manager = this.documentNumberManager;
                    String documentType = period.getDocumentType();
                    String idDocumentNumbering = period.getIdDocumentNumbering();
                    // The sync clock, not the clock parameter of other methods, limits the scan to
                    // bills newer than the last sync.
                    Long clock = syncClock;
                    manager.getClass();
                    // The shared database is acquired once here and released on every exit path,
                    // both in each catch and after the try blocks.
                    SQLiteDatabase readDatabase = SharedDatabase.getInstance().acquire();
                    Long queryMax;
                    Calendar startOfYear;
                    Throwable thrown;
                    try {
                        queryMax = 0L;
                        startOfYear = Calendar.getInstance();
                    } catch (Throwable caught) {
                        thrown = caught;
                        SharedDatabase.getInstance().release();
                        throw thrown;
                    }
                    Calendar startOfNextYear;
                    int typeCode;
                    try {
                        // Fields 6, 10, 12 and 13 are day of year, hour, minute and second, so
                        // this is the first day of the current year; hour keeps the AM/PM half and
                        // milliseconds are not cleared.
                        startOfYear.set(6, 1);
                        startOfYear.set(10, 0);
                        startOfYear.set(12, 0);
                        startOfYear.set(13, 0);
                        startOfNextYear = Calendar.getInstance();
                        startOfNextYear.set(6, 1);
                        startOfNextYear.set(10, 0);
                        startOfNextYear.set(12, 0);
                        startOfNextYear.set(13, 0);
                        // Field 1 is the year, so this bound is the same instant one year later.
                        startOfNextYear.add(1, 1);
                        // Any document type not listed maps to -1 and ends in the RuntimeException
                        // below.
                        switch (documentType) {
                            case "INVOICE":
                                typeCode = 0;
                                break;
                            case "CREDITNOTE":
                                typeCode = 1;
                                break;
                            case "DDT":
                                typeCode = 3;
                                break;
                            case "ORDER":
                                typeCode = 4;
                                break;
                            case "PURCHASE_DDT":
                                typeCode = 6;
                                break;
                            case "PURCHASE_ORDER":
                                typeCode = 8;
                                break;
                            case "QUOTATION":
                                typeCode = 5;
                                break;
                            case "CREDITNOTE_ON_RECEIPT":
                                typeCode = 2;
                                break;
                            case "PURCHASE_INVOICE":
                                typeCode = 7;
                                break;
                            default:
                                typeCode = -1;
                                break;
                        }
                    } catch (Throwable caught) {
                        thrown = caught;
                        SharedDatabase.getInstance().release();
                        throw thrown;
                    }
                    try {
                        switch (typeCode) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                {
                                    boolean isInvoice = documentType.equalsIgnoreCase("INVOICE");
                                    String column = "number";
                                    String table;
                                    if (isInvoice) {
                                        table = "invoice";
                                    } else if (!documentType.equalsIgnoreCase("CREDITNOTE")
                                            && !documentType.equalsIgnoreCase("CREDITNOTE_ON_RECEIPT")) {
                                        if (documentType.equalsIgnoreCase("DDT")) {
                                            // The DDT table name is spelled dtt in the schema as
                                            // queried here.
                                            table = "dtt";
                                        } else if (documentType.equalsIgnoreCase("QUOTATION")) {
                                            table = "quotation";
                                        } else {
                                            table = "document_order";
                                        }
                                    } else {
                                        // Both credit note types share one table and store their
                                        // number in refundNumber.
                                        table = "credit_note";
                                        column = "refundNumber";
                                    }
                                    // Bill dates are compared in seconds, hence the division by
                                    // 1000; both bounds are exclusive.
                                    String sql = "SELECT MAX(" + column + ") FROM " + table + "  JOIN bill ON " + table
                                            + ".idBill = bill.id WHERE bill.live = 1  AND bill.date > "
                                            + startOfYear.getTimeInMillis() / 1000L + " AND bill.date < "
                                            + startOfNextYear.getTimeInMillis() / 1000L;
                                    String fullSql;
                                    String[] queryArgs = null;
                                    if (idDocumentNumbering != null) {
                                        fullSql = sql + " AND " + table + ".idDocumentNumbering = ?";
                                        queryArgs = new String[]{idDocumentNumbering};
                                    } else {
                                        // Without a numbering id, the two credit note types are
                                        // told apart only by the bill type.
                                        fullSql = sql + " AND " + table + ".idDocumentNumbering IS NULL";
                                        if (documentType.equalsIgnoreCase("CREDITNOTE")) {
                                            fullSql = fullSql + " AND bill.billType = \"" + BillType.CREDITNOTE.toString() + "\"";
                                        } else if (documentType.equalsIgnoreCase("CREDITNOTE_ON_RECEIPT")) {
                                            fullSql = fullSql + " AND bill.billType = \""
                                                    + BillType.CREDITNOTE_ON_RECEIPT.toString() + "\"";
                                        }
                                    }
                                    if (clock != null) {
                                        // The clock is concatenated as a number; the numbering id
                                        // is the only bound argument.
                                        fullSql = fullSql + " AND bill.clock > " + clock;
                                    }
                                    Cursor cursor = readDatabase.rawQuery(fullSql, queryArgs);
                                    if (cursor.moveToFirst()) {
                                        // MAX over no rows yields SQL NULL, which getLong reads as
                                        // 0, so queryMax stays 0 when nothing matches.
                                        queryMax = cursor.getLong(0);
                                    }
                                    cursor.close();
                                    break;
                                }
                            case 6:
                            case 7:
                            case 8:
                                {
                                    String table;
                                    if (documentType.equalsIgnoreCase("PURCHASE_DDT")) {
                                        table = "purchase_ddt";
                                    } else if (documentType.equalsIgnoreCase("PURCHASE_INVOICE")) {
                                        table = "purchase_invoice";
                                    } else {
                                        table = "purchase_order";
                                    }
                                    String sql = "SELECT MAX(number) FROM " + table + "  JOIN purchase_document ON " + table
                                            + ".idPurchaseDocument = purchase_document.id WHERE purchase_document.live = 1  AND purchase_document.date > "
                                            + startOfYear.getTimeInMillis() / 1000L + " AND purchase_document.date < "
                                            + startOfNextYear.getTimeInMillis() / 1000L;
                                    String fullSql;
                                    String[] queryArgs = null;
                                    if (idDocumentNumbering != null) {
                                        fullSql = sql + " AND " + table + ".idDocumentNumbering = ?";
                                        queryArgs = new String[]{idDocumentNumbering};
                                    } else {
                                        fullSql = sql + " AND " + table + ".idDocumentNumbering IS NULL";
                                    }
                                    if (clock != null) {
                                        fullSql = fullSql + " AND purchase_document.clock > " + clock;
                                    }
                                    Cursor cursor = readDatabase.rawQuery(fullSql, queryArgs);
                                    if (cursor.moveToFirst()) {
                                        queryMax = cursor.getLong(0);
                                    }
                                    cursor.close();
                                    break;
                                }
                            default:
                                throw new RuntimeException("Document type non handled");
                        }
                    } catch (Throwable caught) {
                        thrown = caught;
                        SharedDatabase.getInstance().release();
                        throw thrown;
                    }
                    SharedDatabase.getInstance().release();
                    // The period never moves backwards: e.g. a server lastNumber of 12 against
                    // local invoices up to 15 stores 15.
                    period.setLastNumber(Math.max(lastNumber.longValue(), queryMax.longValue()));
                    storageManager.updateDocumentNumberingPeriod(period, periodFilter, database);
                }
            }
        } catch (Throwable undeclared) {
            // Any checked exception from the block is passed through rethrow rather than wrapped
            // here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same insert-or-update pattern as slideshows, locked on the image manager.
     */
    public final void syncSlideshowImages(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        for (SlideshowImage image : (List<SlideshowImage>) getNewsList(response, SyncEntityList.slideshowImagesList)) {
            logSerialized(image);
            SlideshowImageManager manager = SlideshowImageManager.INSTANCE;
            synchronized (manager) {
                zl.o_2.f(image, "entity");
                image.setClock(StorageManager.getInstance().resolveClock(Boolean.TRUE, image, database, "slideshow_image"));
                SlideshowImageFilterImpl filter = new SlideshowImageFilterImpl();
                filter.ids = new String[]{image.getId()};
                SlideshowImageQuery imageQuery = new SlideshowImageQuery(database);
                Integer totalCount = new RecordLoader(imageQuery).findSlideshowImages(filter).getTotalCount();
                if (totalCount == null || totalCount.intValue() != 1) {
                    manager.save(image, database);
                } else {
                    SlideshowImageManager.updateByFilter(manager, image, filter, database);
                }
            }
        }
    }

    /**
     * Adds a list to the map only when the result has at least one record; an empty result leaves
     * any existing entry for that list untouched.
     */
    public final void putRecords(Map<SyncEntityList, List<SynchronizedEntity>> map, SyncEntityList list,
            QueryResult<? extends SynchronizedEntity> result) {
        if (result.getTotalCount().intValue() > 0) {
            LinkedList<SynchronizedEntity> records = new LinkedList<>();
            // Records are logged one by one only when logging is enabled.
            if (enabled) {
                for (SynchronizedEntity entity : result.getRecords()) {
                    logSerialized(entity);
                }
            }
            records.addAll(result.getRecords());
            map.put(list, records);
        }
    }

    /**
     * Saves each numbering, updating it when a row with its id already exists; a clash on the
     * unique key instead renames the local duplicate.
     */
    public final void syncDocumentNumberings(SQLiteDatabase database, SyncNotErrorResponse response) throws ServiceException {
        for (DocumentNumbering numbering : (List<DocumentNumbering>) getNewsList(response, SyncEntityList.documentNumberingsList)) {
            logSerialized(numbering);
            StorageManager storage = storageManager;
            StorageResponse storageResponse;
            synchronized (storage) {
                Boolean trueValue = Boolean.TRUE;
                numbering.setClock(storage.resolveClock(trueValue, numbering, database, "document_numbering"));
                DocumentNumberingFilterImpl filter = new DocumentNumberingFilterImpl();
                filter.setId(new String[]{numbering.getId()});
                DocumentNumberingReader reader = new DocumentNumberingReader(database);
                DocumentNumberingRepository repository = new DocumentNumberingRepository(reader);
                storageResponse = com.torvifen.fenlevia.bl.storage.StorageUniqueValidator.validateDocumentNumbering(numbering, database);
                if (storageResponse.getResult()) {
                    // Exactly one existing row means update; zero or several fall back to save.
                    if (repository.queryPage(null, null, filter).getTotalCount().intValue() == 1) {
                        storage.updateDocumentNumbering(numbering, filter, database);
                    } else {
                        storage.saveDocumentNumbering(numbering, database);
                    }
                    storageResponse = new StorageResponseImpl().setResult(trueValue);
                }
            }
            if (!storageResponse.getResult()) {
                // A duplicate exists locally: move it and its references to the incoming id
                String[] ids = new String[1];
                DocumentNumbering args = (DocumentNumbering) storageResponse.getArgs();
                DocumentNumberingFilterImpl filter = new DocumentNumberingFilterImpl();
                ids[0] = args.getId();
                filter.setId(ids);
                // The duplicate is overwritten with the incoming data, including its id, through a
                // filter on the old id.
                storageManager.updateDocumentNumbering(numbering, filter, database);
                // Periods, credit notes and invoices referencing the old id are repointed so no
                // reference is left to an id that no longer exists.
                database.execSQL("UPDATE document_numbering_period SET idDocumentNumbering = ? WHERE idDocumentNumbering = ?",
                        new Object[]{numbering.getId(), args.getId()});
                database.execSQL("UPDATE credit_note SET idDocumentNumbering = ? WHERE idDocumentNumbering = ?",
                        new Object[]{numbering.getId(), args.getId()});
                database.execSQL("UPDATE invoice SET idDocumentNumbering = ? WHERE idDocumentNumbering = ?",
                        new Object[]{numbering.getId(), args.getId()});
            }
        }
    }

    /**
     * Matches each stock config by id and by sku; a different local config for the same sku is
     * renamed to the incoming id together with its stock status, cached entry and stock movements.
     */
    public final void syncStockConfigs(SQLiteDatabase database, SyncNotErrorResponse response, Long clock) throws ServiceException, DataAccessException {
        Iterator iterator = getNewsList(response, SyncEntityList.stockConfigsList).iterator();
        while (iterator.hasNext()) {
            String[] ids = new String[1];
            StockConfig config = (StockConfig) iterator.next();
            logSerialized(config);
            ids[0] = config.getId();
            StockConfigSqliteDao configDao = new StockConfigSqliteDao(database);
            ItemStockFilter filter = new ItemStockFilter();
            filter.ids = ids;
            PagedResult byIdResult = configDao.find(null, null, filter);
            DAOStockConfig existing;
            if (((Integer) byIdResult.totalCount).intValue() != 0) {
                existing = (DAOStockConfig) ((Collection) byIdResult.records).iterator().next();
                logSerialized(existing);
            } else {
                existing = null;
            }
            StockConfigSqliteDao skuConfigDao = new StockConfigSqliteDao(database);
            ItemStockFilter skuFilter = new ItemStockFilter();
            skuFilter.itemIds = new String[]{config.getIdSku()};
            PagedResult bySkuResult = skuConfigDao.find(null, null, skuFilter);
            DAOStockConfig skuConfig;
            if (((Integer) bySkuResult.totalCount).intValue() != 0) {
                skuConfig = (DAOStockConfig) ((Collection) bySkuResult.records).iterator().next();
                logSerialized(skuConfig);
            } else {
                skuConfig = null;
            }
            // When both lookups find the same row there is no clash, so the sku match is dropped.
            if (skuConfig != null && existing != null && skuConfig.getId().equals(existing.getId())) {
                skuConfig = null;
            }
            if (skuConfig != null) {
                // The sku's local config takes the incoming id; its stock status and movements follow
                logSerialized(config);
                String[] statusIds = new String[1];
                String oldId = skuConfig.getId();
                statusIds[0] = oldId;
                String newId = config.getId();
                StockConfigStore configStore = new StockConfigStore(database);
                ItemStockFilter configFilter = new ItemStockFilter();
                configFilter.ids = new String[]{skuConfig.getId()};
                // The filter was built from the old id before setId, so the update finds the
                // existing row.
                skuConfig.setId(newId);
                configStore.update(configFilter, skuConfig);
                StockStatusTable statusTable = new StockStatusTable(database);
                StockStatusRetriever statusRetriever = new StockStatusRetriever(database);
                StockStatusFilter2 statusFilter = new StockStatusFilter2();
                statusFilter.ids = statusIds;
                statusUpdate: {
                    DataAccessException failure;
                    failed: {
                        Boolean trueValue;
                        try {
                            PagedResult statusResult = statusRetriever.find(null, null, statusFilter);
                            // No stock status under the old id means nothing else to move, and the
                            // config sync below still runs.
                            if (((Integer) statusResult.totalCount).intValue() == 0) {
                                break statusUpdate;
                            }
                            FieldSelection statusFields = new FieldSelection();
                            // Only the id column is written: every field is deselected, then id is
                            // enabled.
                            statusFields.put("*", Boolean.FALSE);
                            trueValue = Boolean.TRUE;
                            statusFields.put("id", trueValue);
                            DAOStockStatus status = (DAOStockStatus) ((Collection) statusResult.records).iterator().next();
                            status.setId(skuConfig.getId());
                            statusTable.update(statusFilter, status, statusFields);
                        } catch (DataAccessException exception) {
                            failure = exception;
                            break failed;
                        }
                        HashMap entities = entityMap;
                        try {
                            if (false) {
                                throw (DataAccessException) null;
                            }
                            // Cached entries under the old id are moved to the new key, and their
                            // movements in storage are repointed, only when the cache holds the
                            // old id.
                            if (entities.containsKey(oldId)) {
                                entities.put(skuConfig.getId(), (List) entities.get(oldId));
                                entities.remove(oldId);
                                StockMovementFilterImpl movementFilter = new StockMovementFilterImpl();
                                movementFilter.idStockStatuses = new String[]{oldId};
                                StockMovement movement = new StockMovementImpl();
                                movement.setIdStockStatus(skuConfig.getId());
                                FieldSelection movementFields = new FieldSelection();
                                movementFields.put("idStockStatus", Boolean.TRUE);
                                StorageManager.getInstance().updateStockMovement(movement, movementFields, movementFilter, database);
                            }
                            break statusUpdate;
                        } catch (DataAccessException exception) {
                            failure = exception;
                        }
                    }
                    // A data access failure from either the status update or the movement update
                    // ends here as a ServiceException.
                    throw new ServiceException(failure);
                }
                // After the rename, the incoming config is applied against the id match, which may
                // still be null.
                syncStockConfig(database, existing, config, clock);
                continue;
            }
            logSerialized(config);
            syncStockConfig(database, existing, config, clock);
        }
    }
}
