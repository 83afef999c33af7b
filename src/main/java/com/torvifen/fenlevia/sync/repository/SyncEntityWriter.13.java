package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import androidx.navigation.h_2;
import app.salespoint.sqlite.SqliteCustomerAuthenticatorBindingReader;
import app.dao2.OptionBindingRetriever;
import app.dao2.OptionBindingTable;
import app.dao2.OptionValueBindingReader;
import app.dao2.OptionValueUpdater;
import app.callbacks.PaymentListener;
import com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting;
import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOSettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.Setting;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.CustomerAuthenticatorBindingFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.RoleLog;
import com.torvifen.fenlevia.bl.scale.entity.SkuScaleMap;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.storage.StorageUniqueValidator;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionBinding;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionValueBinding;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOBindingType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionBindingImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueBindingImpl;
import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAORoleLogImpl;
import com.torvifen.fenlevia.dal.scale.entity.DAOSkuScaleMap;
import com.torvifen.fenlevia.dal.scale.entity.impl.DAOSkuScaleMapImpl;
import com.torvifen.fenlevia.manager.CustomPaymentManager;
import com.torvifen.fenlevia.manager.DocumentNumberManager;

import app.sqlite.dao.CustomerDisplaySqlReader;
import dataaccess.DataAccessException;
import app.dal.filter.ItemCategoryFilter;
import app.dal.filter.TaxFilter2;
import app.loader.RecordLoader;
import paging.PagedResult;
import queries.QueryResult;
import results.EntityListResult;
import rolelogfilters.RoleLogFilter2;
import app.role.sqlite.RoleLogReader;
import app.role.sqlite.RoleLogUpdater;
import scalemapfilters.SkuScaleMapDto;
import app.db.SkuScaleMapDao;
import app.db.SkuScaleMapWriter;
import services.ServiceException;
import app.filter.SettingFilter2;
import app.dal.sqlite.SettingWriter;
import app.dal.sqlite.SqliteSettingDao;
import sorting.SortOrder;
import app.sync2.SyncException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Writes records received from a sync into the local SQLite tables and collects local records
 * changed since a given clock. Each writer method locks on storageManager, so writes from
 * different threads through the same manager do not interleave.
 */
public final class SyncEntityWriter {

    public long syncClock;
    public User user;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final PaymentListener paymentListener;
    public final HashMap primaryMap;
    public final HashMap secondaryMap;
    public final SortOrder sortOrder;

