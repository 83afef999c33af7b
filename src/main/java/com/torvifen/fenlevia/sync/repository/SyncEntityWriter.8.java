package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import bindingdb.CustomerAuthenticatorBindingSqliteManager;
import app.callbacks.PaymentListener;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplay;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.SkuOptionValue;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.talrotix.entity.CustomerAuthenticatorBinding;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.CustomerAuthenticatorBindingFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.Shift;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriod;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ShiftFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ShiftPeriodFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.scale.entity.SkuScaleMap;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.storage.StorageUniqueValidator;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.enumeration.StorageResponseCode;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplay;
import com.torvifen.fenlevia.dal.items.entity.DAOSkuOptionValue;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuOptionValueImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOCoverCharge;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOCoverChargeImpl;
import com.torvifen.fenlevia.dal.scale.entity.DAOSkuScaleMap;
import com.torvifen.fenlevia.manager.CustomPaymentManager;
import com.torvifen.fenlevia.manager.CustomerAuthenticatorBindingManager;
import com.torvifen.fenlevia.manager.CustomerDisplayFeatureManager;
import com.torvifen.fenlevia.manager.CustomerDisplayManager;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.FilteredQueryAction;
import com.torvifen.fenlevia.manager.ShiftManager;
import com.torvifen.fenlevia.manager.ShiftPeriodManager;
import app.sqlite.CoverChargeSqliteManager;
import app.sqlite.CoverChargeSqliteRetriever;
import covercharge.CoverChargeCriteria;
import dal.DataAccessException;
import app.customerdisplay.dao.CustomerDisplayDao;
import app.sqlite.dao.SqliteCustomerDisplayWriter;
import events.CustomerDisplayEvent;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import app.mapper.DataAdapter;
import mapping.ResultMapper;
import org.greenrobot.eventbus.EventBus;
import paging.PagedResult;
import query.QueryResult;
import reactive.QueryChain;
import app.db.SkuScaleMapDao;
import app.db.SkuScaleMapWriter;
import scalemapfilter.SkuScaleMapDto;
import service.ServiceException;
import app.dao2.SkuOptionValueReader;
import app.dao2.SkuOptionValueWriter;
import app.dal.filter.OptionFilter2;
import sorting.SortOrder;
import app.sync2.SyncException;

public final class SyncEntityWriter {

    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final PaymentListener crashReporter;
    public User currentUser;
    public long syncClock;
    public final boolean enabled;
    public final HashMap cache;
    public final SortOrder filterParams;

    public final void syncShifts(SQLiteDatabase database, SyncNotErrorResponse news) throws ServiceException {
        List<Shift> shiftsList = getNewsList(news, SyncEntityList.shiftsList);
        Iterator iterator = shiftsList.iterator();

        while (iterator.hasNext()) {
            Shift shift = (Shift) iterator.next();
            this.logSerialized(shift);
            ShiftManager shiftManager = ShiftManager.INSTANCE;
            // The lookup and the insert or update run under the manager's lock, so another thread
            // cannot insert the same id between the count check and the write.
            synchronized (shiftManager) {
                ShiftFilter filter = new ShiftFilterImpl().setId(new String[]{shift.getId()});
                QueryResult queryResult = (QueryResult) QueryChain.of(new FilteredQueryAction(database, null, null, null, null,
                        filter, 5)).map(new ResultMapper(26)).get();
                Integer totalCount = queryResult.getTotalCount();
                // Count exactly 1 means update; 0 means insert; a null count or a count above 1
                // writes nothing and the shift is skipped.
                if (totalCount == null || totalCount.intValue() != 1) {
                    Integer totalCount1 = queryResult.getTotalCount();
                    if (totalCount1 != null && totalCount1.intValue() == 0) {
                        shiftManager.insert(shift, database);
                    }
                } else {
                    ShiftManager.update(shiftManager, shift, filter, database);
                }
            }
        }

    }

