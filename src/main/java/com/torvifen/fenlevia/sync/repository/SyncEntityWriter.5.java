package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import app.reconciliation2.SalesAccountRetriever;
import app.barcode.sqlite.BarcodeScannerReader;
import app.barcode.sqlite.BarcodeScannerWriter;
import app.barcode.sqlite.BarcodeSqliteReader;
import app.barcode.sqlite.BarcodeSqliteWriter;
import records.BarcodeFilter;
import records.RecordFilter;
import app.catalog.ItemListBuilder;
import app.catalog.SkuLoader;
import app.catalog.SkuMapper;
import chain.QueryChain;
import checks.NullChecks;
import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyFilterImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.barcodescanner.entity.BarcodeScanner;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBinding;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcode;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcodeScanner;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeScannerModel;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeScannerImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOSalesMode;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSalesModeImpl;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.FilteredQueryAction;
import com.torvifen.fenlevia.manager.SalesPointCircuitBindingManager;

import currency.CurrencyTable;
import dataaccess.DataAccessException;
import app.dal.filter.ModifierFilter;
import app.dao2.SQLiteSkuDao;
import app.dao2.SalesModeReader;
import app.dao2.SalesModeWriter;
import app.dao2.SqliteItemRepository;
import mapping.ResultMapper;
import paging.PagedResult;
import query.QueryResult;
import dal.reconciliation.sqlite.SalesAccountReader;
import app.callbacks.PaymentListener;
import results.RecordList;
import selection.FieldSelection;
import service.ServiceException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

// Writes the entities received from a synchronization into local storage.
public final class SyncEntityWriter {

    public long syncClock;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final PaymentListener crashReporter;
    public final boolean enabled;

    public final void syncAdditionalCurrencies(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
        List<AdditionalCurrency> additionalCurrencies = (List<AdditionalCurrency>) getNewsList(response, SyncEntityList.additionalCurrenciesList);
        for (AdditionalCurrency entity : additionalCurrencies) {
            logSerialized(entity);

            StorageResponse storage = null;
            synchronized (this.storageManager) {
                // The clock is resolved under the storageManager lock so the stored clock and the
                // existence check below see the same state as the write.
                entity.setClock(this.storageManager.resolveClock(true, entity, db, "additional_currency"));

                AdditionalCurrencyFilterImpl filter = new AdditionalCurrencyFilterImpl();
                filter.setId(new String[]{entity.getId()});

                CurrencyTable table = new CurrencyTable();
                table.database = db;
                table.tableName = "additional_currency";
                Integer count = new androidx.navigation.h_2(table).K(filter).getTotalCount();

                // A row already present for this id (count exactly 1) goes to
                // removeAdditionalCurrencies. Any other count, including 0, saves the entity as
                // new.
                if (count == 1) {
                    this.storageManager.removeAdditionalCurrencies(entity, filter, db);
                } else {
                    this.storageManager.saveAdditionalCurrency(entity, db);
                }
                storage = new StorageResponseImpl().setResult(true);
            }

            // The storage result is always set to true inside the lock, so this branch is not
            // reached by the code above.
            if (!storage.getResult()) {
                try {
                    Bundle data = new Bundle();
                    data.putString("ENTITY", JSONSerializer.getInstance().getJSON(entity).toString());

                    crashReporter.onEvent(new ServiceException("Constraint not satisfied on entity AdditionalCurrency"), data);
                    throw new ServiceException("Constraint not satisfied on entity AdditionalCurrency");
                } catch (JSONSerializerException ex) {
                }
            }
        }
    }

    public final void syncSalesAccounts(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
        List<SalesAccount> salesAccounts = (List<SalesAccount>) getNewsList(response, SyncEntityList.salesAccountsList);

        for (SalesAccount account : salesAccounts) {
            logSerialized(account);

            StorageResponse sr = null;
            synchronized (this.storageManager) {
                account.setClock(this.storageManager.resolveClock(true, account, db, "sales_account"));

                SalesAccountFilterImpl filter = new SalesAccountFilterImpl();
                filter.ids = new String[]{account.getId()};

                SalesAccountReader reader = new SalesAccountReader(db);
                Integer count = (new SalesAccountRetriever(reader)).querySalesAccounts(null, filter).getTotalCount();

                // Exactly one existing row means update. Zero or several rows fall through to a
                // save.
                if (count == 1) {
                    this.storageManager.updateSalesAccount(account, filter, db);
                } else {
                    this.storageManager.saveSalesAccount(account, db);
                }
                sr = new StorageResponseImpl().setResult(true);
            }
            // The result is set to true just above, so this branch is not taken here. On a
            // serialisation failure it would rethrow as a ServiceException.
            if (!sr.getResult()) {
                try {
                    Bundle data = new Bundle();
                    data.putString("ENTITY", JSONSerializer.getInstance().getJSON(account).toString());

                    crashReporter.onEvent(new ServiceException("Constraint not satisfied on entity SalesAccount"), data);
                    throw new ServiceException("Constraint not satisfied on entity SalesAccount");
                } catch (JSONSerializerException ex) {
                    throw new ServiceException(ex);
                }
            }
        }
    }