    /**
     * Writes a role log only when needsUpdateFromDao accepts the incoming record against the
     * stored one (roleLog, which may be null) and the sync clock. Otherwise the call does nothing.
     */
    public final void saveRoleLog(final SQLiteDatabase db, final DAORoleLog roleLog, final RoleLog record, final Long clock) throws ServiceException, DataAccessException {
        if (SyncEntityWriter.needsUpdateFromDao(roleLog, record, clock)) {
            logSerialized(record);
            // The clock computation, the uniqueness check, the lookup by id and the write all run
            // under one lock, so no other write through storageManager can slip in between the
            // lookup and the insert.
            synchronized (this.storageManager) {
                final RoleLogUpdater sqlInsertDao = new RoleLogUpdater(db);
                final RoleLogReader queryDao = new RoleLogReader(db);
                // The stored clock is computed locally by storageManager and is not taken from the
                // incoming record. lastUpdate, however, is copied from the record.
                long c2 = this.storageManager.computeContentClock(Boolean.TRUE, record, db, "role_log");
                final DAORoleLogImpl toSave = new DAORoleLogImpl();
                toSave.id = record.getId();
                toSave.log = record.getLog();
                toSave.defaultRole = record.getDefaultRole();
                toSave.idRole = record.getIdRole();
                final DAORoleLog daoRoleLog2 = (DAORoleLog)toSave.setLive(record.getLive()).setLastUpdate(record.getLastUpdate()).setClock(c2);
                // A failed uniqueness check aborts before anything is written. The
                // ServiceException propagates to the caller.
                if (!StorageUniqueValidator.validateRoleLog(daoRoleLog2, db).getResult()) {
                    throw new ServiceException("CONSTRAINT NOT SATISFIED");
                }
                final RoleLogFilter2 filter = new RoleLogFilter2();
                filter.ids = new String[] { record.getId() };
                final PagedResult find = queryDao.query(null, null, filter);
                // The lookup is by a single id, so only 0 or 1 is expected. Any other count writes
                // nothing. The count is narrowed to int before comparing.
                if ((int) find.count == 1) {
                    sqlInsertDao.update(filter, daoRoleLog2);
                }
                else if ((int) find.count == 0) {
                    // no row with this id yet: insert it, timing the write
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = RoleLogUpdater.toContentValues(daoRoleLog2);
                        try {
                            // Conflict algorithm 3 is SQLiteDatabase.CONFLICT_FAIL. An insert that
                            // still hits a constraint raises an error, which is wrapped as
                            // DataAccessException below.
                            db.insertWithOnConflict("role_log", null, values, 3);
                        }
                        catch (Throwable cause) {
                            throw new DataAccessException(cause);
                        }
                    }
                    finally {
                        // Level 4 is Log.INFO, so this branch runs only when that tag is loggable
                        // at INFO or lower.
                        if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                            System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Puts into hashMap, under customPaymentsList, the custom payments selected by a filter on the
     * given clock. This is the outgoing side of the sync.
     */
    public final void collectCustomPayments(final SQLiteDatabase db, final Long clock, final HashMap hashMap) {
        final CustomPaymentFilterImpl filter = new CustomPaymentFilterImpl();
        filter.clock = clock;
        final QueryResult queryResult = (QueryResult) CustomPaymentManager.retrieveCustomPayments(db, filter, null, null, null).getValue();

        SyncEntityList key = SyncEntityList.customPaymentsList;
        putRecords(hashMap, key, queryResult);
    }

    /**
     * Applies incoming option bindings one at a time, in list order. A conflict or constraint
     * failure throws and stops the loop, so earlier bindings stay written and later ones are
     * skipped.
     */
    public final void syncOptionBindings(final SQLiteDatabase db, final SyncNotErrorResponse syncNotErrorResponse, final Long clock) throws ServiceException, DataAccessException, SyncException {
        final Iterator iterator = getNewsList(syncNotErrorResponse, SyncEntityList.optionBindingsList).iterator();
        while (iterator.hasNext()) {
            final OptionBinding optionBinding = (OptionBinding) iterator.next();
            logSerialized(optionBinding);
            final String[] ids = { optionBinding.getId() };
            final OptionBindingRetriever queryDao = new OptionBindingRetriever(db);
            final ItemCategoryFilter filter = new ItemCategoryFilter();
            filter.ids = ids;
            final PagedResult result = queryDao.retrieve(null, null, filter);
            DAOOptionBinding daoOptionBinding;
            // Only the first match is kept. A lookup by id is expected to return at most one row.
            if ((int) result.count != 0) {
                daoOptionBinding = (DAOOptionBinding) ((Collection) result.items).iterator().next();
                logSerialized(daoOptionBinding);
            }
            else {
                daoOptionBinding = null;
            }
            // a local binding must not clash with another binding of the same option on the same item or category
            DAOOptionBinding daoOptionBinding2;
            // The clash lookup runs only for bindings that carry a sales point. Bindings without
            // one skip it entirely.
            if (optionBinding.getIdSalesPoint() != null) {
                final OptionBindingRetriever queryDao2 = new OptionBindingRetriever(db);
                final ItemCategoryFilter filter2 = new ItemCategoryFilter();
                filter2.enabled = true;
                filter2.names = new String[] { optionBinding.getIdOption() };
                if (optionBinding.getIdItem() != null) {
                    // The item id goes into departmentIds and the option id into names. These are
                    // the filter fields this retriever matches on. When the item id is null, the
                    // category id is used instead.
                    filter2.departmentIds = new String[] { optionBinding.getIdItem() };
                }
                else {
                    filter2.taxIds = new String[] { optionBinding.getIdCategory() };
                }
                final PagedResult result2 = queryDao2.retrieve(null, null, filter2);
                if ((int) result2.count != 0) {
                    daoOptionBinding2 = (DAOOptionBinding) ((Collection) result2.items).iterator().next();
                    logSerialized(daoOptionBinding2);
                }
                else {
                    daoOptionBinding2 = null;
                }
            }
            else {
                daoOptionBinding2 = null;
            }
            // A clash counts only when the other binding found is not the same row as this
            // binding's stored copy. Finding the record itself, for example when re-syncing an
            // existing id, is not a conflict.
            DAOOptionBinding daoOptionBinding3 = daoOptionBinding2;
            if (daoOptionBinding2 != null) {
                daoOptionBinding3 = daoOptionBinding2;
                if (daoOptionBinding != null) {
                    daoOptionBinding3 = daoOptionBinding2;
                    if (daoOptionBinding2.getId().equals(daoOptionBinding.getId())) {
                        daoOptionBinding3 = null;
                    }
                }
            }
            if (daoOptionBinding3 != null) {
                // Raising the conflict here happens before any write, so a clashing binding never
                // reaches the table.
                throw SyncEntityWriter.toSerializedResult(optionBinding);
            }
            logSerialized(optionBinding);
            if (SyncEntityWriter.needsUpdateFromDao(daoOptionBinding, optionBinding, clock)) {
                logSerialized(optionBinding);
                synchronized (this.storageManager) {
                    final OptionBindingTable sqliteTable = new OptionBindingTable();
                    sqliteTable.database = db;
                    sqliteTable.tableName = "option_binding";
                    final OptionBindingRetriever queryDao3 = new OptionBindingRetriever(db);
                    final long c = this.storageManager.computeContentClock(Boolean.TRUE, optionBinding, db, "option_binding");
                    // local falls back to "has a sales point" when the record leaves it null. For
                    // example, local == null and idSalesPoint == "x" gives true. getBindingType()
                    // must not be null, because its name is mapped onto DAOBindingType with
                    // valueOf. lastUpdate is set to the current time rather than taken from the
                    // record.
                    final DAOOptionBindingImpl optionBindingImpl = new DAOOptionBindingImpl(optionBinding.getId(), optionBinding.getIdItem(), optionBinding.getIdCategory(), optionBinding.getIdOption(), (optionBinding.getLocal() != null) ? optionBinding.getLocal() : (optionBinding.getIdSalesPoint() != null), DAOBindingType.valueOf(optionBinding.getBindingType().toString()), optionBinding.getPosition(), c, new Date(), optionBinding.getLive());
                    if (StorageUniqueValidator.validateOptionBinding(optionBindingImpl, db).getResult()) {
                        final ItemCategoryFilter filter3 = new ItemCategoryFilter();
                        filter3.ids = new String[] { optionBinding.getId() };
                        final PagedResult existing = queryDao3.retrieve(null, null, filter3);
                        // Same 0-or-1 rule as for role logs. After the write, continue skips the
                        // throw below. Reaching that throw means validation failed.
                        if ((int) existing.count == 1) {
                            sqliteTable.update(filter3, optionBindingImpl);
                        }
                        else if ((int) existing.count == 0) {
                            System.currentTimeMillis();
                            try {
                                final ContentValues a = OptionBindingTable.toContentValues(optionBindingImpl);
                                try {
                                    db.insertWithOnConflict("option_binding", null, a, 3);
                                }
                                catch (Throwable cause) {
                                    throw new DataAccessException(cause);
                                }
                            }
                            finally {
                                if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                        continue;
                    }
                    throw new ServiceException("CONSTRAINT NOT SATISFIED");
                }
            }
        }
    }

    /**
     * Writes a setting when needsUpdateFromDao accepts it. The stored row's device flag is true
     * whenever the record has any device id.
     */
    public final void saveSetting(final SQLiteDatabase db, final DAOSetting daoSetting, final Setting record, final Long clock) throws DataAccessException {
        if (SyncEntityWriter.needsUpdateFromDao(daoSetting, record, clock)) {
            logSerialized(record);
            synchronized (this.storageManager) {
                final SettingWriter sqlInsertDao = new SettingWriter(db);
                final SqliteSettingDao queryDao = new SqliteSettingDao(db);
                final long c = this.storageManager.computeContentClock(Boolean.TRUE, record, db, "settings");
                // local falls back to "has a sales point" when the record gives null. lastUpdate
                // is the current time, and clock is the value computed by storageManager for the
                // settings table.
                final DAOSettingImpl toSave = new DAOSettingImpl(record.getId(), record.getKey(), record.getValue(), record.getIdDevice() != null, (record.getLocal() != null) ? record.getLocal() : (record.getIdSalesPoint() != null), c, new Date(), record.getLive());
                final SettingFilter2 filter = new SettingFilter2();
                filter.ids = new String[] { record.getId() };
                // Settings are matched only by id here, and no uniqueness validation runs before
                // the write, unlike the role log and binding paths.
                final PagedResult retrieve = queryDao.retrieve(null, null, null, null, filter);
                if ((int) retrieve.count == 1) {
                    sqlInsertDao.update(filter, toSave, null);
                }
                else if ((int) retrieve.count == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = SettingWriter.toContentValues(toSave);
                        try {
                            db.insertWithOnConflict("settings", null, values, 3);
                        }
                        catch (Throwable cause) {
                            throw new DataAccessException(cause);
                        }
                    }
                    finally {
                        if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                            System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Puts customer authenticator bindings changed since clock into hashMap under
     * customerAuthenticatorBindingsList. The order comes from the sortOrder field.
     */
    public final void collectCustomerAuthenticatorBindings(final SQLiteDatabase db, final long clock, final HashMap hashMap) {
        final CustomerAuthenticatorBindingFilterImpl filter = new CustomerAuthenticatorBindingFilterImpl();
        filter.clock = clock;
        final SqliteCustomerAuthenticatorBindingReader sqliteCustomerAuthenticatorBindingDao = new SqliteCustomerAuthenticatorBindingReader(db);
        final EntityListResult queryResult = new h_2(sqliteCustomerAuthenticatorBindingDao).d0(sortOrder, filter);
        SyncEntityList key = SyncEntityList.customerAuthenticatorBindingsList;
        putRecords(hashMap, key, queryResult);
    }
    
    /**
     * Applies incoming options. Any DataAccessException is rethrown as ServiceException, and this
     * aborts the remaining options.
     */
    public final void syncOptions(final SQLiteDatabase db, final SyncNotErrorResponse syncNotErrorResponse, final Long clock) throws ServiceException {
        try {
            for (final Option option : (List<Option>) getNewsList(syncNotErrorResponse, SyncEntityList.optionsList)) {
                logSerialized(option);
                final Option optionById = SyncEntityWriter.findOptionById(db, option.getId());
                final Option optionByExternalId = SyncEntityWriter.findOptionByExternalId(db, option);
                // When checkConflict reports that another stored option clashes with this one, the
                // other option is marked not live and saved before the incoming one is written.
                // This keeps at most one live option for that external id. That save goes through
                // StorageManager.getInstance() rather than the storageManager field.
                if (checkConflict(optionById, optionByExternalId, option)) {
                    optionByExternalId.setLive(false);
                    StorageManager.getInstance().saveOption(optionByExternalId, db);
                }
                // Options are compared through needsUpdate against the stored domain Option, not
                // through needsUpdateFromDao.
                if (!SyncEntityWriter.needsUpdate(optionById, option, clock)) {
                    continue;
                }
                logSerialized(option);
                this.storageManager.saveOption(option, db);
            }
        }
        catch (DataAccessException cause) {
            throw new ServiceException(cause);
        }
    }

    /**
     * The record is saved when there is no stored sku, when it has no sales point, when it is not
     * live, or when the stored copy is older by clock or by lastUpdate. The getLive() result is
     * unboxed, so a null live value throws. The stored sku's getLastUpdate() must also be non-null
     * when it is reached.
     */
    public final void saveSku(final SQLiteDatabase sqliteDatabase, final Sku sku, final Sku record, final Long clock) throws ServiceException, DataAccessException {
        if (sku == null || record.getIdSalesPoint() == null || !record.getLive() || (sku == null || sku.getClock() < clock || sku.getLastUpdate().before(record.getLastUpdate()))) {
            logSerialized(record);
            this.storageManager.saveSku(record, sqliteDatabase);
        }
    }
    
    /**
     * Puts customer displays changed since clock into hashMap under customerDisplaysList, ordered
     * by sortOrder.
     */
    public final void collectCustomerDisplays(final SQLiteDatabase db, final Long clock, final HashMap hashMap) throws ServiceException {
        final CustomerDisplayFilterImpl filter = new CustomerDisplayFilterImpl();
        filter.clock = clock;
        final CustomerDisplaySqlReader sqliteCustomerDisplayDao = new CustomerDisplaySqlReader(db);
        final RecordLoader dal_DAOUtils = new RecordLoader(sqliteCustomerDisplayDao);
        final EntityListResult queryResult = dal_DAOUtils.findCustomerDisplays(null, null, null, sortOrder, filter);
        SyncEntityList key = SyncEntityList.customerDisplaysList;
        putRecords(hashMap, key, queryResult);
    }
    
    /**
     * Mirrors syncOptionBindings for option value bindings. A clash or failed validation throws
     * and stops the remaining items, while earlier ones stay written.
     */
    public final void syncOptionValueBindings(final SQLiteDatabase db, final SyncNotErrorResponse syncNotErrorResponse, final Long clock) throws ServiceException, DataAccessException, SyncException {
        final Iterator iterator = getNewsList(syncNotErrorResponse, SyncEntityList.optionValueBindingsList).iterator();
        while (iterator.hasNext()) {
            final OptionValueBinding optionValueBinding = (OptionValueBinding) iterator.next();
            logSerialized(optionValueBinding);
            final String[] ids = { optionValueBinding.getId() };
            final OptionValueBindingReader queryDao = new OptionValueBindingReader(db);
            final TaxFilter2 filter = new TaxFilter2();
            filter.ids = ids;
            final PagedResult result = queryDao.query(null, null, filter);
            DAOOptionValueBinding daoOptionValueBinding;
            if ((int) result.count != 0) {
                daoOptionValueBinding = (DAOOptionValueBinding) ((Collection) result.items).iterator().next();
                logSerialized(daoOptionValueBinding);
            }
            else {
                daoOptionValueBinding = null;
            }
            // a local binding must not clash with another binding of the same option value on the same item or category
            DAOOptionValueBinding daoOptionValueBinding2;
            if (optionValueBinding.getIdSalesPoint() != null) {
                final OptionValueBindingReader queryDao2 = new OptionValueBindingReader(db);
                final TaxFilter2 filter2 = new TaxFilter2();
                filter2.enabled = true;
                // The clash lookup matches on the same option value plus either the item or, when
                // the item is null, the category.
                filter2.optionValueIds = new String[] { optionValueBinding.getIdOptionValue() };
                if (optionValueBinding.getIdItem() != null) {
                    filter2.itemIds = new String[] { optionValueBinding.getIdItem() };
                }
                else {
                    filter2.categoryIds = new String[] { optionValueBinding.getIdCategory() };
                }
                final PagedResult result2 = queryDao2.query(null, null, filter2);
                if ((int) result2.count != 0) {
                    daoOptionValueBinding2 = (DAOOptionValueBinding) ((Collection) result2.items).iterator().next();
                    logSerialized(daoOptionValueBinding2);
                }
                else {
                    daoOptionValueBinding2 = null;
                }
            }
            else {
                daoOptionValueBinding2 = null;
            }
            // As with option bindings, a match on this binding's own stored row is not treated as
            // a clash.
            DAOOptionValueBinding daoOptionValueBinding3 = daoOptionValueBinding2;
            if (daoOptionValueBinding2 != null) {
                daoOptionValueBinding3 = daoOptionValueBinding2;
                if (daoOptionValueBinding != null) {
                    daoOptionValueBinding3 = daoOptionValueBinding2;
                    if (daoOptionValueBinding2.getId().equals(daoOptionValueBinding.getId())) {
                        daoOptionValueBinding3 = null;
                    }
                }
            }
            if (daoOptionValueBinding3 != null) {
                throw SyncEntityWriter.toSerializedResult(optionValueBinding);
            }
            logSerialized(optionValueBinding);
            if (SyncEntityWriter.needsUpdateFromDao(daoOptionValueBinding, optionValueBinding, clock)) {
                logSerialized(optionValueBinding);
                synchronized (this.storageManager) {
                    final OptionValueUpdater sqliteTable = new OptionValueUpdater();
                    sqliteTable.database = db;
                    sqliteTable.tableName = "option_value_binding";
                    final OptionValueBindingReader queryDao3 = new OptionValueBindingReader(db);
                    final long c = this.storageManager.computeContentClock(Boolean.TRUE, optionValueBinding, db, "option_value_binding");
                    // local falls back to "has a sales point" when null. lastUpdate is the current
                    // time.
                    final DAOOptionValueBindingImpl optionValueBindingImpl = new DAOOptionValueBindingImpl(optionValueBinding.getId(), optionValueBinding.getIdOptionValue(), optionValueBinding.getIdItem(), optionValueBinding.getIdCategory(), (optionValueBinding.getLocal() != null) ? optionValueBinding.getLocal() : (optionValueBinding.getIdSalesPoint() != null), optionValueBinding.getIsDefault(), c, new Date(), optionValueBinding.getLive());
                    // When validation passes, the update or insert runs and continue skips the
                    // throw. Otherwise the ServiceException below is raised.
                    if (StorageUniqueValidator.validateOptionValueBinding(optionValueBindingImpl, db).getResult()) {
                        final TaxFilter2 filter3 = new TaxFilter2();
                        filter3.ids = new String[] { optionValueBinding.getId() };
                        final PagedResult existing = queryDao3.query(null, null, filter3);
                        if ((int) existing.count == 1) {
                            sqliteTable.update(filter3, optionValueBindingImpl);
                        }
                        else if ((int) existing.count == 0) {
                            System.currentTimeMillis();
                            try {
                                final ContentValues a = OptionValueUpdater.toContentValues(optionValueBindingImpl);
                                try {
                                    db.insertWithOnConflict("option_value_binding", null, a, 3);
                                }
                                catch (Throwable cause) {
                                    throw new DataAccessException(cause);
                                }
                            }
                            finally {
                                if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                        continue;
                    }
                    throw new ServiceException("CONSTRAINT NOT SATISFIED");
                }
            }
        }
    }
    
    /**
     * Writes a sku-to-scale mapping when needsUpdateFromDao accepts it. No uniqueness validation
     * runs before the write.
     */
    public final void saveSkuScaleMap(final SQLiteDatabase db, final DAOSkuScaleMap daoSkuScaleMap, final SkuScaleMap record, final Long clock) throws DataAccessException {
        if (SyncEntityWriter.needsUpdateFromDao(daoSkuScaleMap, record, clock)) {
            logSerialized(record);
            synchronized (this.storageManager) {
                final SkuScaleMapWriter sqlInsertDao = new SkuScaleMapWriter(db);
                final SkuScaleMapDao queryDao = new SkuScaleMapDao(db);
                final long c = this.storageManager.computeContentClock(Boolean.TRUE, record, db, "sku_scale_map");
                final DAOSkuScaleMapImpl toSave = new DAOSkuScaleMapImpl();
                toSave.id = record.getId();
                toSave.idSku = record.getIdSku();
                toSave.idScale = record.getIdScale();
                toSave.value = record.getValue();
                // lastUpdate comes from the record, while clock is computed locally for the
                // sku_scale_map table.
                final DAOSkuScaleMap daoSkuScaleMap2 = (DAOSkuScaleMap)toSave.setLive(record.getLive()).setLastUpdate(record.getLastUpdate()).setClock(c);
                final SkuScaleMapDto filter = new SkuScaleMapDto();
                filter.ids = new String[] { record.getId() };
                final PagedResult find = queryDao.query(null, null, filter);
                // The lookup is by a single id, so only 0 or 1 leads to a write. Any other count
                // leaves the table unchanged.
                if ((int) find.count == 1) {
                    sqlInsertDao.update(filter, daoSkuScaleMap2);
                }
                else if ((int) find.count == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = SkuScaleMapWriter.toContentValues(daoSkuScaleMap2);
                        try {
                            db.insertWithOnConflict("sku_scale_map", null, values, 3);
                        }
                        catch (Throwable cause) {
                            throw new DataAccessException(cause);
                        }
                    }
                    finally {
                        if (Log.isLoggable("SQLITE_MANAGE", 4)) {
                            System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }
}