    public final void syncCoverCharges(SQLiteDatabase database, SyncNotErrorResponse news, Long clock) throws DataAccessException {
        try {
            Iterator iterator = getNewsList(news, SyncEntityList.coverChargesList).iterator();

            while (iterator.hasNext()) {
                String[] ids = new String[1];
                CoverCharge coverCharge = (CoverCharge) iterator.next();
                this.logSerialized(coverCharge);
                ids[0] = coverCharge.getId();
                CoverChargeSqliteRetriever retriever = new CoverChargeSqliteRetriever(database);
                CoverChargeCriteria criteria = new CoverChargeCriteria();
                criteria.ids = ids;
                DAOCoverCharge oldCoverCharge = (DAOCoverCharge) this.firstEntity(retriever.retrieve(null, null, criteria));
                // The write happens only when needsUpdateFromDao accepts the incoming row against
                // the stored one and the clock passed in.
                if (this.needsUpdateFromDao(oldCoverCharge, coverCharge, clock)) {
                    this.logSerialized(coverCharge);
                    StorageManager manager = this.storageManager;
                    synchronized (manager) {
                        CoverChargeSqliteManager sqliteManager = new CoverChargeSqliteManager();
                        sqliteManager.database = database;
                        sqliteManager.tableName = "cover_charge";
                        CoverChargeSqliteRetriever checkRetriever = new CoverChargeSqliteRetriever(database);
                        // The new clock is taken inside the storage manager lock, so two writers
                        // cannot draw the same clock value for this table.
                        long newClock = manager.nextClock(Boolean.TRUE, coverCharge, database, "cover_charge");
                        DAOCoverChargeImpl coverChargeImpl = new DAOCoverChargeImpl(coverCharge.getId(),
                                coverCharge.getDescription(), coverCharge.getPrice(), coverCharge.getIdDepartment(),
                                coverCharge.getLocalizedDescription(), Long.valueOf(newClock), new Date(), coverCharge.getLive());
                        CoverChargeCriteria idCriteria = new CoverChargeCriteria();
                        idCriteria.ids = new String[]{coverCharge.getId()};
                        // The row is looked up again inside the lock, because the first lookup ran
                        // before the lock was held and may be stale.
                        PagedResult existing = checkRetriever.retrieve(null, null, idCriteria);
                        // A count other than 0 or 1 writes nothing.
                        if (((Integer) existing.count).intValue() == 1) {
                            sqliteManager.update(idCriteria, coverChargeImpl);
                        } else if (((Integer) existing.count).intValue() == 0) {
                            // Timing hooks around the insert; their values are not used.
                            System.currentTimeMillis();
                            try {
                                ContentValues values = CoverChargeSqliteManager.toContentValues(coverChargeImpl);
                                try {
                                    // Conflict mode 3 is SQLiteDatabase.CONFLICT_REPLACE: a row
                                    // that collides on a unique key is replaced instead of failing
                                    // the insert.
                                    database.insertWithOnConflict("cover_charge", null, values, 3);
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
            // Any throwable, checked or not, leaves through rethrow, so callers can see exceptions
            // this method does not declare.
            throw rethrow(undeclared);
        }

    }

    public final void syncShiftPeriods(SQLiteDatabase database, SyncNotErrorResponse news) throws ServiceException {
        List<ShiftPeriod> shiftPeriodsList = getNewsList(news, SyncEntityList.shiftPeriodsList);
        Iterator iterator = shiftPeriodsList.iterator();

        while (iterator.hasNext()) {
            ShiftPeriod shiftPeriod = (ShiftPeriod) iterator.next();
            this.logSerialized(shiftPeriod);
            ShiftPeriodManager shiftPeriodManager = ShiftPeriodManager.INSTANCE;
            synchronized (shiftPeriodManager) {
                ShiftPeriodFilter filter = new ShiftPeriodFilterImpl().setId(new String[]{shiftPeriod.getId()});
                QueryResult queryResult = (QueryResult) QueryChain.of(new FilteredQueryAction(database, null, null, null, null,
                        filter, 6)).map(new ResultMapper(27)).get();
                Integer totalCount = queryResult.getTotalCount();
                // Same rule as for shifts: 1 updates, 0 inserts, anything else including null
                // skips.
                if (totalCount == null || totalCount.intValue() != 1) {
                    Integer totalCount1 = queryResult.getTotalCount();
                    if (totalCount1 != null && totalCount1.intValue() == 0) {
                        shiftPeriodManager.insert(shiftPeriod, database);
                    }
                } else {
                    ShiftPeriodManager.update(shiftPeriodManager, shiftPeriod, filter, database);
                }
            }
        }

    }

    public final void syncCustomPayments(SQLiteDatabase database, SyncNotErrorResponse news, Long clock) throws ServiceException {
        Iterator iterator = getNewsList(news, SyncEntityList.customPaymentsList).iterator();

        while (iterator.hasNext()) {
            String[] ids = new String[1];
            CustomPayment customPayment = (CustomPayment) iterator.next();
            this.logSerialized(customPayment);
            ids[0] = customPayment.getId();
            CustomPaymentManager paymentManager = CustomPaymentManager.INSTANCE;
            CustomPaymentFilterImpl idFilter = new CustomPaymentFilterImpl();
            idFilter.ids = ids;
            QueryResult oldResult = (QueryResult) CustomPaymentManager.query(database, idFilter, null, null, null).get();
            CustomPayment oldCustomPayment;
            // getTotalCount is unboxed without a null check here, unlike the shift and shift
            // period paths.
            if (oldResult.getTotalCount().intValue() != 0) {
                oldCustomPayment = (CustomPayment) oldResult.getRecords().iterator().next();
            } else {
                oldCustomPayment = null;
            }
            StorageResponse validate = null;
            // Uniqueness on external id is checked only for a live, local payment that has an
            // external id; a payment with both local and sales point null also skips the check.
            boolean cond = (customPayment.getLocal() == null && customPayment.getIdSalesPoint() == null) || (customPayment.getLocal() != null && !customPayment.getLocal()) || !customPayment.getLive() || customPayment.getExternalId() == null;
            if (!cond) {
                CustomPaymentFilterImpl externalIdFilter = new CustomPaymentFilterImpl();
                externalIdFilter.externalIds = new String[]{customPayment.getExternalId()};
                Boolean trueValue = Boolean.TRUE;
                externalIdFilter.live = trueValue;
                externalIdFilter.local = trueValue;
                QueryResult queryResult = (QueryResult) CustomPaymentManager.query(database, externalIdFilter, null, 0, 1).get();
                // Only the first live local match is read (page 0, size 1); a match that is this
                // same payment is not a clash.
                if (queryResult.getTotalCount().intValue() >= 1 && !((CustomPayment) queryResult.getRecords().iterator().next()).getId().equals(customPayment.getId())) {
                    validate = new StorageResponseImpl().setResult(false).setStorageResponseCode(StorageResponseCode.UQ_CUSTOM_PAYMENT).setArgs(queryResult.getRecords().iterator().next());
                } else {
                    validate = android.support.v4.media.c_2.c(trueValue);
                }
            } else {
                validate = (new StorageResponseImpl()).setResult(true);
            }
            // On the skip path setResult(true) sets no args, so newCustomPayment is whatever
            // getArgs returns for an empty response; on a clash it is the other payment that
            // already holds the external id.
            CustomPayment newCustomPayment = (CustomPayment) validate.getArgs();
            // When checkConflict holds, the other holder of the external id is switched off first,
            // so the incoming payment can be saved without two live local payments sharing one
            // external id.
            if (this.checkConflict(oldCustomPayment, newCustomPayment, customPayment)) {
                newCustomPayment.setLive(false);
                paymentManager.save(newCustomPayment, database);
            }

            // The save depends only on needsUpdate against the row found by id before the conflict
            // was handled.
            if (this.needsUpdate(oldCustomPayment, customPayment, clock)) {
                paymentManager.save(customPayment, database);
            }
        }

    }

    public final void syncSkuOptionValues(SQLiteDatabase database, SyncNotErrorResponse news, Long clock) throws ServiceException, DataAccessException, SyncException {
        try {
            Iterator iterator = getNewsList(news, SyncEntityList.skuOptionValuesList).iterator();

            while (iterator.hasNext()) {
                String[] ids = new String[1];
                SkuOptionValue skuOptionValue = (SkuOptionValue) iterator.next();
                this.logSerialized(skuOptionValue);
                ids[0] = skuOptionValue.getId();
                SkuOptionValueReader skuOptionValueReader = new SkuOptionValueReader(database);
                OptionFilter2 idFilter = new OptionFilter2();
                idFilter.ids = ids;
                PagedResult byId = skuOptionValueReader.query(null, null, idFilter);
                DAOSkuOptionValue skuOptionValue1;
                if (((Integer) byId.count).intValue() != 0) {
                    skuOptionValue1 = (DAOSkuOptionValue) ((Collection) byId.records).iterator().next();
                    this.logSerialized(skuOptionValue1);
                } else {
                    skuOptionValue1 = null;
                }
                SkuOptionValueReader bindingReader = new SkuOptionValueReader(database);
                OptionFilter2 optionFilter = new OptionFilter2();
                optionFilter.skuIds = new String[]{skuOptionValue.getIdSku()};
                optionFilter.optionValueBindingIds = new String[]{skuOptionValue.getIdOptionValueBinding()};
                PagedResult byBinding = bindingReader.query(null, null, optionFilter);
                DAOSkuOptionValue conflict;
                if (((Integer) byBinding.count).intValue() != 0) {
                    conflict = (DAOSkuOptionValue) ((Collection) byBinding.records).iterator().next();
                    this.logSerialized(conflict);
                } else {
                    conflict = null;
                }
                // A row found by SKU and binding that is the very row found by id is the one being
                // updated, not a clash, so it is cleared here.
                if (conflict != null && skuOptionValue1 != null && conflict.getId().equals(skuOptionValue1.getId())) {
                    conflict = null;
                }
                // Another row already binds this SKU to the same option value.
                if (conflict != null) {
                    // One duplicate binding aborts the whole batch: the thrown result leaves the
                    // loop, and the outer catch passes it to rethrow.
                    throw this.toSerializedResult(skuOptionValue);
                }
                this.logSerialized(skuOptionValue);
                if (this.needsUpdateFromDao(skuOptionValue1, skuOptionValue, clock)) {
                    this.logSerialized(skuOptionValue);
                    StorageManager instance = this.storageManager;
                    synchronized (instance) {
                        SkuOptionValueWriter writer = new SkuOptionValueWriter();
                        writer.database = database;
                        writer.tableName = "sku_option_value";
                        SkuOptionValueReader checkReader = new SkuOptionValueReader(database);
                        long newClock = instance.nextClock(Boolean.TRUE, skuOptionValue, database, "sku_option_value");
                        DAOSkuOptionValueImpl skuOptionValueImpl = new DAOSkuOptionValueImpl();
                        skuOptionValueImpl.id = skuOptionValue.getId();
                        skuOptionValueImpl.idSku = skuOptionValue.getIdSku();
                        skuOptionValueImpl.idOptionValueBinding = skuOptionValue.getIdOptionValueBinding();
                        skuOptionValueImpl.setLive(skuOptionValue.getLive());
                        skuOptionValueImpl.setLastUpdate(skuOptionValue.getLastUpdate());
                        skuOptionValueImpl.setClock(newClock);
                        // Unique constraints are checked before the write; a failure stops the
                        // batch with ServiceException.
                        if (!StorageUniqueValidator.validate(skuOptionValueImpl, database).getResult()) {
                            throw new ServiceException("CONSTRAINT NOT SATISFIED");
                        }
                        OptionFilter2 existingFilter = new OptionFilter2();
                        existingFilter.ids = new String[]{skuOptionValue.getId()};
                        PagedResult existing = checkReader.query(null, null, existingFilter);
                        if (((Integer) existing.count).intValue() == 1) {
                            writer.update(existingFilter, skuOptionValueImpl);
                        } else if (((Integer) existing.count).intValue() == 0) {
                            // Timing hooks around the insert; their values are not used.
                            System.currentTimeMillis();
                            try {
                                ContentValues values = SkuOptionValueWriter.toContentValues(skuOptionValueImpl);
                                try {
                                    // Conflict mode 3 is CONFLICT_REPLACE, as for cover charges.
                                    database.insertWithOnConflict("sku_option_value", null, values, 3);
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

    public final void syncCustomerAuthenticatorBindings(SQLiteDatabase database, SyncNotErrorResponse news) throws ServiceException {
        List<CustomerAuthenticatorBinding> customerAuthenticatorBindingsList = getNewsList(news, SyncEntityList.customerAuthenticatorBindingsList);
        Iterator iterator = customerAuthenticatorBindingsList.iterator();

        while (iterator.hasNext()) {
            CustomerAuthenticatorBinding customerAuthenticatorBinding = (CustomerAuthenticatorBinding) iterator.next();
            this.logSerialized(customerAuthenticatorBinding);
            CustomerAuthenticatorBindingManager bindingManager = CustomerAuthenticatorBindingManager.INSTANCE;
            synchronized (bindingManager) {
                // The clock is stamped before the existence check, so an insert and an update both
                // carry a fresh clock.
                customerAuthenticatorBinding.setClock(StorageManager.getInstance().nextClock(Boolean.TRUE,
                        customerAuthenticatorBinding, database, "customer_authenticator_binding"));
                CustomerAuthenticatorBindingFilterImpl filter = new CustomerAuthenticatorBindingFilterImpl();
                filter.ids = new String[]{customerAuthenticatorBinding.getId()};
                CustomerAuthenticatorBindingSqliteManager sqliteManager = new CustomerAuthenticatorBindingSqliteManager();
                sqliteManager.database = database;
                sqliteManager.tableName = "customer_authenticator_binding";
                Integer totalCount = new androidx.navigation.h_2(sqliteManager).d0(null, filter).getTotalCount();
                // Unlike shifts, any count other than exactly 1, null included, leads to an
                // insert.
                if (totalCount == null || totalCount.intValue() != 1) {
                    bindingManager.insert(customerAuthenticatorBinding, database);
                } else {
                    CustomerAuthenticatorBindingManager.update(bindingManager, customerAuthenticatorBinding, filter, database);
                }
            }
        }

    }

    public final void syncSkuScaleMaps(SQLiteDatabase database, SyncNotErrorResponse news, Long clock) throws DataAccessException {
        Iterator iterator = getNewsList(news, SyncEntityList.skuScaleMapsList).iterator();

        while (iterator.hasNext()) {
            String[] ids = new String[1];
            SkuScaleMap skuScaleMap = (SkuScaleMap) iterator.next();
            this.logSerialized(skuScaleMap);
            ids[0] = skuScaleMap.getId();
            SkuScaleMapDao skuScaleMapReader = new SkuScaleMapDao(database);
            SkuScaleMapDto skuScaleMapFilter = new SkuScaleMapDto();
            skuScaleMapFilter.ids = ids;
            DAOSkuScaleMap conflict = null;
            PagedResult byId = skuScaleMapReader.query(null, null, skuScaleMapFilter);
            DAOSkuScaleMap skuScaleMap1;
            if (((Integer) byId.count).intValue() != 0) {
                skuScaleMap1 = (DAOSkuScaleMap) ((Collection) byId.records).iterator().next();
                this.logSerialized(skuScaleMap1);
            } else {
                skuScaleMap1 = null;
            }

            SkuScaleMapDao skuAndScaleReader = new SkuScaleMapDao(database);
            SkuScaleMapDto skuAndScaleFilter = new SkuScaleMapDto();
            skuAndScaleFilter.skuIds = new String[]{skuScaleMap.getIdSku()};
            skuAndScaleFilter.scaleId = skuScaleMap.getIdScale();
            PagedResult bySkuAndScale = skuAndScaleReader.query(null, null, skuAndScaleFilter);
            DAOSkuScaleMap sameSkuAndScale;
            if (((Integer) bySkuAndScale.count).intValue() != 0) {
                sameSkuAndScale = (DAOSkuScaleMap) ((Collection) bySkuAndScale.records).iterator().next();
                this.logSerialized(sameSkuAndScale);
            } else {
                sameSkuAndScale = null;
            }

            // sameSkuAndScale becomes a conflict whenever either lookup found nothing or the two
            // lookups found different rows; only when both found the same row is there nothing to
            // re-key.
            if (sameSkuAndScale == null || skuScaleMap1 == null || !sameSkuAndScale.getId().equals(skuScaleMap1.getId())) {
                conflict = sameSkuAndScale;
            }

            if (conflict != null) {
                // Re-key the row already stored for this SKU and scale to the incoming id.
                this.logSerialized(skuScaleMap);
                String skuScaleMapNewId = skuScaleMap.getId();
                SkuScaleMapWriter skuScaleMapDeleter = new SkuScaleMapWriter(database);
                SkuScaleMapDto skuScaleMapDtoFilter = new SkuScaleMapDto();
                skuScaleMapDtoFilter.ids = new String[]{conflict.getId()};
                // The filter above was built from the stored id before this line changes it, so
                // the update targets the old row and rewrites its id to the incoming one.
                conflict.setId(skuScaleMapNewId);
                skuScaleMapDeleter.update(skuScaleMapDtoFilter, conflict);
                // skuScaleMap1 is the by-id lookup taken before the re-key, so the save decision
                // still compares against what was stored under the incoming id at that time.
                this.saveSkuScaleMap(database, skuScaleMap1, skuScaleMap, clock);
            } else {
                this.logSerialized(skuScaleMap);
                this.saveSkuScaleMap(database, skuScaleMap1, skuScaleMap, clock);
            }
        }

    }

    public final void syncCustomerDisplays(SQLiteDatabase database, SyncNotErrorResponse news) throws ServiceException {
        Iterator iterator = getNewsList(news, SyncEntityList.customerDisplaysList).iterator();

        while (iterator.hasNext()) {
            String[] ids = new String[1];
            CustomerDisplay customerDisplay = (CustomerDisplay) iterator.next();
            this.logSerialized(customerDisplay);
            CustomerDisplayManager displayManager = CustomerDisplayManager.INSTANCE;
            // Clock and last update are set on the incoming object before it is written,
            // overwriting whatever the sync payload carried.
            customerDisplay.setClock(StorageManager.getInstance().nextClock(Boolean.TRUE, customerDisplay, database, "customer_display"));
            customerDisplay.setLastUpdate(new Date());
            CustomerDisplayFilterImpl filter = new CustomerDisplayFilterImpl();
            ids[0] = customerDisplay.getId();
            filter.ids = ids;
            Number totalCount = ((QueryResult) CustomerDisplayManager.query(displayManager, database, filter).get()).getTotalCount();
            // One or more existing rows with this id means update through the DAO; only the update
            // runs under the manager lock.
            if (totalCount.intValue() >= 1) {
                synchronized (displayManager) {
                    SqliteCustomerDisplayWriter writer = new SqliteCustomerDisplayWriter(database);
                    DataAdapter adapter = new DataAdapter(writer, 25);
                    try {
                        DAOCustomerDisplay daoCustomerDisplay = DataAdapter.toDaoCustomerDisplay(customerDisplay);
                        ((CustomerDisplayDao) adapter.delegate).update(DataAdapter.toDaoFilter(filter), daoCustomerDisplay, adapter.toDaoSorting(null));
                    } catch (DataAccessException e) {
                        throw new ServiceException(e);
                    }
                }
            } else {
                displayManager.insert(customerDisplay, database);
            }
            List<CustomerDisplayFeature> features = customerDisplay.getFeatures();
            if (features != null) {
                for (CustomerDisplayFeature feature : features) {
                    // Clearing the clock lets saveOrUpdate assign its own; the incoming clock on
                    // each feature is discarded.
                    feature.setClock(null);
                    CustomerDisplayFeatureManager.INSTANCE.saveOrUpdate(feature, database);
                }
            }

            // One event is posted per display synced, after its features are saved, even when the
            // display has no features.
            EventBus.b().e(CustomerDisplayEvent.Second.INSTANCE);
        }
    }

    public final void syncSkuSupplierCodes(SQLiteDatabase database, SyncNotErrorResponse news, Long clock) throws ServiceException {
        try {
            Iterator iterator = getNewsList(news, SyncEntityList.skuSupplierCodesList).iterator();

            while (iterator.hasNext()) {
                SkuSupplierCode skuSupplierCode = (SkuSupplierCode) iterator.next();
                this.logSerialized(skuSupplierCode);
                SkuSupplierCode oldSkuSupplierCode = findSkuSupplierCodeById(database, skuSupplierCode.getId());
                SkuSupplierCode newSkuSupplierCode = findSkuSupplierCodeByCode(database, skuSupplierCode);
                // A different row holding the same supplier code is made not live before the
                // incoming code is saved.
                if (this.checkConflict(oldSkuSupplierCode, newSkuSupplierCode, skuSupplierCode)) {
                    // If checkConflict holds, newSkuSupplierCode must be non-null here or setLive
                    // throws.
                    newSkuSupplierCode.setLive(false);
                    StorageManager.getInstance().saveSkuSupplierCode(newSkuSupplierCode, database);
                }

                if (this.needsUpdate(oldSkuSupplierCode, skuSupplierCode, clock)) {
                    this.logSerialized(skuSupplierCode);
                    this.storageManager.saveSkuSupplierCode(skuSupplierCode, database);
                }
            }

        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    public final void syncCustomerDisplayFeatures(SQLiteDatabase database, SyncNotErrorResponse news) throws ServiceException {
        List<CustomerDisplayFeature> customerDisplayFeaturesList = getNewsList(news, SyncEntityList.customerDisplayFeaturesList);
        Iterator iterator = customerDisplayFeaturesList.iterator();

        while (iterator.hasNext()) {
            CustomerDisplayFeature customerDisplayFeature = (CustomerDisplayFeature) iterator.next();
            this.logSerialized(customerDisplayFeature);
            // Features are saved as received, clock included, unlike the features nested in a
            // display.
            CustomerDisplayFeatureManager.INSTANCE.saveOrUpdate(customerDisplayFeature, database);
        }

    }
}