    public final void syncBarcodeScanners(SQLiteDatabase db, SyncNotErrorResponse response, Long lastUpdate) throws DataAccessException {
        try {
            Iterator scanners = getNewsList(response, SyncEntityList.scannersList).iterator();

            while (scanners.hasNext()) {
                BarcodeScanner barcodeScannerCloud = (BarcodeScanner) scanners.next();
                logSerialized(barcodeScannerCloud);
                RecordFilter existingFilter = new RecordFilter();
                existingFilter.ids = new String[]{barcodeScannerCloud.getId()};
                PagedResult existingResult = (new BarcodeScannerReader(db)).query(null, null, existingFilter);
                DAOBarcodeScanner existing = (DAOBarcodeScanner) this.firstEntity(existingResult);
                // Cloud scanners that the stored row does not need updated from are skipped before
                // taking the storage lock, so unchanged entities cost only one read.
                if (!needsUpdateFromDao(existing, barcodeScannerCloud, lastUpdate)) {
                    continue;
                }
                logSerialized(barcodeScannerCloud);
                synchronized (this.storageManager) {
                    BarcodeScannerWriter writer = new BarcodeScannerWriter();
                    writer.database = db;
                    writer.table = "barcode_scanner";

                    BarcodeScannerReader reader = new BarcodeScannerReader(db);

                    // The clock is resolved inside the lock on storageManager, so concurrent
                    // writers serialise the clock lookup together with the write that uses it.
                    long clock = this.storageManager.resolveClock(Boolean.TRUE, barcodeScannerCloud, db, "barcode_scanner");
                    DAOBarcodeScannerImpl entity = new DAOBarcodeScannerImpl(barcodeScannerCloud.getId(), barcodeScannerCloud.getDescription(), barcodeScannerCloud.getModel() != null ? DAOBarcodeScannerModel.valueOf(barcodeScannerCloud.getModel().toString()) : null, barcodeScannerCloud.getConfig(), barcodeScannerCloud.getActive(), clock, barcodeScannerCloud.getLastUpdate(), barcodeScannerCloud.getLive());

                    RecordFilter filter = new RecordFilter();
                    filter.ids = new String[]{barcodeScannerCloud.getId()};
                    PagedResult qr = reader.query(null, null, filter);

                    // Insert-or-update is decided by an exact count of 1. A count of 0, or more
                    // than one row for the id, takes the insert path instead of an update.
                    if ((Integer) qr.count != 1) {
                        // A newly inserted scanner is always stored with enabled set to false,
                        // whatever the cloud entity carried. Existing rows keep their local
                        // enabled state because the update path does not touch it.
                        entity.enabled = Boolean.FALSE;
                        System.currentTimeMillis();

                        try {
                            ContentValues values = BarcodeScannerWriter.toContentValues(entity);
                            try {
                                // Conflict algorithm 3 is SQLiteDatabase.CONFLICT_REPLACE, so a
                                // row clashing on a unique key is deleted and replaced rather than
                                // failing the insert.
                                db.insertWithOnConflict(writer.table, null, values, 3);
                            } catch (Throwable e) {
                                throw new DataAccessException(e);
                            }
                        } finally {
                            if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                System.currentTimeMillis();
                            }
                        }
                    } else {
                        // every column except "active" is written
                        FieldSelection fs = new FieldSelection();
                        fs.put("*", Boolean.TRUE);
                        // The wildcard selects every column, and this entry then excludes
                        // "active", so a sync never overwrites the locally held active flag of an
                        // existing scanner.
                        fs.put("active", false);
                        writer.update(filter, entity, fs);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is passed to rethrow, so failures from the inner
            // insert wrapping leave the method through it.
            throw rethrow(undeclared);
        }
    }

    public final void syncSalesModes(SQLiteDatabase db, SyncNotErrorResponse response, Long lastUpdate) throws DataAccessException {
        try {
            Iterator salesModes = getNewsList(response, SyncEntityList.salesModesList).iterator();

            while (salesModes.hasNext()) {
                SalesMode mode = (SalesMode) salesModes.next();
                logSerialized(mode);
                ModifierFilter existingFilter = new ModifierFilter();
                existingFilter.ids = new String[]{mode.getId()};
                PagedResult qr = (new SalesModeReader(db)).query(null, null, existingFilter);
                DAOSalesMode salesPointDb = (DAOSalesMode) this.firstEntity(qr);
                if (!needsUpdateFromDao(salesPointDb, mode, lastUpdate)) {
                    continue;
                }

                logSerialized(mode);
                synchronized (this.storageManager) {
                    SalesModeWriter writer = new SalesModeWriter();
                    writer.database = db;
                    writer.tableName = "sales_mode";

                    SalesModeReader reader = new SalesModeReader(db);

                    long clock = this.storageManager.resolveClock(true, mode, db, "sales_mode");
                    DAOSalesModeImpl entity = new DAOSalesModeImpl();
                    entity.id = mode.getId();
                    entity.description = mode.getDescription();
                    entity.salesModeType = mode.getSalesModeType();
                    entity.idDepartment = mode.getIdDepartment();
                    // When the cloud leaves "local" unset, the mode counts as local exactly when
                    // it carries a sales point id. An explicit value always wins.
                    entity.local = mode.getLocal() == null ? mode.getIdSalesPoint() != null : mode.getLocal().booleanValue();
                    DAOSalesMode salesMode = (DAOSalesMode) entity.setLive(mode.getLive())
                            .setLastUpdate(mode.getLastUpdate()).setClock(clock);

                    ModifierFilter filter = new ModifierFilter();
                    filter.ids = new String[]{mode.getId()};
                    PagedResult r = reader.query(null, null, filter);

                    // Only counts of 1 (update) and 0 (insert) are handled. Any other count leaves
                    // the local row untouched for this mode.
                    if ((Integer) r.count == 1) {
                        writer.update(filter, salesMode);
                    } else if ((Integer) r.count == 0) {
                        System.currentTimeMillis();

                        try {
                            ContentValues values = SalesModeWriter.toContentValues(salesMode);

                            try {
                                // CONFLICT_REPLACE again: a clashing row is replaced rather than
                                // rejected.
                                db.insertWithOnConflict(writer.tableName, null, values, 3);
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

    public final void syncBarcodes(SQLiteDatabase db, SyncNotErrorResponse response, Long lastUpdate) throws ServiceException, DataAccessException {

        Iterator barcodes = getNewsList(response, SyncEntityList.barcodesList).iterator();

        while (barcodes.hasNext()) {

            Barcode entity = (Barcode) barcodes.next();
            logSerialized(entity);

            BarcodeFilter idFilter = new BarcodeFilter();
            idFilter.ids = new String[]{entity.getId()};
            PagedResult r = (new BarcodeSqliteReader(db)).query(null, null, idFilter);
            DAOBarcode barcodeDb = null;
            if ((Integer) r.count != 0) {
                barcodeDb = (DAOBarcode) ((Collection) r.records).iterator().next();
                logSerialized(barcodeDb);
            }

            DAOBarcode oldBarcode = barcodeDb;
            DAOBarcode duplicate = null;

            // Duplicate detection runs only for a barcode that is live and enabled for sale.
            // Otherwise no other barcode is ever retired.
            if ((entity.getLive()) && entity.getEnableForSale()) {

                SqliteItemRepository itemRepository = new SqliteItemRepository(db);
                SQLiteSkuDao skuDao = new SQLiteSkuDao(db);

                ItemListBuilder itemListBuilder = new ItemListBuilder(itemRepository, null, null);

                SkuLoader skuLoader = new SkuMapper(skuDao, null, null);
                skuLoader.taxes = itemListBuilder;

                SkuFilterImpl skuFilter = new SkuFilterImpl();
                skuFilter.ids = new String[]{entity.getIdSku()};
                RecordList qr1 = skuLoader.query(null, null, skuFilter);
                // Look for another barcode with the same value unless this barcode's sku is no longer on sale
                if (qr1.getTotalCount() != 1 || ((Sku) android.support.v4.media.c_2.f(qr1)).getLive()
                        && ((Sku) android.support.v4.media.c_2.f(qr1)).getItem().getLive()) {

                    BarcodeFilter valueFilter = new BarcodeFilter();
                    // Only barcodes that are live, enabled for sale and active with the same value
                    // are candidates for being superseded.
                    valueFilter.onlyLive = Boolean.TRUE;
                    valueFilter.onlyEnabledForSale = Boolean.TRUE;
                    valueFilter.onlyActive = Boolean.TRUE;
                    valueFilter.values = new String[]{entity.getValue()};
                    PagedResult r2 = (new BarcodeSqliteReader(db)).query(null, null, valueFilter);
                    if ((Integer) r2.count != 0) {
                        search:
                        for (Object element : (Collection) r2.records) {
                            DAOBarcode record = (DAOBarcode) element;
                            SkuFilterImpl recordSkuFilter = new SkuFilterImpl();
                            recordSkuFilter.ids = new String[]{record.getIdSku()};
                            RecordList qr2 = skuLoader.query(null, null, recordSkuFilter);

                            for (Object skuElement : qr2.getRecords()) {
                                Sku sku = (Sku) skuElement;
                                // A candidate counts only if its own sku and that sku's item are
                                // both live. The first such match ends both loops, so at most one
                                // duplicate is retired per incoming barcode.
                                if (sku.getLive() && sku.getItem().getLive()) {
                                    logSerialized(record);
                                    duplicate = record;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }

            // A duplicate with the same id as the barcode already stored for this entity is the
            // entity itself, not a conflicting barcode, so it is not treated as outdated.
            DAOBarcode outdated = duplicate == null || oldBarcode != null && duplicate.getId().equals(oldBarcode.getId()) ? null : duplicate;

            // Retiring the other barcode also requires the incoming one to be live and tied to a
            // sales point. Otherwise the normal update check below applies.
            if (outdated != null && entity.getLive() && entity.getIdSalesPoint() != null) {
                logSerialized(entity);
                BarcodeSqliteWriter wr = new BarcodeSqliteWriter(db);
                BarcodeFilter outdatedFilter = new BarcodeFilter();
                outdatedFilter.ids = new String[]{outdated.getId()};
                // The older barcode is marked not live rather than deleted, and the selection
                // writes just that column. The incoming barcode is then saved unconditionally,
                // with no update check.
                outdated.setLive(Boolean.FALSE);
                // only the "live" column is written
                FieldSelection fs = new FieldSelection();
                fs.put("live", Boolean.TRUE);
                wr.update(outdatedFilter, outdated, fs);
                logSerialized(outdated);

                this.storageManager.saveBarcode(entity, db);
            } else {
                logSerialized(entity);
                // Without a conflict, the barcode is saved only when the stored copy needs
                // updating, and a missing stored copy is passed as null.
                if (needsUpdateFromDao(oldBarcode, entity, lastUpdate)) {
                    logSerialized(entity);
                    this.storageManager.saveBarcode(entity, db);
                }
            }
        }

    }

    public final void syncSalesPointCircuitBindings(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
        List<SalesPointCircuitBinding> salesPoint = (List<SalesPointCircuitBinding>) getNewsList(response, SyncEntityList.salesPointCircuitBindingsList);

        for (SalesPointCircuitBinding entity : salesPoint) {
            logSerialized(entity);

            SalesPointCircuitBindingManager manager = SalesPointCircuitBindingManager.INSTANCE;
            // This is locked on the binding manager singleton rather than on storageManager, so it
            // does not exclude the other sync writers.
            synchronized (manager) {
                NullChecks.checkParameter(entity, "entity");
                SalesPointCircuitBindingFilterImpl filter = new SalesPointCircuitBindingFilterImpl();
                filter.ids = new String[]{entity.getId()};

                FilteredQueryAction action = new FilteredQueryAction(db, null, null, null, null, filter, 4);
                QueryChain step = QueryChain.of(action);
                QueryResult qr = (QueryResult) step.map(new ResultMapper(25)).execute();

                Integer count = qr.getTotalCount();
                // A null count, or more than one row, neither updates nor saves. The binding is
                // skipped silently.
                if (count != null && count == 1) {
                    SalesPointCircuitBindingManager.update(manager, entity, filter, db);
                } else {
                    if (count != null && count == 0) {
                        manager.save(entity, db);
                    }
                }
            }
        }
    }
}
