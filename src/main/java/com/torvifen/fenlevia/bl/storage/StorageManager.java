/*
 * Writes the app's domain entities (bills, movements, stock, catalog, orders, payments, devices,
 * settings) to a SQLite database passed in by the caller. The usual path converts the entity into
 * a DAO record, queries the table by the entity's id, then updates the matching row or inserts a
 * new one. The update path uses a writer or adapter; many inserts call insertWithOnConflict with
 * CONFLICT_FAIL directly. Synchronized entities get their clock from resolveClock, which may
 * record a table in zero_clock_entity while a sync runs, and many catalog saves first ask
 * StorageUniqueValidator to accept the record. A single shared instance is stored in a static
 * field, and callers must set it through initialize or setInstance before getInstance works.
 */
package com.torvifen.fenlevia.bl.storage;

import dao.mapping.DaoConverter;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.barcode.sqlite.BarcodeSqliteReader;
import app.barcode.sqlite.BarcodeSqliteWriter;

import records.BarcodeFilter;

import app.db.sqlite.BillDdtSqliteWriter;
import app.db.sqlite.BillItemDao;
import app.db.sqlite.BillItemPromoManager;
import app.db.sqlite.BillItemPromoReader;
import app.db.sqlite.BillPromoSqliteReader;
import app.db.sqlite.BillSqliteDao;
import app.db.sqlite.DdtSqliteRetriever;
import app.db.sqlite.DocumentConnectionSqliteDao;
import app.db.sqlite.DocumentConnectionSqliteWriter;
import app.db.sqlite.IncomingMovementWriter;
import app.db.sqlite.OutgoingMovementReader;
import app.db.sqlite.OutgoingMovementWriter;
import app.db.sqlite.QuotationSqliteDao;
import app.db.sqlite.SqliteQuotationDao;
import app.db.sqlite.SqliteBillItemDao;
import app.db.sqlite.SqliteBillPromoDao;
import app.db.sqlite.SqliteBillRepository;

import app.db.filter.FenteMexItemCourseSkuCriteria;
import app.db.filter.SingleIdFilter;
import app.db.filter.OwnerFilter;

import app.billing.sync.BillItemConverter;
import app.billing.sync.BillPromoAdapter;
import app.billing.sync.OutgoingMovementRepository;

import app.catalog.StockStatusRepository;
import app.catalog.TaxLoader;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListImpl;
import com.torvifen.fenlevia.app.dal.settings.entity.DAOAdditionalCurrency;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSkuSupplierCode;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSupplier;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOSkuSupplierCodeImpl;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOSupplierImpl;
import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.app.db.settings.entity.CurrencyRoundingSettingValue;
import com.torvifen.fenlevia.app.db.settings.entity.Setting;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyFilterImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencySettingValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.CashFlowSettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.CurrencyRoundingSettingValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.CustomerDisplaySettingsImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.DebitCardsSettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.EInvoiceSettingValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.ExternalOrdersSettingsValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.ItemListSettingValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.LanguageSettingsListImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.OrdersSettingsValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.PaymentVisibilitySettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.ReconciliationEnabledSettingValueImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.RistoSettingImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingFilterImpl;
import com.torvifen.fenlevia.app.db.settings.entity.impl.WalletSettingsImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.BillItemFilter;
import com.torvifen.fenlevia.bl.bill.entity.DDT;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.Quotation;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DDTFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentConnectionFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.QuotationFilterImpl;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredBillInvoiceFilterImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredInvoiceBillFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriod;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingPeriodFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromoFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromoFilter;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillItemPromoFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillPromoFilterImpl;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.invoice.entity.impl.InvoiceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.RistoOutgoingMovement;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.RistoOutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.BillItemCourseSkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMexItem;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexItemFilterImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.poste.entity.impl.PosteConfigurationImpl;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummaryFilter;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.Tag;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.util.entity.enumeration.StorageResponseCode;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeFormat;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeType;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAOIncomingMovement;
import com.torvifen.fenlevia.dal.bill.entity.DAOOutgoingMovement;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOBillType;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemPromoImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillPromoImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODDTImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentConnectionImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOQuotationImpl;
import com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerChannel;
import com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerGender;
import com.torvifen.fenlevia.dal.customer.entity.impl.DAOCustomerImpl;
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredBillInvoiceImpl;
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredInvoiceBillImpl;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumbering;
import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;
import com.torvifen.fenlevia.dal.items.entity.DAOStockMovement;
import com.torvifen.fenlevia.dal.items.entity.DAOStockStatus;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOCategoryImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAODepartmentImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOItemImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOFenteMexItemOptionValueImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAORistoOutgoingMovementImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuImpl;
import com.torvifen.fenlevia.dal.managment.entity.impl.DAOUserImpl;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOBillItemCourseSkuImpl;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuImpl;
import com.torvifen.fenlevia.dal.organization.entity.impl.DAOOrganizationImpl;
import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMexItem;
import com.torvifen.fenlevia.dal.payment.device.entity.impl.DAOAlroVioImpl;
import com.torvifen.fenlevia.dal.payment.device.entity.impl.DAOAlroVioMapImpl;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstation;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstationBinding;
import com.torvifen.fenlevia.dal.postazioni.entity.impl.DAOWorkstationBindingImpl;
import com.torvifen.fenlevia.dal.postazioni.entity.impl.DAOWorkstationImpl;
import com.torvifen.fenlevia.dal.printer.entity.DAOPrinter;
import com.torvifen.fenlevia.dal.printer.entity.enumeration.DAOPrinterModel;
import com.torvifen.fenlevia.dal.printer.entity.impl.DAODepartmentPrinterMapImpl;
import com.torvifen.fenlevia.dal.printer.entity.impl.DAOPrinterImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOSalesAccount;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrder;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderSummary;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderImpl;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderItemImpl;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOTag;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOTagImpl;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOZeroClockEntityImpl;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;

import app.customer.query.CustomerSqliteQuery;
import app.customer.query.CustomerStore;

import app.filter.model.ReconciliationFilter;

import dataaccess.DataAccessException;

import app.mapper.DataAdapter;

import db.billinvoice.DeferredBillInvoiceReader;
import db.billinvoice.DeferredBillInvoiceWriter;
import db.billinvoice.SqliteDeferredInvoiceBillDao;
import db.billinvoice.InvoiceBillWriter;

import dao.mapping.EntityLoader;

import service.ServiceException;

import query.FieldSelection;

import db.invoice.InvoiceSqliteDao;
import db.invoice.SqliteInvoiceDao;

import app.dao2.BillItemOptionValueReader;
import app.dao2.BillItemOptionValueSqliteManager;
import app.dao2.CategoryQuery;
import app.dao2.CategorySqliteManager;
import app.dao2.DepartmentSqliteDao;
import app.dao2.DepartmentStore;
import app.dao2.ItemSqliteManager;
import app.dao2.OptionQuery;
import app.dao2.OptionSqliteManager;
import app.dao2.OptionValueRetriever;
import app.dao2.OptionValueWriter;
import app.dao2.FenteMexItemOptionValueRetriever;
import app.dao2.FenteMexItemOptionValueWriter;
import app.dao2.PresetVariationWriter;
import app.dao2.SQLiteSkuDao;
import app.dao2.SkuSqliteManager;
import app.dao2.SqliteItemRepository;
import app.dao2.StockConfigSqliteDao;
import app.dao2.StockMovementSqlReader;
import app.dao2.StockMovementStore;
import app.dao2.StockStatusRetriever;
import app.dao2.StockStatusTable;
import app.dao2.TaxDao;
import app.dao2.TaxSqliteRetriever;

import app.dal.filter.ItemSearchFilter;
import app.dal.filter.DepartmentFilter2;
import app.dal.filter.ItemDetailFilter;
import app.dal.filter.ItemStockFilter;
import app.dal.filter.DepartmentFilter3;
import app.dal.filter.SkuFilter2;
import app.dal.filter.FenteMexItemOptionValueFilter2;
import app.dal.filter.MovementFilter;
import filter.StockConfigFilter;
import app.dal.filter.VariantFilter;

import app.cache.sqlite.ItemListSqliteManager;
import app.cache.sqlite.ItemListSqliteRetriever;

import model.ItemListFilter2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Lombok;
import lombok.SneakyThrows;

import app.billitem.store.BillItemCourseSkuOptionValueTable;
import app.billitem.store.BillItemCourseSkuTable;
import app.billitem.store.FenteMexItemCourseSkuDao;
import app.billitem.store.FenteMexItemCourseSkuWriter;
import app.billitem.store.SqliteBillItemCourseSkuDao;
import app.billitem.store.SqliteBillItemCourseSkuOptionValueDao;

import filter.FenteMexItemCourseSkuFilter2;
import filter.FenteMexItemCourseSkuFilter;

import app.menu.BillItemCourseSkuLoader;

import app.documents2.DocumentNumberingPeriodWriter;
import app.documents2.DocumentNumberingWriter;

import app.loader.RecordLoader;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.database2.OrganizationSqlite;
import app.database2.SqliteOrganizationRetriever;

import app.context.ReconciliationCriteria;

import paging.PagedResult;

import app.fentemex.db.FenteMexItemReader;
import app.fentemex.db.FenteMexItemStore;

import app.db.payment.PaymentSqliteDao;
import app.db.payment.SqlitePaymentReader;

import app.device.db.AlroVioDao;
import app.device.db.AlroVioMapQuery;
import app.device.db.AlroVioMapUpdater;
import app.device.db.AlroVioUpdater;

import criteria.DeviceCriteria;
import criteria.DeviceMapCriteria;

import payment.mapping.PaymentRecordMapper;

import app.database.printer.DepartmentPrinterMapReader;
import app.database.printer.DepartmentPrinterMapWriter;
import app.database.printer.PrinterRetriever;
import app.database.printer.PrinterWriter;

import query2.SearchFilter;
import query2.SortOptions;

import app.receipt.sqlite.SqliteReceiptReader;
import app.receipt.sqlite.SqliteReceiptWriter;

import dal.reconciliation.sqlite.SalesAccountWriter;

import query.QueryResult;

import app.fenlevia.mapper.EntityMapper;

import app.sqlite.OrderItemSqlite;
import app.sqlite.OrderRetriever;
import app.sqlite.OrderSqlManager;
import app.sqlite.OrderSummaryQuery;
import ristodb.OrderSummaryWriter;
import app.sqlite.RistoTableStore;
import app.sqlite.SqliteOrderItemDao;
import fe.BaseHeaderFragment;

import filter.OrderFilter2;
import he.OrderItemFilter2;
import he.RistoTableFilter;

import app.fentemex.EntityQueryAdapter;
import app.fentemex.FenteMexItemMapper;

import app.ticket.SettingKey;

import currencydaoimpl.SqliteAdditionalCurrencyWriter;
import app.dal.sqlite.SqliteSettingDao;

import app.dal.sqlite2.SkuSupplierCodeReader;
import app.dal.sqlite2.SkuSupplierCodeStore;
import app.dal.sqlite2.SupplierSqliteDao;
import app.dal.sqlite2.SupplierWriter;

import app.filter2.SkuSupplierCodeFilter2;
import app.filter2.SupplierFilter2;

import app.dao.sqlite.TagSqliteRetriever;
import app.dao.sqlite.TagSqliteWriter;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.TagFilter;

import app.callbacks.PaymentListener;

import app.dao.provider.UserDbReader;
import app.dao.provider.UserDbWriter;

import app.dao.query.UserQuery;

import utils.AmountRounder;

import app.workstation.storage.SqliteBindingRetriever;
import app.workstation.storage.SqliteBindingUpdater;
import app.workstation.storage.WorkstationQuerier;
import app.workstation.storage.WorkstationUpdater;

import syncfilter.SyncFilter;
import syncfilter.WorkstationQueryFilter;

import app.sqlite.store.ZeroClockReader;
import app.sqlite.store.ZeroClockWriter;

import app.search.IdFilterArgs;

/**
 * Nearly every instance write method is synchronized on this object, so on one manager they run
 * one at a time; a save that calls another save re-enters the same monitor. The static helpers
 * upsertBill, getSettingValue, calculateRistoOutcomingQuantity and isWorkstationActive take no
 * lock. Each method builds its own readers and writers on the db argument and keeps none of them,
 * so the only state shared between calls is the static instance and the three injected
 * collaborators.
 */
@Singleton
public class StorageManager {

    /**
     * Holds the shared manager returned by getInstance. setInstance and initialize assign it only
     * while it is null. The field is public, though, so other code can assign it directly and skip
     * that first-wins rule.
     */
    public static StorageManager instance;

    /**
     * resolveClock reads this to see whether a sync is running when the caller does not keep the
     * entity's own clock. It must be set, by injection or initialize, before any save that passes
     * false as the keep flag.
     */
    @Inject
    SyncStatusManager mSyncStatusManager;

    /**
     * Supplies the clock for saveOutgoingMovement and saveStockMovement when the movement arrives
     * without one. resolveClock uses ClockManager's static state instead, not this field.
     */
    @Inject
    ClockManager mClockManager;

    /**
     * Receives any DataAccessException raised inside insertZeroClockEntity. That method reports
     * failures here instead of throwing, so the calling save carries on.
     */
    @Inject
    PaymentListener mExceptionTracker;

    @Inject
    public StorageManager() {
    }

    /**
     * The int argument is never read. It only gives initialize a constructor separate from the
     * injected one, and initialize then fills the collaborator fields by hand.
     */
    public StorageManager(int ignored) {
    }

    /**
     * Throws UnsupportedOperationException until initialize or setInstance has stored a manager.
     * calculateRistoOutcomingQuantity calls this to save orphan movements, so that path also needs
     * the singleton to be set first.
     */
    public static StorageManager getInstance() {
        if (instance == null)
            throw new UnsupportedOperationException("need initialization before call getInstance");
        return instance;
    }

    /**
     * The first non-null assignment wins. A later call with a different manager is ignored
     * silently, so the manager seen by getInstance is whichever was registered first. The
     * class-level lock stops two racing first calls from both assigning.
     */
    public synchronized static void setInstance(StorageManager manager) {
        if (instance == null)
            instance = manager;
    }

    /**
     * Builds a manager outside the injector and wires the clock manager, sync status manager and
     * error tracker by hand. If an instance already exists the call does nothing, even when the
     * arguments differ. The new manager is fully wired before it is published to the static field.
     */
    public synchronized static void initialize(ClockManager clockManager, SyncStatusManager  syncStatusManager, PaymentListener exceptionTracker) {
        if (instance == null) {
            StorageManager manager = new StorageManager(0);
            manager.mClockManager = clockManager;
            manager.mSyncStatusManager = syncStatusManager;
            manager.mExceptionTracker = exceptionTracker;
            instance = manager;
        }
    }

    /**
     * Loads the live setting row for the key and turns its stored value into a typed object. The
     * value is parsed as a JSON object and mapped onto the settings class that matches the key.
     * The Tspay key instead yields a list of strings. It returns null when no live row exists or
     * no branch matches. JSON parse and mapping errors become ServiceException, thrown unchecked
     * through Lombok even though no throws clause declares it.
     */
    @SneakyThrows
    public static Object getSettingValue(SQLiteDatabase db, SettingKey settingKey) {
        try {
            SqliteSettingDao settingDao = new SqliteSettingDao(db);
            androidx.navigation.DaoLoader settingLoader = new androidx.navigation.DaoLoader(settingDao);
            SettingFilterImpl filter = new SettingFilterImpl();
            // The query matches on settingKey.key, but the branches below compare
            // settingKey.toString(). A branch is taken only when toString yields that same key
            // string.
            filter.key = new String[]{settingKey.key};
            filter.live = Boolean.TRUE;
            QueryResult result = settingLoader.findSettings(filter);
            // When more than one live row shares the key, only the first record from the result
            // iterator is used in every branch below.
            if (result.getTotalCount().intValue() >= 1) {
                if (settingKey.toString().equals(SettingKey.ItemlistsEnabled.INSTANCE.key)) {
                    // The stored Setting value must be a JSON object string. JSONSerializer maps
                    // its fields onto ItemListSettingValueImpl, and a value that is not valid JSON
                    // raises JSONException, caught at the bottom.
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, ItemListSettingValueImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.AdditionalCurrenciesEnabled.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, AdditionalCurrencySettingValueImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.CurrencyRounding.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, CurrencyRoundingSettingValueImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.ReconciliationEnabled.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, ReconciliationEnabledSettingValueImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.EinvoiceToSdiSendingEnabled.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, EInvoiceSettingValueImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.ExternalOrdersSettings.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, ExternalOrdersSettingsValueImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.OrdersSettings.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, OrdersSettingsValueImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.PaymentsVisibility.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, PaymentVisibilitySettingImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.PostePay.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, PosteConfigurationImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.CashFlow.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, CashFlowSettingImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.DebitCards.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, DebitCardsSettingImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.Risto.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, RistoSettingImpl.class);
                }
                if (settingKey.toString().equals(SettingKey.CustomerDisplay.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, CustomerDisplaySettingsImpl.class);
                }
                // From the Language key onward the comparisons ignore case, while the earlier
                // branches use case-sensitive equals.
                if (settingKey.toString().equalsIgnoreCase(SettingKey.Language.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, LanguageSettingsListImpl.class);
                }
                if (settingKey.toString().equalsIgnoreCase(SettingKey.Wallet.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    return JSONSerializer.getInstance().fromJSON(object, WalletSettingsImpl.class);
                }
                // Tspay is read by hand with no mapped class. The value must hold a "settings"
                // object with a "sourceTypes" array. For example,
                // {"settings":{"sourceTypes":["A","B"]}} returns a list of "A" and "B".
                if (settingKey.toString().equalsIgnoreCase(SettingKey.Tspay.INSTANCE.key)) {
                    JSONObject object = new JSONObject(((Setting) result.getRecords().iterator().next()).getValue());
                    if (object.has("settings")) {
                        JSONObject jsonObject = object.getJSONObject("settings");
                        if (jsonObject.has("sourceTypes")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("sourceTypes");
                            ArrayList<String> list = new ArrayList<>();
                            // Copies the array elements in order into a new ArrayList. An empty
                            // array gives an empty list, not null.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(jsonArray.getString(i));
                            }
                            return list;
                        }
                    }
                    // Reached when "settings" or "sourceTypes" is missing, so callers cannot tell
                    // a missing Tspay structure from a missing setting row.
                    return null;
                }
            }
            // Also reached when rows exist but the key matched none of the branches above, so a
            // known row with an unhandled key still returns null.
            return null;
        } catch (JSONException e) {
            // sneakyThrow rethrows the checked ServiceException without a throws clause. Callers
            // such as saveOrderSummary therefore get ServiceException at runtime even though the
            // compiler does not require them to handle it.
            throw Lombok.sneakyThrow(new ServiceException(e));
        } catch (JSONSerializerException e) {
            throw Lombok.sneakyThrow(new ServiceException(e));
        }
    }

    /**
     * Converts the bill with toDAOBillImpl and hands it to upsertBill with a reader and writer on
     * the same db. No clock is resolved here; the clock and lastUpdate already on the bill are
     * written as they are.
     */
    public final synchronized void saveBill(Bill bill, SQLiteDatabase db) throws ServiceException {
        BillSqliteDao billSqliteDao = new BillSqliteDao(db);
        upsertBill(new SqliteBillRepository(db), billSqliteDao, toDAOBillImpl(bill), bill);
    }

    /**
     * Looks the bill up by id and updates when exactly one row matches, otherwise inserts. The
     * same criteria object serves as the query and as the update filter; its fenteMexItemIds field
     * carries the bill id. The domain bill supplies only the id, and the DAO supplies every
     * written value.
     */
    public static void upsertBill(SqliteBillRepository billReader, BillSqliteDao billWriter, DAOBillImpl daoBill, Bill bill) throws ServiceException {
        FenteMexItemCourseSkuCriteria billFilter = new FenteMexItemCourseSkuCriteria();
        billFilter.fenteMexItemIds = new String[] {bill.getId()};
        try {
            PagedResult result = billReader.queryBills(null, null,  billFilter);
            // Only a count of exactly 1 takes the update path. A count of zero, and also a count
            // of two or more, goes to insert.
            if (result.totalCount.intValue() == 1)
                billWriter.update(billFilter, daoBill);
            else billWriter.insert(daoBill);
        } catch (DataAccessException e) {
            // Wraps the data-layer failure so callers of saveBill see only ServiceException.
            throw new ServiceException(e);
        }
    }

    /**
     * Maps the domain bill field by field onto a DAOBillImpl. Enums are converted by name with
     * valueOf, so each domain enum constant must have a DAO constant with the same name, or
     * IllegalArgumentException is thrown. DDT and quotation are stored as their ids. The order
     * document id is kept only when billType is ORDER. Boolean.TRUE is passed after sdiStatus
     * whatever the bill holds.
     */
    public static DAOBillImpl toDAOBillImpl(Bill bill) {
        DAOBillImpl daoBill = new DAOBillImpl(bill.getId(),
                bill.getUserType() != null ? DAOUserType.valueOf(bill.getUserType().toString()) : null,
                bill.getIdUserFO(), bill.getIdUserApp(), bill.getIdOrganization(), bill.getAmount(), bill.getChange(),
                bill.getDescription(), bill.getDate(), bill.getDatetime(), bill.getIdFidelityIdentifier(),
                bill.getIdFidelityAccount(),
                bill.getFidelitySystem() != null ? DAOFidelitySystem.valueOf(bill.getFidelitySystem().toString()) : null,
                bill.getDocument(), bill.getIdOrderSummary(), bill.getIdCustomer(), bill.getIdRecipientSalesPoint(),
                bill.getTaxFree(),
                bill.getBillType() != null ? DAOBillType.valueOf(bill.getBillType().toString()) : null, bill.getNote(),
                bill.getDdt() != null ? bill.getDdt().getId() : null,
                bill.getBillType() != null && bill.getBillType() == BillType.ORDER && bill.getDocumentOrder() != null
                        ? bill.getDocumentOrder().getId() : null,
                bill.getQuotation() != null ? bill.getQuotation().getId() : null, bill.getIdDevice(),
                bill.getEInvoiceStatus(), bill.getSdiStatus(), Boolean.TRUE, bill.getIdDocumentReason(),
                bill.getExternalId(), bill.getIdWorkShift(), bill.getEmail(), bill.getClock(), bill.getLastUpdate(),
                bill.getLive());
        return daoBill;
    }

    /**
     * Inserts with no lookup first, unlike saveOutgoingMovement. Whether a second call with the
     * same id fails or adds a row is decided by the writer and the table.
     */
    public final synchronized void saveIncomingMovement(IncomingMovement incomingMovement, SQLiteDatabase db) throws ServiceException {
        IncomingMovementWriter incomingMovementWriter = new IncomingMovementWriter(db);
        // DataAdapter wraps the writer, and its target field is cast back to
        // IncomingMovementWriter to reach insert. The cast holds only because this exact writer
        // was just passed in.
        DataAdapter adapter = new DataAdapter(incomingMovementWriter, 15);
        try {
            DAOIncomingMovement daoIncomingMovement = DataAdapter.toDaoIncomingMovement(incomingMovement);
            ((IncomingMovementWriter) adapter.target).insert(daoIncomingMovement);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Insert-only counterpart for outgoing movements. saveOutgoingMovement calls it after finding
     * no row with the id, and it can also be called directly.
     */
    public final synchronized void insertOutgoingMovement(SQLiteDatabase db, OutgoingMovement movement) throws ServiceException {
        OutgoingMovementWriter outgoingMovementWriter = new OutgoingMovementWriter(db);
        DataAdapter adapter = new DataAdapter(outgoingMovementWriter, 16);
        try {
            DAOOutgoingMovement daoOutgoingMovement = DataAdapter.toDaoOutgoingMovement(movement);
            ((OutgoingMovementWriter) adapter.target).insert(daoOutgoingMovement);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Forwards the filter, entity and field selection to DataAdapter.saveOutgoingMovement, which
     * performs the update. saveOutgoingMovement passes null fields; the adapter decides which
     * columns null selects.
     */
    public final synchronized void updateOutgoingMovement(OutgoingMovement outgoingMovement, FieldSelection fields, OutgoingMovementFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        OutgoingMovementWriter outgoingMovementWriter = new OutgoingMovementWriter(db);
        new DataAdapter(outgoingMovementWriter, 16).saveOutgoingMovement(filter, outgoingMovement, fields);
    }

    /**
     * Stamps the movement and then upserts it by id. An existing clock is kept, and a missing one
     * comes from mClockManager. lastUpdate is always reset to now. The caller's object is changed
     * in place, so it keeps the stamped clock and time after the call.
     */
    public final synchronized void saveOutgoingMovement(SQLiteDatabase db, OutgoingMovement movement) throws ServiceException {
        OutgoingMovementReader outgoingMovementReader = new OutgoingMovementReader(db);
        OutgoingMovementRepository outgoingMovementLoader = new OutgoingMovementRepository(outgoingMovementReader);
        if (movement.getClock() == null)
            movement.setClock(mClockManager.getClock());
        movement.setLastUpdate(new Date());
        OutgoingMovementFilterImpl filter = new OutgoingMovementFilterImpl();
        filter.ids = new String[]{movement.getId()};
        // Any positive count takes the update path, unlike the many saves below that require
        // exactly one. Duplicate rows are all updated through the id filter.
        if (outgoingMovementLoader.searchOutgoingMovements(null, filter).getTotalCount().intValue() > 0) {
            updateOutgoingMovement(movement, null, filter, db);
        } else {
            insertOutgoingMovement(db, movement);
        }
    }

    /**
     * Updates the stock status if it already exists, otherwise inserts it with zero deltas.
     */
    public final synchronized void saveStockStatus(StockStatus stockStatus, SQLiteDatabase db) throws ServiceException {
        StockStatusRetriever retriever = new StockStatusRetriever(db);
        StockStatusRepository repository = new StockStatusRepository(retriever);
        // resolveClock with TRUE returns the status's own clock, unboxed to long. A stock status
        // with a null clock therefore throws NullPointerException here, before any query.
        stockStatus.setClock(resolveClock(Boolean.TRUE, stockStatus, db, "stock_status"));
        stockStatus.setLastUpdate(new Date());
        StockStatusFilterImpl filter = new StockStatusFilterImpl();
        filter.ids = new String[]{stockStatus.getId()};
        // The fetched record is read up to five times below through a fresh iterator each time.
        // That works because every read takes the first element again.
        QueryResult result = repository.fetchStockStatuses(null, null, filter);
        if (result.getTotalCount().intValue() > 0) {
            // Null deltas take the stored values, so a partial update does not wipe them. For
            // example, if stockLevelDelta is null and the stored row has 5, the update writes 5. A
            // non-null incoming value, even zero, replaces the stored one.
            if (stockStatus.getStockLevelDelta() == null)
                stockStatus.setStockLevelDelta(((StockStatus) result.getRecords().iterator().next()).getStockLevelDelta());
            if (stockStatus.getIncomingQuantityDelta() == null)
                stockStatus.setIncomingQuantityDelta(((StockStatus) result.getRecords().iterator().next()).getIncomingQuantityDelta());
            if (stockStatus.getOutgoingQuantityDelta() == null)
                stockStatus.setOutgoingQuantityDelta(((StockStatus) result.getRecords().iterator().next()).getOutgoingQuantityDelta());
            if (stockStatus.getRistoOutcomingQuantity() == null)
                stockStatus.setRistoOutcomingQuantity(((StockStatus) result.getRecords().iterator().next()).getRistoOutcomingQuantity());
            // When a status goes from not live to live, the risto quantity is recomputed from
            // risto_outgoing_movement. This replaces whatever was copied or given just above.
            // getLive on either side must be non-null or unboxing throws.
            if (stockStatus.getLive() && !((StockStatus) result.getRecords().iterator().next()).getLive()) {
                stockStatus.setRistoOutcomingQuantity(calculateRistoOutcomingQuantity(stockStatus, db));
            }
            // Null fields leave the column choice to DaoConverter.selectFields. The filter is the
            // same id filter used for the lookup.
            updateStockStatusRow(stockStatus, null, filter, db);
        } else if (result.getTotalCount().intValue() == 0) {
            // Records stock_status in zero_clock_entity before the first row is inserted. That
            // helper adds the marker only once per table and reports its own failures instead of
            // throwing.
            insertZeroClockEntity(db, "stock_status");
            stockStatus.setStockLevelDelta(BigDecimal.ZERO);
            stockStatus.setIncomingQuantityDelta(BigDecimal.ZERO);
            stockStatus.setOutgoingQuantityDelta(BigDecimal.ZERO);
            //just double check if there are ristoOutcomingQuantity stored for some reason into daoristo_outgoing_movements
            stockStatus.setRistoOutcomingQuantity(calculateRistoOutcomingQuantity(stockStatus, db));
            // The caller's StockStatus now holds the zero deltas and the computed risto quantity,
            // since the setters above change it in place.
            insertStockStatus(stockStatus, db);
        }
    }

    /**
     * Converts the movement, the filter and the field selection through DaoConverter, then updates
     * through the same StockMovementStore instance that the converter wraps.
     */
    public final synchronized void updateStockMovement(StockMovement stockMovement, FieldSelection fields, StockMovementFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        StockMovementStore stockMovementWriter = new StockMovementStore(db);
        DaoConverter dataAdapter = new DaoConverter(stockMovementWriter, 7);
        try {
            DAOStockMovement daoStockMovement = DaoConverter.toDaoStockMovement(stockMovement);
            stockMovementWriter.update(DaoConverter.toStockMovementFilterData(filter), daoStockMovement, dataAdapter.selectFields(fields));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Same stamping and upsert as saveOutgoingMovement: the clock comes from mClockManager when
     * missing, lastUpdate is set to now, and any positive count updates.
     */
    public final synchronized void saveStockMovement(SQLiteDatabase db, StockMovement stockMovement) throws ServiceException {
        StockMovementSqlReader stockMovementReader = new StockMovementSqlReader(db);
        androidx.navigation.DaoLoader h = new androidx.navigation.DaoLoader(stockMovementReader);
        if (stockMovement.getClock() == null)
            stockMovement.setClock(mClockManager.getClock());
        stockMovement.setLastUpdate(new Date());
        StockMovementFilterImpl filter = new StockMovementFilterImpl();
        filter.ids = new String[]{stockMovement.getId()};
        if (h.findStockMovements(null, filter).getTotalCount().intValue() > 0) {
            updateStockMovement(stockMovement, null, filter, db);
        } else {
            insertStockMovement(db, stockMovement);
        }
    }

    /**
     * Plain insert with no lookup. saveStockMovement calls it only after finding no row, but
     * direct callers get whatever the store does with an existing id.
     */
    public final synchronized void insertStockMovement(SQLiteDatabase db, StockMovement stockMovement) throws ServiceException {
        StockMovementStore stockMovementSqliteDao = new StockMovementStore(db);
        try {
            stockMovementSqliteDao.insert(DaoConverter.toDaoStockMovement(stockMovement));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Deletes the rows matching the filter after DataAdapter converts it into the writer's form.
     * Which rows an empty filter removes is decided by the writer.
     */
    public final synchronized void removeIncomingMovements(IncomingMovementFilterImpl incomingMovementFilter, SQLiteDatabase db) throws ServiceException {
        IncomingMovementWriter incomingMovementWriter = new IncomingMovementWriter(db);
        DataAdapter dataAdapter = new DataAdapter(incomingMovementWriter, 15);
        try {
            incomingMovementWriter.delete(dataAdapter.toIncomingMovementDto(incomingMovementFilter));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Update counterpart of saveIncomingMovement. The filter and the field selection both go
     * through the adapter, and a failure becomes ServiceException.
     */
    public final synchronized void updateIncomingMovement(IncomingMovement incomingMovement, FieldSelection fields, IncomingMovementFilterImpl incomingMovementFilter, SQLiteDatabase db) throws ServiceException {
        IncomingMovementWriter incomingMovementWriter = new IncomingMovementWriter(db);
        DataAdapter dataAdapter = new DataAdapter(incomingMovementWriter, 15);
        try {
            DAOIncomingMovement daoIncomingMovement = DataAdapter.toDaoIncomingMovement(incomingMovement);
            ((IncomingMovementWriter) dataAdapter.target).update(dataAdapter.toIncomingMovementDto(incomingMovementFilter), daoIncomingMovement, dataAdapter.selectFieldsByKind(fields));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Deletes every risto outgoing movement recorded for one sku id, through app.dao2's writer.
     * Unlike most methods here, DataAccessException is thrown as is, not wrapped.
     */
    public final synchronized void deleteRistoOutgoingMovements(SQLiteDatabase db, String idSku) throws DataAccessException {
        app.dao2.OutgoingMovementWriter outgoingMovementWriter = new app.dao2.OutgoingMovementWriter(db);
        MovementFilter qf = new MovementFilter();
        qf.idSkus = new String[]{idSku};
        outgoingMovementWriter.delete(qf);
    }

    /**
     * Upserts one risto outgoing movement by id. Fields are copied one by one into the DAO. An
     * existing row is updated through the dao2 writer, and a new one is inserted with
     * CONFLICT_FAIL. calculateRistoOutcomingQuantity reaches this through the singleton to attach
     * orphan movements to a stock status.
     */
    public final synchronized void saveRistoOutgoingMovement(RistoOutgoingMovement ristoOutgoingMovement, SQLiteDatabase db) throws DataAccessException {
        app.dao2.OutgoingMovementWriter outgoingMovementWriter = new app.dao2.OutgoingMovementWriter(db);
        app.dao2.OutgoingMovementReader outgoingMovementReader = new app.dao2.OutgoingMovementReader(db);

        DAORistoOutgoingMovementImpl daoRistoOutgoingMovement = new DAORistoOutgoingMovementImpl();
        daoRistoOutgoingMovement.id = ristoOutgoingMovement.getId();
        daoRistoOutgoingMovement.idOrder = ristoOutgoingMovement.getIdOrder();
        daoRistoOutgoingMovement.idStockStatus = ristoOutgoingMovement.getIdStockStatus();
        daoRistoOutgoingMovement.idSku = ristoOutgoingMovement.getIdSku();
        daoRistoOutgoingMovement.datetime = ristoOutgoingMovement.getDatetime();
        daoRistoOutgoingMovement.quantity = ristoOutgoingMovement.getQuantity();
        daoRistoOutgoingMovement.date = ristoOutgoingMovement.getDate();
        // The clock is always written as -1 here, whatever the movement carries; resolveClock is
        // not used for this table.
        daoRistoOutgoingMovement.setLive(ristoOutgoingMovement.getLive()).setLastUpdate(ristoOutgoingMovement.getLastUpdate()).setClock(-1L);

        MovementFilter qf = new MovementFilter();
        qf.ids = new String[]{ristoOutgoingMovement.getId()};
        PagedResult pr = outgoingMovementReader.query(null, null, qf);
        // Any positive count updates every row matching the id filter. Only an empty result
        // inserts.
        if (pr.totalCount.intValue() > 0) {
            outgoingMovementWriter.update(qf, daoRistoOutgoingMovement);
        } else {
            System.currentTimeMillis();
            try {
                // The writer's static mapper builds the column values, so the inserted columns
                // match what the writer would use for its own inserts.
                ContentValues values = app.dao2.OutgoingMovementWriter.toContentValues(daoRistoOutgoingMovement);
                try {
                    // With CONFLICT_FAIL a constraint violation
                    // stops this statement but keeps changes already made by earlier statements.
                    db.insertWithOnConflict("risto_outgoing_movement", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    // insertWithOnConflict throws on a constraint failure. Wrapping every
                    // Throwable lets callers catch one DataAccessException whatever the cause.
                    throw new DataAccessException(e);
                }
            } finally {
                // The check has no effect on what is written.
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Sums the quantities of risto outgoing movements for the sku linked to a live stock status.
     * Movements with no stock status id are first linked to this status and saved. The result is
     * zero when the status is not live, or when the live stock config lookup does not return
     * exactly one row. For example, with movements of 2 and 3 plus an orphan of 1.5, the orphan
     * gets this status's id and the result is 6.5.
     */
    public static BigDecimal calculateRistoOutcomingQuantity(StockStatus stockStatus, SQLiteDatabase db) {
        BigDecimal value = BigDecimal.ZERO;
        try {
            if (stockStatus.getLive()) {
                StockConfigSqliteDao stockConfigSqliteDao = new StockConfigSqliteDao(db);
                StockConfigFilter filter = new StockConfigFilter();
                // The stock config is looked up with the stock status id, so the two tables are
                // matched by sharing one id.
                filter.ids = new String[] {stockStatus.getId()};
                filter.live = Boolean.TRUE;
                QueryResult result = stockConfigSqliteDao.find(null, null, filter);
                // Zero live configs, or several, skip the loop and leave the value at zero.
                if (result.records.size() == 1) {
                    DAOStockConfig daoStockConfig = (DAOStockConfig) result.records.iterator().next();
                    String[] idSkus = {daoStockConfig.getIdSku()};
                    app.dao2.OutgoingMovementReader outgoingMovementReader = new app.dao2.OutgoingMovementReader(db);
                    androidx.navigation.DaoLoader hOutgoing = new androidx.navigation.DaoLoader(outgoingMovementReader);
                    RistoOutgoingMovementFilterImpl filterOut = new RistoOutgoingMovementFilterImpl();
                    filterOut.idSkus = idSkus;
                    // Movements are selected by sku alone, so the sum takes in every movement the
                    // loader returns for that sku, whatever status they carry.
                    for (RistoOutgoingMovement ristoOutgoingMovement : (Collection<RistoOutgoingMovement>) hOutgoing.findOutgoingMovements(filterOut).getRecords()) {
                        if (ristoOutgoingMovement.getIdStockStatus() == null) {
                            ristoOutgoingMovement.setIdStockStatus(stockStatus.getId());
                            // This goes through getInstance because the method is static. An unset
                            // singleton throws UnsupportedOperationException, which the catch
                            // blocks below do not handle, so it reaches the caller.
                            StorageManager.getInstance().saveRistoOutgoingMovement(ristoOutgoingMovement, db);
                        }
                        // getQuantity must be non-null, since BigDecimal.add on null throws
                        // NullPointerException, which also escapes the catch blocks.
                        value = value.add(ristoOutgoingMovement.getQuantity());
                    }
                }
            }
        } catch (ServiceException e) {
            // A ServiceException or DataAccessException is printed and the sum built so far is
            // returned. The caller cannot tell a partial total from a complete one.
            e.printStackTrace();
        } catch (DataAccessException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Builds a filter on the status's own id and delegates, so only that row is updated with the
     * chosen fields.
     */
    public final synchronized void updateStockStatus(StockStatus stockStatus, FieldSelection fields, SQLiteDatabase db) throws ServiceException {
        StockStatusFilterImpl filterById = new StockStatusFilterImpl();
        filterById.ids = new String[]{stockStatus.getId()};
        updateStockStatusRow(stockStatus, fields, filterById, db);
    }

    /**
     * Updates the rows matching the filter with the selected fields. No clock or lastUpdate is set
     * here; callers stamp the entity first, as saveStockStatus does.
     */
    public final synchronized void updateStockStatusRow(StockStatus stockStatus, FieldSelection fields, StockStatusFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        StockStatusTable daoStockStatus = new StockStatusTable(db);
        DaoConverter adapter = new DaoConverter(daoStockStatus, 8);
        try {
            DAOStockStatus daoEntity = DaoConverter.toDaoStockStatus(stockStatus);
            daoStockStatus.update(DaoConverter.toStockStatusFilterData(filter), daoEntity, adapter.selectFields(fields));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * inser the stock status row into database
     */
    public final synchronized void insertStockStatus(StockStatus stockStatus, SQLiteDatabase db) throws ServiceException {
        StockStatusTable daoStockStatus = new StockStatusTable(db);
        try {
            DAOStockStatus daoEntity = DaoConverter.toDaoStockStatus(stockStatus);
            // Inserts with no lookup; saveStockStatus makes the existence check before calling.
            daoStockStatus.insert(daoEntity);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Upserts a customer by id after checking it with StorageUniqueValidator. If the validator
     * rejects the record, the method returns without writing or throwing, so the caller cannot
     * tell a rejected save from a successful one. An existing single row is updated with null
     * fields. A missing row is inserted with CONFLICT_FAIL, and two or more matches write nothing.
     */
    public final synchronized void saveCustomer(Customer customer, SQLiteDatabase db) throws DataAccessException {
        CustomerSqliteQuery daoCustomerQuery = new CustomerSqliteQuery(db);
        CustomerStore daoCustomerSqliteManager = new CustomerStore(db);
        // TRUE makes resolveClock return the customer's own clock, so the customer must carry a
        // non-null clock.
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;
        long clock = resolveClock(keepLiveForVerifyingSynchronization, customer, db, "customer");

        // The local flag uses an explicit value when present and is otherwise true whenever an
        // idSalesPoint is set. For example, local null with a sales point id gives true. Enum
        // fields are converted by name, and a null enum stays null.
        DAOCustomerImpl daoCustomer = new DAOCustomerImpl(
                customer.getId(),
                customer.getIdOrganization(),
                customer.getName(),
                customer.getDateOfBirth(),
                (customer.getGender() != null) ? DAOCustomerGender.valueOf(customer.getGender().toString()) : null,
                customer.getVatNumber(),
                customer.getTaxCode(),
                customer.getStreet(),
                customer.getCity(),
                customer.getZipcode(),
                customer.getDistrict(),
                customer.getCountry(),
                customer.getPhoneNumber(),
                customer.getEmail(),
                customer.getVariation1(),
                customer.getVariation2(),
                customer.getVariation3(),
                customer.getVariation4(),
                customer.getNote(),
                customer.getActivationDate(),
                (customer.getActivationChannel() != null) ? DAOCustomerChannel.valueOf(customer.getActivationChannel().toString()) : null,
                customer.getExternalId(),
                (customer.getLocal() != null ? customer.getLocal() : customer.getIdSalesPoint() != null),
                customer.getIdSalesMode(),
                customer.getBankAccountHolder(),
                customer.getBankAccountInstitute(),
                customer.getBankAccountIBAN(),
                customer.getLotteryCode(),
                clock,
                customer.getLastUpdate(),
                customer.getLive());

        // The uniqueness check runs before the existence lookup, so a duplicate is dropped whether
        // it would have been an insert or an update.
        if (!StorageUniqueValidator.validateCustomer(db, daoCustomer).getResult())
            return;

        ReconciliationFilter qf = new ReconciliationFilter();
        qf.ids = new String[] {customer.getId()};

        PagedResult pr = daoCustomerQuery.query(null, null, qf);

        if (pr.totalCount.intValue() == 1)
            daoCustomerSqliteManager.update(qf, daoCustomer, null);
        else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = CustomerStore.toContentValues(daoCustomer);
                try {
                    db.insertWithOnConflict("customer", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }

        new StorageResponseImpl().setResult(keepLiveForVerifyingSynchronization);
    }

    /**
     * Chooses the clock to store. With the keep flag true it returns the entity's own clock, which
     * must not be null. With the flag false and no sync running, it uses the entity's clock or,
     * when that is null, the client clock from ClockManager's state in db. With the flag false
     * during a sync, it marks the table in zero_clock_entity and returns 0.
     */
    public final long resolveClock(Boolean keepLiveForVerifyingSynchronization, SynchronizedEntity synchronizedEntity, SQLiteDatabase db, String tableName) {
        boolean isInUpdateProcedure = keepLiveForVerifyingSynchronization;
        long clock;

        if (!isInUpdateProcedure) {
            // mSyncStatusManager must be set here. A manager built with the int constructor and
            // never initialized throws NullPointerException on this path.
            if (!mSyncStatusManager.isSyncing())
                clock = synchronizedEntity.getClock() == null ?
                        ClockManager.getClockState(db).getClientClock() :
                        synchronizedEntity.getClock();
            else {
                // The marker for tableName is inserted at most once. A failure is sent to
                // mExceptionTracker, and the returned clock is still 0.
                insertZeroClockEntity(db, tableName);
                clock = 0L;
            }
        } else {
            // Unboxes the entity's Long, so a null clock throws NullPointerException here rather
            // than falling back to the client clock.
            clock = synchronizedEntity.getClock();
        }
        return clock;
    }

    /**
     * Upserts an item by id. A rejection by StorageUniqueValidator raises ServiceException with
     * "CONSTRAINT NOT SATISFIED" instead of returning silently. An update leaves out some list and
     * sale columns. An insert forces enableForDelivery to false. Two or more matching rows write
     * nothing.
     */
    public final synchronized void saveItem(Item item, SQLiteDatabase db) throws ServiceException, DataAccessException {
        ItemSqliteManager daoItemSqliteManager = new ItemSqliteManager(db);
        SqliteItemRepository daoItemQuery = new SqliteItemRepository(db);
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;
        long clock = resolveClock(keepLiveForVerifyingSynchronization, item, db, "item");

        DAOItemImpl daoItem = new DAOItemImpl(
                item.getId(),
                item.getDescription(),
                item.getDescriptionLabel(),
                item.getIdDepartment(),
                item.getIdCategory(),
                (item.getStarred() != null) ? item.getStarred() : false,
                item.getImage(), item.getSoldByWeight(), item.getDefaultTare(),
                item.getMultivariant(),
                (item.getLocal() != null ? item.getLocal() : item.getIdSalesPoint() != null),
                item.getExternalId(), item.getPosition(),
                item.getMenu(), item.getColor(),
                item.getRistoEnabled(), item.getInItemList(), item.getDescriptionExtended(),
                item.getEnableForSale(),
                null,
                item.getSalable(),
                item.getEnableForECommerce(), item.getEnableForMobileCommerce(), item.getEnableForSelfOrderMenu(), item.getEnableForKiosk(),
                item.getComposition(), item.getSoldOnlyInComposition(),
                item.getLocalizedDescription(), item.getLocalizedDescriptionLabel(), item.getLocalizedDescriptionExtended(),
                clock,
                item.getLastUpdate(),
                item.getLive());

        if (!StorageUniqueValidator.validateItem(db, daoItem).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        ItemDetailFilter qf = new ItemDetailFilter();
        qf.ids = new String[]{item.getId()};

        PagedResult pr = daoItemQuery.retrieve(null, null, null, qf);
        if (pr.totalCount.intValue() == 1) {
            FieldSelection fields = new FieldSelection();
            // "*" set to TRUE selects every field, and the entries set to FALSE then drop
            // inItemList, salable and visibleInItemList from the update, so a catalog save leaves
            // those stored values alone.
            fields.put("*", keepLiveForVerifyingSynchronization);
            fields.put("inItemList", Boolean.FALSE);
            fields.put("salable", Boolean.FALSE);
            fields.put("visibleInItemList", Boolean.FALSE);

            daoItemSqliteManager.update(qf, daoItem, fields);

        } else if (pr.totalCount.intValue() == 0) {
            // Only new rows get enableForDelivery false. The update path does not set it, and the
            // field selection above does not touch it either.
            daoItem.enableForDelivery = Boolean.FALSE;
            System.currentTimeMillis();
            try {
                ContentValues values = ItemSqliteManager.toContentValues(daoItem);
                try {
                    db.insertWithOnConflict("item", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts an item list by id after validation, which throws on rejection. The writer is
     * configured through its database and tableName fields instead of a constructor. lastUpdate is
     * always now rather than the list's own value.
     */
    public final synchronized void saveItemList(ItemList itemList, SQLiteDatabase db) throws  ServiceException, DataAccessException {
        ItemListSqliteManager itemListSqliteManager = new ItemListSqliteManager();
        itemListSqliteManager.database = db;
        itemListSqliteManager.tableName = "item_list";

        ItemListSqliteRetriever itemListSqliteRetriever = new ItemListSqliteRetriever(db);
        long clock = resolveClock(Boolean.TRUE, itemList, db, "item_list");

        DAOItemListImpl daoItemList = new DAOItemListImpl();
        daoItemList.id = itemList.getId();
        daoItemList.description = itemList.getDescription();
        daoItemList.lockedPrices = itemList.getLockedPrices();
        daoItemList.externalId = itemList.getExternalId();
        // setLive, setLastUpdate and setClock are chained on the DAO, each returning the object
        // for the next call.
        daoItemList.setLive(itemList.getLive()).setLastUpdate(new Date()).setClock(clock);

        if (!StorageUniqueValidator.validateItemList(daoItemList, db).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        ItemListFilter2 qf = new ItemListFilter2();
        qf.ids = new String[]{itemList.getId()};

        PagedResult qr = itemListSqliteRetriever.query(null, null, qf);
        // Exactly one match updates through the same id filter, zero inserts, and any higher count
        // writes nothing.
        if (qr.totalCount.intValue() == 1) {
            itemListSqliteManager.update(qf, daoItemList);
        } else if (qr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = ItemListSqliteManager.toContentValues(daoItemList);
                try {
                    db.insertWithOnConflict("item_list", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a printer by id with no uniqueness check. The keep flag comes from the caller, so
     * the clock may be the printer's own, the client clock, or 0 during a sync. Any positive count
     * updates; only zero inserts.
     */
    public final synchronized void savePrinter(boolean keepLiveForVerifyingSynchronization, Printer printer, SQLiteDatabase db) throws DataAccessException {
        PrinterWriter daoPrinterSqliteManager = new PrinterWriter();
        daoPrinterSqliteManager.database = db;
        daoPrinterSqliteManager.tableName = "printer";

        PrinterRetriever daoPrinterQuery = new PrinterRetriever(db);
        long clock = resolveClock(keepLiveForVerifyingSynchronization, printer, db, "printer");

        DAOPrinterImpl d = new DAOPrinterImpl();
        d.id = printer.getId();
        d.description = printer.getDescription();
        // The model is converted by name, so a printer with a null model throws
        // NullPointerException, and an unknown name throws IllegalArgumentException.
        d.model = DAOPrinterModel.valueOf(printer.getModel().toString());
        d.config = printer.getConfig();

        DAOPrinter daoPrinter = (DAOPrinter) d.setLive(printer.getLive()).setLastUpdate(new Date()).setClock(clock);

        filter.PrinterFilter qf = new filter.PrinterFilter();
        qf.ids = new String[]{printer.getId()};
        SortOptions readFilter = new SortOptions();
        // The lookup reads through a SortOptions carrying the same ids array as the PrinterFilter
        // used for the update, so both address the same printer id.
        readFilter.ids = qf.ids;

        int result = daoPrinterQuery.retrieve(null, null, readFilter).totalCount.intValue();
        if (result > 0) {
            daoPrinterSqliteManager.update(qf, daoPrinter);
        } else {
            System.currentTimeMillis();
            try {
                ContentValues values = PrinterWriter.toContentValues(daoPrinter);
                try {
                    db.insertWithOnConflict("printer", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts the department-to-printer mapping after validation, which throws on rejection. The
     * keep flag and the lastUpdate come from the caller and the entity. Exactly one match updates,
     * zero inserts, and more writes nothing.
     */
    public final synchronized void saveDepartmentPrinterMap(boolean keepLiveForVerifyingSynchronization, DepartmentPrinterMap departmentPrinter, SQLiteDatabase db) throws  ServiceException, DataAccessException {
        DepartmentPrinterMapWriter daoDepartmentPrinterMapWriter = new DepartmentPrinterMapWriter(db);
        DepartmentPrinterMapReader daoDepartmentPrinterMapQuery = new DepartmentPrinterMapReader(db);
        long clock = resolveClock(keepLiveForVerifyingSynchronization, departmentPrinter, db, "department_printer_map");

        DAODepartmentPrinterMapImpl daoDepartmentPrinterMap = new DAODepartmentPrinterMapImpl();
        daoDepartmentPrinterMap.id = departmentPrinter.getId();
        daoDepartmentPrinterMap.idDepartment = departmentPrinter.getIdDepartment();
        daoDepartmentPrinterMap.idPrinter = departmentPrinter.getIdPrinter();
        daoDepartmentPrinterMap.value = departmentPrinter.getValue();
        daoDepartmentPrinterMap.setLive(departmentPrinter.getLive()).setLastUpdate(departmentPrinter.getLastUpdate()).setClock(clock);

        if (!StorageUniqueValidator.validateDepartmentPrinterMap(daoDepartmentPrinterMap, db).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        SearchFilter qf = new SearchFilter();
        // The mapping id is passed as the SearchFilter query text, and that same filter is reused
        // for the update. Which rows it matches depends on how the reader and writer read that
        // query.
        qf.query = departmentPrinter.getId();

        PagedResult qr = daoDepartmentPrinterMapQuery.query(null, null, qf);

        if (qr.totalCount.intValue() == 1)
            daoDepartmentPrinterMapWriter.update(qf, daoDepartmentPrinterMap);
        else if (qr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = DepartmentPrinterMapWriter.toValues(daoDepartmentPrinterMap);
                try {
                    db.insertWithOnConflict("department_printer_map", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a department by id. DepartmentSqliteDao finds rows and DepartmentStore writes them.
     * Validation failure throws ServiceException. One match updates with null fields, zero
     * inserts, and more writes nothing.
     */
    public final synchronized void saveDepartment(Department department, SQLiteDatabase db) throws ServiceException, DataAccessException {
        DepartmentStore daoDepartmentSqliteManager = new DepartmentStore(db);
        DepartmentSqliteDao departmentSqliteDao = new DepartmentSqliteDao(db);
        long clock = resolveClock(Boolean.TRUE, department, db, "department");

        // The sales type goes by enum name, null stays null, and starred defaults to false, as in
        // saveItem.
        DAODepartmentImpl d = new DAODepartmentImpl(
                department.getId(),
                department.getIdTax(),
                department.getDescription(),
                department.getDescriptionLabel(),
                department.getDescriptionReceipt(),
                department.getColor(),
                (department.getStarred() != null) ? department.getStarred() : false,
                (department.getLocal() != null ? department.getLocal() : department.getIdSalesPoint() != null),
                department.getExternalId(),
                department.getAmountLimit(),
                department.getPosition(),
                (department.getSalesType() != null ? DAOSalesType.valueOf(department.getSalesType().toString()) : null),
                department.getLocalizedDescription(),
                department.getLocalizedDescriptionLabel(),
                clock,
                department.getLastUpdate(),
                department.getLive());

        if (!StorageUniqueValidator.validateDepartment(db, d).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        DepartmentFilter2 qf = new DepartmentFilter2();
        qf.ids = new String[]{department.getId()};

        QueryResult result = departmentSqliteDao.find(null, null, qf);
        if (result.totalCount.intValue() == 1) {
            daoDepartmentSqliteManager.update(qf, d, null);
        } else if (result.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = DepartmentStore.toContentValues(d);
                try {
                    db.insertWithOnConflict("department", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a category by id. A rejection by validation returns silently, as in saveCustomer.
     * lastUpdate is set to now when the DAO is built. One match updates with a selection that
     * leaves out visibleInItemList and inItemList, and zero matches insert.
     */
    public final synchronized void saveCategory(Category category, SQLiteDatabase db) throws DataAccessException {
        CategorySqliteManager daoCategorySqliteManager = new CategorySqliteManager(db);
        CategoryQuery daoCategoryQuery = new CategoryQuery(db);
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;
        long clock = resolveClock(keepLiveForVerifyingSynchronization, category, db, "category");

        DAOCategoryImpl d = new DAOCategoryImpl(
                category.getId(),
                category.getDescription(),
                (category.getLocal() != null ? category.getLocal() : category.getIdSalesPoint() != null),
                category.getExternalId(),
                category.getPosition(),
                category.getRistoEnabled(),
                category.getInItemList(),
                category.getEnableForSale(),
                null,
               category.getEnableForECommerce(),
                category.getEnableForMobileCommerce(), category.getEnableForSelfOrderMenu(), category.getEnableForKiosk(),
                category.getImageUrl(), category.getMobileCommercePosition(),
                category.getLocalizedDescription(),
                clock,
                 new Date(), category.getLive());

        if (!StorageUniqueValidator.validateCategory(db, d).getResult())
            return;

        ItemSearchFilter qf = new ItemSearchFilter();
        qf.ids = new String[]{category.getId()};
        PagedResult result = daoCategoryQuery.query(null, null, qf);

        if (result.totalCount.intValue() == 1) {
            FieldSelection fields = new FieldSelection();
            // As in saveItem, "*" selects all columns and the FALSE entries keep the stored
            // list-visibility values on update.
            fields.put("*", keepLiveForVerifyingSynchronization);
            fields.put("visibleInItemList", Boolean.FALSE);
            fields.put("inItemList", Boolean.FALSE);

            daoCategorySqliteManager.updateCategory(qf, d, fields);

        } else if (result.totalCount.intValue() == 0) {
            // New categories start with enableForDelivery false; updates leave the stored value as
            // it is.
            d.enableForDelivery = Boolean.FALSE;
            System.currentTimeMillis();
            try {
                ContentValues values = CategorySqliteManager.toContentValues(d);
                try {
                    db.insertWithOnConflict("category", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a sku by id. The writer is configured through its database and tableName fields.
     * Validation failure throws ServiceException. One match updates, zero inserts, and more writes
     * nothing.
     */
    public final synchronized void saveSku(Sku sku, SQLiteDatabase db) throws ServiceException, DataAccessException {
        SkuSqliteManager daoSkuSqliteManager = new SkuSqliteManager();
        daoSkuSqliteManager.database = db;
        daoSkuSqliteManager.tableName = "sku";
        SQLiteSkuDao daoSkuQuery = new SQLiteSkuDao(db);
        // TRUE keeps the sku's own clock, so the sku must carry a non-null clock.
        long clock = resolveClock(Boolean.TRUE, sku, db, "sku");

        DAOSkuImpl d = new DAOSkuImpl(
                sku.getId(),
                sku.getExternalId(),
                sku.getIdItem(),
                sku.getDescriptionLabel(),
                sku.getDescriptionReceipt(),
                sku.getDescriptionOrderTicket(),
                sku.getCode(),
                (sku.getLocal() != null ? sku.getLocal() : sku.getIdSalesPoint() != null),
                sku.getPosition(),
                sku.getLocalizedDescriptionLabel(),
                clock,
                sku.getLastUpdate(),
                sku.getLive());

        if (!StorageUniqueValidator.validateSku(d, db).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        VariantFilter qf = new VariantFilter();
        qf.ids = new String[]{sku.getId()};
        PagedResult result = daoSkuQuery.query(null, null, qf);

        if (result.totalCount.intValue() == 1) {
            daoSkuSqliteManager.update(qf, d);
        } else if (result.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = SkuSqliteManager.toContentValues(d);
                try {
                    db.insertWithOnConflict("sku", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a tag by id. A rejection by validation returns silently. The local flag falls back
     * to whether an idSalesPoint is set.
     */
    public final synchronized void saveTag(Tag tag, SQLiteDatabase db) throws DataAccessException {
        TagSqliteRetriever tagRetriever = new TagSqliteRetriever(db);
        TagSqliteWriter tagWriter = new TagSqliteWriter();
        tagWriter.database = db;
        tagWriter.tableName = "tag";
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;

        long clock = resolveClock(keepLiveForVerifyingSynchronization, tag, db, "tag");

        DAOTagImpl daoTagImpl = new DAOTagImpl();
        daoTagImpl.id = tag.getId();
        daoTagImpl.value = tag.getValue();
        daoTagImpl.local = tag.getLocal() == null ? tag.getIdSalesPoint() != null : tag.getLocal().booleanValue();

        DAOTag daoTag = (DAOTag) daoTagImpl.setLive(tag.getLive()).setLastUpdate(tag.getLastUpdate()).setClock(clock);

        if (!StorageUniqueValidator.validateTag(daoTag, db).getResult())
            return;

        filter.TagFilter q = new filter.TagFilter();
        q.ids = new String[]{tag.getId()};

        PagedResult result = tagRetriever.query(null, null, q);

        // Exactly one match updates through the id filter, zero inserts, and more writes nothing.
        if (result.totalCount.intValue() == 1) {
            tagWriter.update(q, daoTag);
        } else if (result.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = TagSqliteWriter.toContentValues(daoTag);
                try {
                    db.insertWithOnConflict("tag", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }

        (new StorageResponseImpl()).setResult(keepLiveForVerifyingSynchronization);
    }

    /**
     * Saves one workstation binding, keyed by workstation plus category or item rather than by the
     * binding's id. Validation runs only when the keep flag is true. With the flag false, a live
     * production binding on an active workstation is first checked against other active production
     * workstations. It then updates the row found for this workstation and target, reusing that
     * row's id, or inserts when there is not exactly one.
     */
    public final synchronized void saveWorkstationBinding(boolean keepLiveForVerifyingSynchronization, WorkstationBinding workstationBinding, SQLiteDatabase db) throws ServiceException, DataAccessException {
        SqliteBindingUpdater sqliteBindingUpdater = new SqliteBindingUpdater(db);
        SqliteBindingRetriever sqliteBindingRetriever = new SqliteBindingRetriever(db);
        long clock = resolveClock(keepLiveForVerifyingSynchronization, workstationBinding, db, "work_station_binding");

        DAOWorkstationBindingImpl daoWorkstationBinding = new DAOWorkstationBindingImpl();
        daoWorkstationBinding.id = workstationBinding.getId();
        daoWorkstationBinding.idCategory = workstationBinding.getIdCategory();
        daoWorkstationBinding.idItem = workstationBinding.getIdItem();
        daoWorkstationBinding.idWorkstation = workstationBinding.getIdWorkstation();
        daoWorkstationBinding.bindingType = workstationBinding.getBindingType();
        daoWorkstationBinding.setLive(workstationBinding.getLive());
        // lastUpdate is always now, and the clock follows resolveClock with the caller's flag.
        daoWorkstationBinding.setLastUpdate(new Date());
        daoWorkstationBinding.setClock(clock);

        if (keepLiveForVerifyingSynchronization && !StorageUniqueValidator.validateWorkstationBinding(daoWorkstationBinding, db).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        SyncFilter q = new SyncFilter();
        // A category id takes precedence over an item id. If both are null, the filter has neither
        // criterion set, and later lookups rely only on the criteria added afterwards.
        String idCategory = daoWorkstationBinding.idCategory;
        if (idCategory != null) {
            // The category id goes into serverClocks with onlyDeleted set, while an item id goes
            // into currentHistoryClocks with includeDeleted set. The filter fields are used here
            // exactly as the retriever reads them.
            q.serverClocks = new String[]{idCategory};
            q.onlyDeleted = Boolean.TRUE;
        } else {
            String idItem = daoWorkstationBinding.idItem;
            if (idItem != null) {
                q.currentHistoryClocks = new String[]{idItem};
                q.includeDeleted = Boolean.TRUE;
            }
        }

        // an active production workstation may not share a category or item with another active one
        if (workstationBinding.getWorkstation() != null
                && workstationBinding.getWorkstation().getActive() != null
                && workstationBinding.getWorkstation().getActive()
                && daoWorkstationBinding.getLive()
                && !keepLiveForVerifyingSynchronization
                && daoWorkstationBinding.bindingType.equals(BindingType.PRODUCTION.toString())) {
            // Narrows the same category or item filter to active bindings for the conflict scan.
            // The flag is cleared again after the scan so it does not limit the update lookup.
            q.active = Boolean.TRUE;
            for (DAOWorkstationBinding binding : (Collection<DAOWorkstationBinding>) sqliteBindingRetriever.query(null, null, q).records) {
                // A clash needs a production binding whose workstation is active and live and is
                // not the workstation being saved. The workstation id on each returned binding
                // must be non-null for the equals call.
                if (binding.getBindingType().equals(BindingType.PRODUCTION.toString())
                        && StorageManager.isWorkstationActive(db, binding.getIdWorkstation())
                        && !binding.getIdWorkstation().equals(daoWorkstationBinding.idWorkstation)) {
                    // The category is checked before the item. The ServiceException carries code 0
                    // and the description of the shared category or item, so getCategory or
                    // getItem must be set whenever its id is.
                    if (workstationBinding.getIdCategory() != null) {
                        throw new ServiceException(0, workstationBinding.getCategory().getDescription());
                    }
                    if (workstationBinding.getIdItem() != null) {
                        throw new ServiceException(0, workstationBinding.getItem().getDescription());
                    }
                }
            }
        }

        // The lookup keeps the category or item criterion and adds the workstation id, so a match
        // means this workstation already has a binding for that same target.
        q.active = null;
        q.clientClocks = new String[]{daoWorkstationBinding.idWorkstation};
        PagedResult result = sqliteBindingRetriever.query(null, null, q);

        if (result.totalCount.intValue() == 1) {
            // Keeps the stored row's id. For example, a caller passing id "new" when the stored
            // binding is "old" updates row "old", and the DAO written also carries "old".
            daoWorkstationBinding.id = ((DAOWorkstationBinding) result.records.iterator().next()).getId();
            // The filter still holds the category or item and workstation criteria as well as the
            // id, so the update reaches only that one row.
            q.ids = new String[]{((DAOWorkstationBinding) result.records.iterator().next()).getId()};
            sqliteBindingUpdater.update(q, daoWorkstationBinding);
        } else {
            System.currentTimeMillis();
            try {
                ContentValues values = SqliteBindingUpdater.toValues(daoWorkstationBinding);
                try {
                    // Goes through the updater's database field, which its constructor received
                    // from db, so the insert uses the same connection as the lookups.
                    sqliteBindingUpdater.database.insertWithOnConflict("work_station_binding", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a payment device mapping by id with no validation. The payment type is converted by
     * name, and null stays null. Exactly one match updates; any other count inserts.
     */
    public final synchronized void saveAlroVioMap(boolean keepLiveForVerifyingSynchronization, AlroVioMap alroVioMap, SQLiteDatabase db) throws DataAccessException {
        AlroVioMapUpdater sqliteUpdater = new AlroVioMapUpdater(db);
        long clock = resolveClock(keepLiveForVerifyingSynchronization, alroVioMap, db, "payment_device_map");

        DAOAlroVioMapImpl daoAlroVioMap = new DAOAlroVioMapImpl(
                alroVioMap.getId(),
                alroVioMap.getIdAlroVio(),
                (alroVioMap.getPaymentType() != null) ? DAOPaymentType.valueOf(alroVioMap.getPaymentType().toString()) : null,
                alroVioMap.getIdCustomPayment(),
                clock, alroVioMap.getLastUpdate(), alroVioMap.getLive());

        DeviceMapCriteria qf = new DeviceMapCriteria();
        qf.ids = new String[] {alroVioMap.getId()};
        AlroVioMapQuery alroVioMapQuery = new AlroVioMapQuery(db);
        PagedResult pr = alroVioMapQuery.retrieve(null, null, qf);
        if (pr.totalCount.intValue() == 1)
            sqliteUpdater.update(qf, daoAlroVioMap);
        else {
            System.currentTimeMillis();
            try {
                ContentValues values = AlroVioMapUpdater.toContentValues(daoAlroVioMap);
                try {
                    db.insertWithOnConflict("payment_device_map", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a payment device by id with no validation. The writer is configured through its
     * database and tableName fields. Exactly one match updates; any other count inserts.
     */
    public final synchronized void saveAlroVio(boolean keepLiveForVerifyingSynchronization, AlroVio alroVio, SQLiteDatabase db) throws DataAccessException {
        AlroVioUpdater sqliteUpdater = new AlroVioUpdater();
        sqliteUpdater.database = db;
        sqliteUpdater.tableName = "payment_device";
        long clock = resolveClock(keepLiveForVerifyingSynchronization, alroVio, db, "payment_device");

        DAOAlroVioImpl daoAlroVio = new DAOAlroVioImpl(
                alroVio.getId(),
                alroVio.getDescription(),
                alroVio.getConfig(),
                alroVio.getModel(),
                clock, alroVio.getLastUpdate(), alroVio.getLive());

        DeviceCriteria qf = new DeviceCriteria();
        qf.ids = new String[] {alroVio.getId()};

        AlroVioDao alroVioDao = new AlroVioDao(db);
        PagedResult pr = alroVioDao.retrieveSorted(null, null, qf);

        if (pr.totalCount.intValue() == 1)
            sqliteUpdater.update(qf, daoAlroVio);
        else {
            System.currentTimeMillis();
            try {
                ContentValues values = AlroVioUpdater.toContentValues(daoAlroVio);
                try {
                    db.insertWithOnConflict("payment_device", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a workstation by id after an inline check that it has a printer id or a kMonitorId.
     * If both are null it throws ServiceException. A null active flag keeps the stored value on
     * update and becomes false on insert.
     */
    public final synchronized void saveWorkstation(boolean keepLiveForVerifyingSynchronization, Workstation workstation, SQLiteDatabase db) throws ServiceException, DataAccessException {
        WorkstationUpdater sqliteUpdater = new WorkstationUpdater();
        sqliteUpdater.database = db;
        sqliteUpdater.tableName = "work_station";
        WorkstationQuerier sqliteRetriever = new WorkstationQuerier(db);
        long clock = resolveClock(keepLiveForVerifyingSynchronization, workstation, db, "work_station");

        String idPrinter = workstation.getIdPrinter();
        String kMonitorId = workstation.getKMonitorId();
        DAOWorkstationImpl daoWorkstation = new DAOWorkstationImpl(
                workstation.getActive(),
                workstation.getLive(),
                clock,
                workstation.getId(),
                workstation.getName(),
                idPrinter,
                kMonitorId,
                workstation.getIdRoom(),
                new Date());

        StorageResponseImpl storageResponse = new StorageResponseImpl();
        // The response object only carries the check result to the throw below. For example, a
        // printer id with no kMonitorId passes, while both null fail with WORKSTATION_CONSTRAINT.
        if (!(idPrinter != null || kMonitorId != null))
            storageResponse.setResult(false)
                    .setStorageResponseCode(StorageResponseCode.WORKSTATION_CONSTRAINT);
        else storageResponse.setResult(true);

        if (!storageResponse.getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        WorkstationQueryFilter q = new WorkstationQueryFilter();
        q.ids = new String[] {workstation.getId()};
        PagedResult pr = sqliteRetriever.query(null, null, q);
        if (pr.totalCount.intValue() == 1) {
            // Lets a caller save a workstation without knowing its active state, with no risk of
            // switching it off by accident.
            if (daoWorkstation.active == null)
                daoWorkstation.active = ((DAOWorkstation) pr.records.iterator().next()).getActive();
            sqliteUpdater.update(q, daoWorkstation);
        } else {
            // New workstations start inactive unless the caller says otherwise.
            if (daoWorkstation.active == null)
                daoWorkstation.active = Boolean.FALSE;

            System.currentTimeMillis();
            try {
                ContentValues values = WorkstationUpdater.toContentValues(daoWorkstation);
                try {
                    db.insertWithOnConflict("work_station", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Returns true when at least one row has this id and is both active and live.
     * saveWorkstationBinding uses it to decide whether another binding's workstation counts in the
     * production clash check.
     */
    public static boolean isWorkstationActive(SQLiteDatabase db, String workstationId) throws DataAccessException {
        WorkstationQuerier workstationQuerier = new WorkstationQuerier(db);
        WorkstationQueryFilter qf = new WorkstationQueryFilter();
        qf.active = Boolean.TRUE;
        qf.live = Boolean.TRUE;
        qf.ids = new String[]{workstationId};
        PagedResult pr = workstationQuerier.query(null, null, qf);
        return (pr.totalCount).intValue() > 0;
    }

    /**
     * Upserts a bill item by id through DataAdapter. Exactly one match updates with null fields,
     * and any other count inserts. No clock or lastUpdate is set here, so the values already on
     * the bill item are written.
     */
    public final synchronized void saveBillItem(BillItem billItem, SQLiteDatabase db) throws ServiceException {
        BillItemDao billItemDao = new BillItemDao(db);
        DataAdapter billItemDataAdapter = new DataAdapter(billItemDao, 8);

        SqliteBillItemDao billItemReader = new SqliteBillItemDao(db);
        BillItemConverter billItemConverter = new BillItemConverter(billItemReader, null);
        BillItemFilter billItemFilter = new BillItemFilterImpl().setId(new String[]{billItem.getId()});
        // The converter is built with a null second argument and is used only for this search.
        QueryResult billItemQr = billItemConverter.search(null, billItemFilter);

        if (billItemQr.getTotalCount().intValue() == 1) {
            try {
                DAOBillItemImpl daoBillItem = DataAdapter.toDaoBillItem(billItem);
                ((BillItemDao) billItemDataAdapter.target).update(DataAdapter.toBillItemFilterDto(billItemFilter), daoBillItem, billItemDataAdapter.selectFieldsByKind(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else {
            try {
                DAOBillItemImpl daoBillItem = DataAdapter.toDaoBillItem(billItem);
                ((BillItemDao) billItemDataAdapter.target).insert(daoBillItem);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a quotation by id. The lookup uses QuotationFilterImpl, and the update uses an
     * OwnerFilter sharing the same ids array, so both target the same quotation. Exactly one match
     * updates; any other count inserts.
     */
    public final synchronized void saveQuotation(Quotation quotation, SQLiteDatabase db) throws ServiceException {
        QuotationSqliteDao quotationDao = new QuotationSqliteDao();
        quotationDao.database = db;
        quotationDao.tableName = "quotation";
        DataAdapter quotationDataAdapter = new DataAdapter(quotationDao, 22);

        SqliteQuotationDao quotationReader = new SqliteQuotationDao(db);
        androidx.navigation.DaoLoader quotationH = new androidx.navigation.DaoLoader(quotationReader);
        QuotationFilterImpl quotationFilter = new QuotationFilterImpl();
        quotationFilter.ids = new String[]{quotation.getId()};

        if (quotationH.findQuotations(null, quotationFilter).getTotalCount().intValue() == 1) {
            try {
                DAOQuotationImpl daoQuotation = DataAdapter.toDaoQuotation(quotation);
                OwnerFilter quotationQueryFilter = new OwnerFilter();
                quotationQueryFilter.ids = quotationFilter.ids;
                ((QuotationSqliteDao) quotationDataAdapter.target).update(quotationQueryFilter, daoQuotation, quotationDataAdapter.selectFieldsByKind(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else {
            try {
                DAOQuotationImpl daoQuotation = DataAdapter.toDaoQuotation(quotation);
                ((QuotationSqliteDao) quotationDataAdapter.target).insert(daoQuotation);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a DDT by id. The writer is pointed at table "dtt" through its fields. The lookup
     * filter's id array is reused as the SingleIdFilter ids for the update. Exactly one match
     * updates; any other count inserts.
     */
    public final synchronized void saveDDT(DDT ddt, SQLiteDatabase db) throws ServiceException {
        BillDdtSqliteWriter ddtWriter = new BillDdtSqliteWriter();
        ddtWriter.db = db;
        ddtWriter.table = "dtt";
        DataAdapter ddtDao = new DataAdapter(ddtWriter, 11);

        DdtSqliteRetriever ddtReader = new DdtSqliteRetriever(db);
        androidx.navigation.DaoLoader ddtH = new androidx.navigation.DaoLoader(ddtReader);
        DDTFilterImpl ddtFilter = new DDTFilterImpl();
        ddtFilter.id = new String[]{ddt.getId()};

        if (ddtH.findDdts(null, ddtFilter).getTotalCount().intValue() == 1) {
            try {
                DAODDTImpl daoddt = DataAdapter.toDaoDDT(ddt);
                SingleIdFilter ddtQueryFilter = new SingleIdFilter();
                ddtQueryFilter.ids = ddtFilter.id;
                ((BillDdtSqliteWriter) ddtDao.target).update(ddtQueryFilter, daoddt, ddtDao.selectFieldsByKind(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else {
            try {
                DAODDTImpl daoddt = DataAdapter.toDaoDDT(ddt);
                ((BillDdtSqliteWriter) ddtDao.target).insert(daoddt);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a document connection by id. An existing row goes through the adapter's
     * saveDocumentConnection with the id filter; otherwise the connection is converted and
     * inserted. Exactly one match takes the adapter path.
     */
    public final synchronized void saveDocumentConnection(DocumentConnection documentConnection, SQLiteDatabase db) throws  ServiceException {
        DocumentConnectionSqliteWriter documentConnectionSqliteManager = new DocumentConnectionSqliteWriter();
        documentConnectionSqliteManager.database = db;
        documentConnectionSqliteManager.tableName = "document_connection";
        DataAdapter documentConnectionDao = new DataAdapter(documentConnectionSqliteManager, 12);

        DocumentConnectionSqliteDao daoDocumentConnectionQuery = new DocumentConnectionSqliteDao(db);
        androidx.navigation.DaoLoader documentConnectionH = new androidx.navigation.DaoLoader(daoDocumentConnectionQuery);

        DocumentConnectionFilterImpl qf = new DocumentConnectionFilterImpl();
        qf.ids = new String[]{documentConnection.getId()};
        QueryResult pr = documentConnectionH.findDocumentConnections(null, qf);

        if (pr.getTotalCount().intValue() == 1) {
            documentConnectionDao.saveDocumentConnection(qf, documentConnection);
        } else {
            try {
                DAODocumentConnectionImpl newDao = DataAdapter.toDaoDocumentConnection(documentConnection);
                ((DocumentConnectionSqliteWriter) documentConnectionDao.target).insert(newDao);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts an organization by id. A rejection by validation returns silently. lastUpdate is set
     * to now. One match updates with null fields, zero inserts, and more writes nothing.
     */
    public final synchronized void saveOrganization(Organization organization, SQLiteDatabase db) throws DataAccessException {
        OrganizationSqlite organizationSqliteManager = new OrganizationSqlite(db);
        SqliteOrganizationRetriever organizationUtility = new SqliteOrganizationRetriever(db);
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;
        long clock = resolveClock(keepLiveForVerifyingSynchronization, organization, db, "organization");

        DAOOrganizationImpl daoOrganization = new DAOOrganizationImpl(
                organization.getId(),
                organization.getName(),
                organization.getStreet(),
                organization.getCity(),
                organization.getZipcode(),
                organization.getDistrict(),
                organization.getVatNumber(),
                organization.getPhoneNumber(),
                organization.getEmail(),
                organization.getNote(),
                organization.getTaxCode(),
                (organization.getLocal() != null ? organization.getLocal() : organization.getIdSalesPoint() != null),
                organization.getVariation1(),
                organization.getVariation2(),
                organization.getVariation3(),
                organization.getVariation4(),
                organization.getCountry(),
                organization.getEInvoiceCode(),
                organization.getPec(),
                organization.getSplitPayment(),
                organization.getIdSalesMode(), organization.getBankAccountHolder(), organization.getBankAccountInstitute(), organization.getBankAccountIBAN(),
                clock,
                new Date(), organization.getLive());

        if (!StorageUniqueValidator.validateOrganization(db, daoOrganization).getResult())
            return;

        ReconciliationCriteria q = new ReconciliationCriteria();
        q.ids = new String[]{organization.getId()};

        PagedResult pr = organizationUtility.fetch(null, null, q);

        if (pr.totalCount.intValue() == 1) {
            organizationSqliteManager.update(q, daoOrganization, null);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = OrganizationSqlite.toContentValues(daoOrganization);
                try {
                    db.insertWithOnConflict("organization", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }

        new StorageResponseImpl().setResult(keepLiveForVerifyingSynchronization);
    }

    /**
     * Upserts a user by id after validation, which throws on rejection. The user's own lastUpdate
     * is kept. One match updates with null fields, zero inserts, and more writes nothing.
     */
    public final synchronized void saveUser(User user, SQLiteDatabase db) throws ServiceException, DataAccessException {
        UserDbWriter userDbWriter = new UserDbWriter(db);
        UserDbReader userDbReader = new UserDbReader(db);
        long clock = resolveClock(Boolean.TRUE, user, db, "user");

        DAOUserImpl daoUser = new DAOUserImpl(
                user.getId(),
                user.getUsername(),
                user.getPassword(),
                user.getAdministrator(),
                user.getActive(),
                user.getIdRole(),
                user.getBeaconId(),
                clock,
                user.getLastUpdate(),
                user.getLive());

        if (!StorageUniqueValidator.validateUser(daoUser, db).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        UserQuery q = new UserQuery();
        q.ids = new String[]{user.getId()};

        PagedResult pr = userDbReader.fetch(null, null, q);

        if (pr.totalCount.intValue() == 1) {
            userDbWriter.update(q, daoUser, null);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = UserDbWriter.toContentValues(daoUser);
                try {
                    db.insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a restaurant table by id with no validation. lastUpdate is set to now and the
     * table's own clock is kept. The lookup runs through BaseHeaderFragment.handle on the same db.
     */
    public final synchronized void saveTable(Table table, SQLiteDatabase db) throws  DataAccessException {
        RistoTableStore ristoTableSqliteManager = new RistoTableStore(db);
        BaseHeaderFragment tableUtility = new BaseHeaderFragment(db);
        long clock = resolveClock(Boolean.TRUE, table, db, "risto_table");

        DAOTableImpl daoTable = new DAOTableImpl();
        daoTable.id = table.getId();
        daoTable.name = table.getName();
        daoTable.idOrder = table.getIdOrder();
        daoTable.seatsAvailable = table.getSeatsAvailable();
        daoTable.idRoom = table.getIdRoom();
        daoTable.idParent = table.getIdParent();
        daoTable.externalId = table.getExternalId();

        daoTable.setLive(table.getLive()).setLastUpdate(new Date()).setClock(clock);

        RistoTableFilter q = new RistoTableFilter();
        q.id = new String[]{table.getId()};

        PagedResult pr = tableUtility.handle(null, null, q);

        // One match updates with null fields, zero inserts, and more writes nothing.
        if (pr.totalCount.intValue() == 1) {
            ristoTableSqliteManager.update(q, daoTable, null);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = RistoTableStore.toContentValues(daoTable);
                try {
                    db.insertWithOnConflict("risto_table", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts an order summary by id. If currency rounding is enabled in settings, the amount is
     * rounded first, and the rounded value is written back into the caller's object. Any positive
     * count updates through the adapter's target writer; zero inserts.
     */
    public final synchronized void saveOrderSummary(OrderSummary orderSummary, SQLiteDatabase db) throws ServiceException {
        OrderSummaryWriter daoOrderSummary = new OrderSummaryWriter();
        daoOrderSummary.database = db;
        daoOrderSummary.tableName = "table_order_summary";

        OrderSummaryQuery daoOrderSummaryQuery = new OrderSummaryQuery(db);
        EntityMapper dataAdapter = new EntityMapper(daoOrderSummary, 2);
        EntityQueryAdapter orderSummaryH = new EntityQueryAdapter(daoOrderSummaryQuery);

        // Reads the setting from the same db. If no live CurrencyRounding row exists,
        // getSettingValue returns null and the amount is left as given.
        CurrencyRoundingSettingValue currencyRounding = (CurrencyRoundingSettingValue) getSettingValue(db, SettingKey.CurrencyRounding.INSTANCE);
        // An enabled flag of null counts as off. Only an explicit true applies AmountRounder with
        // the rounding settings.
        if(currencyRounding != null && currencyRounding.getEnabled() != null && currencyRounding.getEnabled())
            orderSummary.setAmount(AmountRounder.round(orderSummary.getAmount(), currencyRounding));

        OrderSummaryFilter orderSummaryFilter = new OrderSummaryFilterImpl().setId(new String[]{orderSummary.getId()});
        QueryResult qr = orderSummaryH.searchOrderSummaries(null, orderSummaryFilter);
        if (qr.getTotalCount().intValue() > 0) {
            try {
                DAOOrderSummary d = EntityMapper.toDaoOrderSummary(orderSummary);
                ((OrderSummaryWriter) dataAdapter.target).update(EntityMapper.toOrderSummaryFilterData(orderSummaryFilter), d, dataAdapter.selectFields(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else {
            try {
                DAOOrderSummary d = EntityMapper.toDaoOrderSummary(orderSummary);
                ((OrderSummaryWriter) dataAdapter.target).insert(d);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts an order by id. FALSE means the clock comes from the entity or the client clock, or
     * is 0 during a sync, instead of always from the entity. An empty note is stored as null.
     * Several fields take defaults when null. One match updates, zero inserts, and more writes
     * nothing.
     */
    public final synchronized void saveOrder(Order order, SQLiteDatabase db) throws DataAccessException {
        OrderSqlManager daoOrderSqliteManager = new OrderSqlManager(db);
        OrderRetriever orderUtility = new OrderRetriever(db);
        long clock = resolveClock(Boolean.FALSE, order, db, "table_order");

        // Only an empty string is cleared; a note of spaces is kept. The caller's order is changed
        // in place.
        if (order.getNote() != null && order.getNote().equals("")) {
            order.setNote(null);
        }

        // nextMenuNumber defaults to 1 and postponedProduction to false. The lock is stored by its
        // id, and a lock object with a null id counts as no lock.
        DAOOrderImpl daoOrder = new DAOOrderImpl(
                order.getId(),
                order.getSeatsBusy(),
                order.getCurrentCourse(),
                order.getIdUser(),
                order.getOpeningTime(),
                order.getLastServiceTime(),
                order.getStatus(),
                order.getOrderTicketStatus(),
                order.getNote(),
                order.getAmount(),
                order.getMaxCourse(),
                order.getIdCoverCharge(),
                order.getIdTable(),
                order.getWaitCourse(),
                order.getTranches(),
                order.getPaidCovers(),
                order.getPaidTranches(),
                order.getIdOrderSummary(),
                order.getPaidAmount(),
                 order.getIdSalesMode(),
                 (order.getNextMenuNumber() != null) ? order.getNextMenuNumber() : 1,
                 ((order.getOrderLock() != null && order.getOrderLock().getId() != null) ? order.getOrderLock().getId() : null),
                order.getIdCollectorUser(),
                order.getCode(),
                order.getPaymentEmail(),
                order.getPaymentDocumentType(),
                (order.getPostponedProduction() != null) ? order.getPostponedProduction() : false,
                order.getVariation(),
                (order.getVariationType() != null) ? DAOVariationType.valueOf(order.getVariationType().toString()) : null,
                order.getPercentageVariation(),
                order.getIdPresetVariation(),
                order.getIdReservation(),
                order.getIdCustomer(),
                order.getIdOrganization(),
                clock,
                new Date(), order.getLive());

        OrderFilter2 q = new OrderFilter2();
        q.ids = new String[]{order.getId()};

        PagedResult pr = orderUtility.handle(null, null, q);

        if (pr.totalCount.intValue() == 1) {

            // With no lock in the incoming order, the stored lock id is copied over, so a save
            // without a lock does not release it. For example, a stored lock "L1" plus an incoming
            // null lock still writes "L1".
            if (daoOrder.idOrderLock == null) {
                DAOOrder orderDao = (DAOOrder) pr.records.iterator().next();
                daoOrder.idOrderLock = orderDao.getIdOrderLock();
            }
            daoOrderSqliteManager.update(q, daoOrder);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = OrderSqlManager.toContentValues(daoOrder);
                try {
                    db.insertWithOnConflict("table_order", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Delegates to upsertOrderItem. Both methods lock the same monitor, which Java lets the same
     * thread enter again.
     */
    public final synchronized void saveOrderItem(OrderItem orderItem, SQLiteDatabase db) throws DataAccessException {
        upsertOrderItem(orderItem, db);
    }

    /**
     * Upserts an order item by id. The clock follows resolveClock with FALSE, lastUpdate is now,
     * and paidQuantity defaults to 0. One match updates, zero inserts, and more writes nothing.
     */
    public final synchronized void upsertOrderItem(OrderItem orderItem, SQLiteDatabase db) throws DataAccessException {
        OrderItemSqlite daoOrderItemSqliteManager = new OrderItemSqlite(db);
        SqliteOrderItemDao orderItemDaoQuery = new SqliteOrderItemDao(db);
        long clock = resolveClock(Boolean.FALSE, orderItem, db, "table_order_item");

        DAOOrderItemImpl daoOrderItem = new DAOOrderItemImpl(
                orderItem.getId(),
                orderItem.getIdOrder(),
                orderItem.getUpdated(),
                orderItem.getQuantity(),
                orderItem.getCourse(),
                orderItem.getPrice(),
                orderItem.getRowNumber(),
                orderItem.getIdSku(),
                orderItem.getNote(),
                (orderItem.getPaidQuantity() != null) ? orderItem.getPaidQuantity() : 0,
                orderItem.getIdSalesMode(),
                orderItem.getIdUser(),
                orderItem.getMenu(),
                orderItem.getIdMenuOrderItem(),
                orderItem.getIdMenuCourse(),
                orderItem.getMultiplier(),
                orderItem.getMenuNumber(),
                orderItem.getWeight(),
                orderItem.getComposition(),
                orderItem.getComponentPrice(),
                orderItem.getIdOrderTag(),
                orderItem.getVariation(),
                orderItem.getPercentageVariation(),
                (orderItem.getVariationType() != null) ? DAOVariationType.valueOf(orderItem.getVariationType().toString()) : null,
                orderItem.getIdPresetVariation(),
                clock,
                new Date(), orderItem.getLive());

        OrderItemFilter2 q = new OrderItemFilter2();
        q.ids = new String[]{orderItem.getId()};

        PagedResult pr = orderItemDaoQuery.queryOrderItems(null, null, q);
        if (pr.totalCount.intValue() == 1) {
            daoOrderItemSqliteManager.update(q, daoOrderItem);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = OrderItemSqlite.toContentValues(daoOrderItem);
                try {
                    db.insertWithOnConflict("table_order_item", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a payment by id through DaoConverter. Exactly one match goes to queryPayments with
     * the id filter, and any other count goes to savePayment.
     */
    public final synchronized void savePayment(Payment payment, SQLiteDatabase db) throws ServiceException {
        PaymentSqliteDao paymentSqliteDao = new PaymentSqliteDao(db);
        DaoConverter paymentDataAdapter = new DaoConverter(paymentSqliteDao, 17);

        SqlitePaymentReader paymentReader = new SqlitePaymentReader(db);
        PaymentRecordMapper paymentMapper = new PaymentRecordMapper(paymentReader);
        PaymentFilterImpl pzFilter = new PaymentFilterImpl();
        pzFilter.ids = new String[]{payment.getId()};

        if (paymentMapper.findPayments(null, pzFilter).getTotalCount().intValue() == 1) {
            paymentDataAdapter.queryPayments(pzFilter, payment);
        } else {
            paymentDataAdapter.savePayment(payment);
        }
    }

    /**
     * Upserts a sku supplier code by id. The store is configured through its database and table
     * fields. A rejection by validation returns silently. The local flag falls back to whether an
     * idSalesPoint is set.
     */
    public final synchronized void saveSkuSupplierCode(SkuSupplierCode skuSupplierCode, SQLiteDatabase db) throws ServiceException, DataAccessException {
        SkuSupplierCodeReader daoSkuSupplierCodeReader = new SkuSupplierCodeReader(db);
        SkuSupplierCodeStore daoSkuSupplierCodeStore= new SkuSupplierCodeStore();
        daoSkuSupplierCodeStore.database = db;
        daoSkuSupplierCodeStore.table = "sku_supplier_code";
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;
        long clock = resolveClock(keepLiveForVerifyingSynchronization, skuSupplierCode, db, "sku_supplier_code");

        DAOSkuSupplierCode daoSkuSupplierCode = (DAOSkuSupplierCode) new DAOSkuSupplierCodeImpl()
                .setId(skuSupplierCode.getId())
                .setIdSupplier(skuSupplierCode.getIdSupplier())
                .setIdSku(skuSupplierCode.getIdSku())
                .setCode(skuSupplierCode.getCode())
                .setLocal(skuSupplierCode.getLocal() == null ? skuSupplierCode.getIdSalesPoint() != null : skuSupplierCode.getLocal().booleanValue())
                .setLive(skuSupplierCode.getLive())
                .setLastUpdate(skuSupplierCode.getLastUpdate())
                .setClock(clock);

        if (!StorageUniqueValidator.validateSkuSupplierCode(daoSkuSupplierCode, db).getResult())
            return;

        SkuSupplierCodeFilter2 qf = new SkuSupplierCodeFilter2();
        qf.ids = new String[]{skuSupplierCode.getId()};

        PagedResult pr = daoSkuSupplierCodeReader.query(null, null, qf);
        // One match updates, zero inserts, and more writes nothing.
        if (pr.totalCount.intValue() == 1) {
            daoSkuSupplierCodeStore.update(qf, daoSkuSupplierCode);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = SkuSupplierCodeStore.toContentValues(daoSkuSupplierCode);
                try {
                    db.insertWithOnConflict("sku_supplier_code", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }

        new StorageResponseImpl().setResult(keepLiveForVerifyingSynchronization);
    }

    /**
     * Upserts into table parked_bill_item by id. The resolved clock is written into the entity
     * before conversion, so the DAO carries it and the caller's object keeps it. Exactly one match
     * updates; any other count inserts.
     */
    public final synchronized void saveFenteMexItem(boolean keepLiveForVerifyingSynchronization, FenteMexItem fenteMexItem, SQLiteDatabase db) throws ServiceException {
        FenteMexItemStore daoFenteMexItemDao = new FenteMexItemStore();
        daoFenteMexItemDao.database = db;
        daoFenteMexItemDao.tableName = "parked_bill_item";
        FenteMexItemReader daoFenteMexItemReader = new FenteMexItemReader(db);
        FenteMexItemMapper fenteMexItemH = new FenteMexItemMapper(daoFenteMexItemReader);
        DaoConverter adapterFenteMexItemDao = new DaoConverter(daoFenteMexItemDao, 15);
        fenteMexItem.setClock(resolveClock(keepLiveForVerifyingSynchronization, fenteMexItem, db, "parked_bill_item"));

        FenteMexItemFilterImpl filterFenteMexItemById = new FenteMexItemFilterImpl();
        filterFenteMexItemById.ids = new String[]{fenteMexItem.getId()};
        if (fenteMexItemH.findFenteMexItems(null, filterFenteMexItemById).getTotalCount().intValue() == 1) {
            try {
                DAOFenteMexItem daoFenteMexItem = DaoConverter.toDaoFenteMexItem(fenteMexItem);
                daoFenteMexItemDao.update(DaoConverter.toFenteMexItemFilterData(filterFenteMexItemById), daoFenteMexItem, adapterFenteMexItemDao.selectFields(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else {
            try {
                daoFenteMexItemDao.insert(DaoConverter.toDaoFenteMexItem(fenteMexItem));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a bill item course sku by id. The loader is built with a null second argument and
     * used only for the count. Exactly one match updates with null fields; any other count
     * inserts.
     */
    public final synchronized void saveBillItemCourseSku(BillItemCourseSku billItemCourseSku, SQLiteDatabase db) throws ServiceException {
        BillItemCourseSkuTable daoBillItemCourseSkuTable = new BillItemCourseSkuTable();
        daoBillItemCourseSkuTable.database = db;
        daoBillItemCourseSkuTable.tableName = "bill_item_course_sku";
        SqliteBillItemCourseSkuDao daoBillItemCourseSkuDao = new SqliteBillItemCourseSkuDao(db);
        BillItemCourseSkuLoader billItemCourseSkuUtility = new BillItemCourseSkuLoader(daoBillItemCourseSkuDao, null);
        DaoConverter daoBillItemCourseSkuAdapter = new DaoConverter(daoBillItemCourseSkuTable, 11);
        BillItemCourseSkuFilterImpl filter = new BillItemCourseSkuFilterImpl();
        filter.ids = new String[]{billItemCourseSku.getId()};

        if (billItemCourseSkuUtility.queryBillItemCourseSkus(null, filter).getTotalCount().intValue() == 1) {
            try {
                DAOBillItemCourseSkuImpl daoBillItemCourseSku = DaoConverter.toDaoBillItemCourseSku(billItemCourseSku);
                daoBillItemCourseSkuTable.update(DaoConverter.toBillItemCourseSkuFilterData(filter), daoBillItemCourseSku, daoBillItemCourseSkuAdapter.selectFields(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else {
            try {
                daoBillItemCourseSkuTable.insert(DaoConverter.toDaoBillItemCourseSku(billItemCourseSku));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a bill item course sku option value by id. An existing row goes through the
     * converter's queryBillItemCourseSkuOptionValues with the id filter; otherwise the value is
     * converted and inserted.
     */
    public final synchronized void saveBillItemCourseSkuOptionValue(BillItemCourseSkuOptionValue billItemCourseSkuOptionValue, SQLiteDatabase db) throws ServiceException {
        BillItemCourseSkuOptionValueTable daoBillItemCourseSkuOptionValueTable = new BillItemCourseSkuOptionValueTable();
        daoBillItemCourseSkuOptionValueTable.database = db;
        daoBillItemCourseSkuOptionValueTable.tableName = "bill_item_course_sku_option_value";
        SqliteBillItemCourseSkuOptionValueDao daoBillItemCourseSkuOptionValueDao = new SqliteBillItemCourseSkuOptionValueDao(db);
        RecordLoader billItemCourseSkuOptionValueUtility = new RecordLoader(daoBillItemCourseSkuOptionValueDao);
        DaoConverter daoBillItemCourseSkuOptionValueAdapter = new DaoConverter(daoBillItemCourseSkuOptionValueTable, 12);
        BillItemCourseSkuOptionValueFilterImpl filter = new BillItemCourseSkuOptionValueFilterImpl();
        filter.id = new String[]{billItemCourseSkuOptionValue.getId()};

        if (billItemCourseSkuOptionValueUtility.findBillItemCourseSkuOptionValues(null, filter).getTotalCount().intValue() == 1) {
            daoBillItemCourseSkuOptionValueAdapter.queryBillItemCourseSkuOptionValues(filter, billItemCourseSkuOptionValue);
        } else {
            try {
                daoBillItemCourseSkuOptionValueTable.insert(DaoConverter.toDaoBillItemCourseSkuOptionValue(billItemCourseSkuOptionValue));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts into parked_bill_item_course_sku by id. lastUpdate is now and the clock follows the
     * caller's flag. Exactly one match updates; any other count inserts with CONFLICT_FAIL.
     */
    public final synchronized void saveFenteMexItemCourseSku(boolean keepLiveForVerifyingSynchronization, FenteMexItemCourseSku fenteMexItemCourseSku, SQLiteDatabase db) throws DataAccessException {
        FenteMexItemCourseSkuWriter fenteMexItemCourseSkuWriter = new FenteMexItemCourseSkuWriter();
        fenteMexItemCourseSkuWriter.database = db;
        fenteMexItemCourseSkuWriter.tableName = "parked_bill_item_course_sku";
        FenteMexItemCourseSkuDao daoFenteMexItemSkuQuery = new FenteMexItemCourseSkuDao(db);
        long clock = resolveClock(keepLiveForVerifyingSynchronization, fenteMexItemCourseSku, db, "parked_bill_item_course_sku");

        DAOFenteMexItemCourseSkuImpl daoFenteMexItemCourseSku = new DAOFenteMexItemCourseSkuImpl(
                fenteMexItemCourseSku.getId(),
                fenteMexItemCourseSku.getIdFenteMexItem(),
                fenteMexItemCourseSku.getIdCourse(),
                fenteMexItemCourseSku.getIdSku(),
                fenteMexItemCourseSku.getIdItem(),
                fenteMexItemCourseSku.getIdCategory(),
                fenteMexItemCourseSku.getIdDepartment(),
                fenteMexItemCourseSku.getIdTax(),
                fenteMexItemCourseSku.getQuantity(),
                fenteMexItemCourseSku.getPrice(),
                fenteMexItemCourseSku.getComponentPrice(),
                fenteMexItemCourseSku.getMultiplier(),
                clock,
                new Date(), fenteMexItemCourseSku.getLive());

        FenteMexItemCourseSkuFilter2 qf = new FenteMexItemCourseSkuFilter2();
        qf.ids = new String[]{fenteMexItemCourseSku.getId()};
        // The update filter is a different type from the query filter but shares the same ids
        // array, so both select the same row.
        FenteMexItemCourseSkuFilter updateFilter = new FenteMexItemCourseSkuFilter();
        updateFilter.id = qf.ids;
        int result = daoFenteMexItemSkuQuery.query(null, null, qf).totalCount.intValue();
        if (result == 1)
            fenteMexItemCourseSkuWriter.updateBySearchCriteria(updateFilter, daoFenteMexItemCourseSku);
        else {
            System.currentTimeMillis();
            try {
                ContentValues values = FenteMexItemCourseSkuWriter.toContentValues(daoFenteMexItemCourseSku);
                try {
                    db.insertWithOnConflict("parked_bill_item_course_sku", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts into parked_bill_item_option_value by id. A helper mapper builds the DAO, then the
     * clock from resolveClock overwrites whatever clock it carried. Exactly one match updates; any
     * other count inserts.
     */
    public final synchronized void saveFenteMexItemOptionValue(boolean keepLiveForVerifyingSynchronization, FenteMexItemOptionValue fenteMexItemOptionValue, SQLiteDatabase db) throws DataAccessException {
        FenteMexItemOptionValueWriter daoFenteMexItemOptionValueWriter = new FenteMexItemOptionValueWriter();
        daoFenteMexItemOptionValueWriter.database = db;
        daoFenteMexItemOptionValueWriter.tableName = "parked_bill_item_option_value";
        FenteMexItemOptionValueRetriever daoFenteMexItemOptionValueQuery = new FenteMexItemOptionValueRetriever(db);
        long clock = resolveClock(keepLiveForVerifyingSynchronization, fenteMexItemOptionValue, db, "parked_bill_item_option_value");
        DAOFenteMexItemOptionValueImpl fenteMexItemOptionValueDao = app.helpers.EntityMapper.toFenteMexItemOptionValueImpl(fenteMexItemOptionValue);
        fenteMexItemOptionValueDao.setClock(clock);

        FenteMexItemOptionValueFilter2 q = new FenteMexItemOptionValueFilter2();
        q.ids = new String[] {fenteMexItemOptionValue.getId()};
        PagedResult pr = daoFenteMexItemOptionValueQuery.findAll(null, null, q);
        if (pr.totalCount.intValue() == 1)
            daoFenteMexItemOptionValueWriter.update(q, fenteMexItemOptionValueDao);
        else {
            System.currentTimeMillis();
            try {
                ContentValues values = FenteMexItemOptionValueWriter.toFriendlyToContentValues(fenteMexItemOptionValueDao);
                try {
                    db.insertWithOnConflict("parked_bill_item_option_value", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts a bill promo by id through DataAdapter. Exactly one match updates with null fields;
     * any other count inserts. No clock is resolved, so the promo's own values are written.
     */
    public final synchronized void saveBillPromo(BillPromo billPromo, SQLiteDatabase db) throws ServiceException {
        SqliteBillPromoDao billPromoWriter = new SqliteBillPromoDao();
        billPromoWriter.db = db;
        billPromoWriter.table = "bill_promo";

        BillPromoSqliteReader billPromoDbReader = new BillPromoSqliteReader(db);
        BillPromoAdapter billPromoH = new BillPromoAdapter(billPromoDbReader);

        DataAdapter dataAdapter = new DataAdapter(billPromoWriter, 10);

        BillPromoFilter billPromoFilter = new BillPromoFilterImpl().setId(new String[]{billPromo.getId()});
        QueryResult qr = billPromoH.findBillPromos(null, billPromoFilter);
        if (qr.getTotalCount().intValue() == 1) {
            try {
                DAOBillPromoImpl billPromoDao = DataAdapter.toDaoBillPromo(billPromo);
                ((SqliteBillPromoDao) dataAdapter.target).update(DataAdapter.toBillPromoFilterDto(billPromoFilter), billPromoDao, dataAdapter.selectFieldsByKind(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else {
            try {
                DAOBillPromoImpl billPromoDao = DataAdapter.toDaoBillPromo(billPromo);
                ((SqliteBillPromoDao) dataAdapter.target).insert(billPromoDao);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a bill item promo by id. BillPromoAdapter serves the item-promo reader as well.
     * Exactly one match goes to the adapter's saveBillItemPromo with the id filter; any other
     * count inserts.
     */
    public final synchronized void saveBillItemPromo(BillItemPromo billItemPromo, SQLiteDatabase db) throws ServiceException {
        BillItemPromoManager billItemPromoWriter = new BillItemPromoManager();
        billItemPromoWriter.database = db;
        billItemPromoWriter.tableName = "bill_item_promo";

        BillItemPromoReader billItemPromoReader = new BillItemPromoReader(db);
        BillPromoAdapter billItemPromoH = new BillPromoAdapter(billItemPromoReader);
        DataAdapter billItemPromoAdapter = new DataAdapter(billItemPromoWriter, 9);

        BillItemPromoFilter billItemPromoFilter = new BillItemPromoFilterImpl().setId(new String[]{billItemPromo.getId()});
        QueryResult qr = billItemPromoH.findItemPromos(null, billItemPromoFilter);
        if (qr.getTotalCount().intValue() == 1) {
            billItemPromoAdapter.saveBillItemPromo(billItemPromoFilter, billItemPromo);
        } else {
            try {
                DAOBillItemPromoImpl billItemPromoDao = DataAdapter.toDaoBillItemPromo(billItemPromo);
                ((BillItemPromoManager) billItemPromoAdapter.target).insert(billItemPromoDao);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Inserts with no lookup, so repeated calls for the same currency depend on the writer and
     * table to reject or keep the extra row.
     */
    public final synchronized void saveAdditionalCurrency(AdditionalCurrency additionalCurrency, SQLiteDatabase db) throws ServiceException {
        SqliteAdditionalCurrencyWriter additionalCurrencyWriter = new SqliteAdditionalCurrencyWriter(db);
        DataAdapter additionalCurrencyAdapter = new DataAdapter(additionalCurrencyWriter, 7);
        try {
            DAOAdditionalCurrency daoAdditionalCurrency = DataAdapter.toDaoAdditionalCurrency(additionalCurrency);
            ((SqliteAdditionalCurrencyWriter) additionalCurrencyAdapter.target).insert(daoAdditionalCurrency);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Forwards the filter and currency to the adapter's saveAdditionalCurrency. The effect on rows
     * matching the filter is decided there, not here.
     */
    public final synchronized void removeAdditionalCurrencies(AdditionalCurrency additionalCurrency, AdditionalCurrencyFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        SqliteAdditionalCurrencyWriter additionalCurrencyWriter = new SqliteAdditionalCurrencyWriter(db);
        DataAdapter additionalCurrencyAdapter = new DataAdapter(additionalCurrencyWriter, 7);
        additionalCurrencyAdapter.saveAdditionalCurrency(filter, additionalCurrency);
    }

    /**
     * Upserts a bill item option value by id. Exactly one match goes to queryBillItemOptionValues
     * with the filter; any other count goes to saveBillItemOptionValue.
     */
    public final synchronized void saveBillItemOptionValue(BillItemOptionValue billItemOptionValue, SQLiteDatabase db) throws ServiceException {
        BillItemOptionValueSqliteManager billItemOptionValueWriter = new BillItemOptionValueSqliteManager(db);
        BillItemOptionValueReader billItemOptionValueReader = new BillItemOptionValueReader(db);
        BillItemOptionValueFilterImpl filter = new BillItemOptionValueFilterImpl();
        filter.id = new String[]{billItemOptionValue.getId()};
        QueryResult qr = new RecordLoader(billItemOptionValueReader).findBillItemOptionValues(null, filter);
        DaoConverter dao = new DaoConverter(billItemOptionValueWriter, 5);

        if (qr.getTotalCount().intValue() == 1) {
            dao.queryBillItemOptionValues(filter, billItemOptionValue);
        } else {
            dao.saveBillItemOptionValue(billItemOptionValue);
        }
    }

    /**
     * Insert-only. updatePresetVariation is the path for changing an existing preset variation.
     */
    public final synchronized void savePresetVariation(PresetVariation presetVariation, SQLiteDatabase db) throws ServiceException {
        PresetVariationWriter presetVariationWriter = new PresetVariationWriter(db);
        try {
            presetVariationWriter.insert(DaoConverter.toDaoPresetVariation(presetVariation));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Forwards the filter and preset variation to DaoConverter.queryPresetVariations, which writes
     * to the rows the filter selects.
     */
    public final synchronized void updatePresetVariation(PresetVariation presetVariation, PresetVariationFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        PresetVariationWriter presetVariationWriter = new PresetVariationWriter(db);
        new DaoConverter(presetVariationWriter, 6).queryPresetVariations(filter, presetVariation);
    }

    /**
     * Upserts an option by id after validation, which throws on rejection. The writer is
     * configured through its db and table fields. One match updates, zero inserts, and more writes
     * nothing.
     */
    public final synchronized void saveOption(Option option, SQLiteDatabase db) throws ServiceException, DataAccessException {
        OptionSqliteManager optionSqliteManager = new OptionSqliteManager();
        optionSqliteManager.db = db;
        optionSqliteManager.table = "option";
        OptionQuery optionQuery = new OptionQuery(db);
        long clock = resolveClock(Boolean.TRUE, option, db, "option");

        DAOOptionImpl daoOption = new DAOOptionImpl(
                (option.getLocal() != null ? option.getLocal() : option.getIdSalesPoint() != null),
                option.getLive(),
                clock,
                option.getId(),
                option.getDescription(),
                option.getExternalId(),
                option.getLocalizedDescription(),
                new Date());

        if (!StorageUniqueValidator.validateOption(daoOption, db).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        // The option id is matched through a DepartmentFilter3 ids array, which the option query
        // and writer both accept.
        DepartmentFilter3 qf = new DepartmentFilter3();
        qf.ids = new String[]{option.getId()};

        PagedResult pr = optionQuery.query(null, null, qf);
        if (pr.totalCount.intValue() == 1) {
            optionSqliteManager.update(qf, daoOption);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = OptionSqliteManager.toContentValues(daoOption);
                try {
                    db.insertWithOnConflict("option", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Upserts an option value by id after validation, which throws on rejection. lastUpdate is
     * now. The value type must be non-null and share an enum name with ValueType. One match
     * updates, zero inserts, and more writes nothing.
     */
    public final synchronized void saveOptionValue(OptionValue optionValue, SQLiteDatabase db) throws ServiceException, DataAccessException {
        OptionValueWriter daoOptionValueSqliteManager = new OptionValueWriter();
        daoOptionValueSqliteManager.database = db;
        daoOptionValueSqliteManager.tableName = "option_value";
        OptionValueRetriever daoOptionValueQuery = new OptionValueRetriever(db);

        long clock = resolveClock(Boolean.TRUE, optionValue, db, "option_value");

        DAOOptionValueImpl d = new DAOOptionValueImpl(
                optionValue.getId(),
                optionValue.getIdOption(),
                optionValue.getValue(),
                (optionValue.getLocal() != null ? optionValue.getLocal() : optionValue.getIdSalesPoint() != null),
                ValueType.valueOf(optionValue.getValueType().toString()),
                optionValue.getPosition(),
                optionValue.getExternalId(),
                optionValue.getLocalizedValue(),
                clock,
                new Date(),
                optionValue.getLive());

        if (!StorageUniqueValidator.validateOptionValue(d, db).getResult())
            throw new ServiceException("CONSTRAINT NOT SATISFIED");

        SkuFilter2 qf = new SkuFilter2();
        qf.ids = new String[]{optionValue.getId()};

        PagedResult pr = daoOptionValueQuery.query(null, null, qf);
        if (pr.totalCount.intValue() == 1) {
            daoOptionValueSqliteManager.update(qf, d);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = OptionValueWriter.toContentValues(d);
                try {
                    db.insertWithOnConflict("option_value", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Insert-only. updateDocumentNumbering changes existing numbering rows through a filter.
     */
    public final synchronized void saveDocumentNumbering(DocumentNumbering documentNumbering, SQLiteDatabase db) throws ServiceException {
        DocumentNumberingWriter documentNumberingWriter = new DocumentNumberingWriter(db);
        try {
            DAODocumentNumbering daoDocumentNumbering = DaoConverter.toDaoDocumentNumbering(documentNumbering);
            documentNumberingWriter.insert(daoDocumentNumbering);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Insert-only. updateDocumentNumberingPeriod changes existing period rows.
     */
    public final synchronized void saveDocumentNumberingPeriod(DocumentNumberingPeriod documentNumberingPeriod, SQLiteDatabase db) throws ServiceException {
        DocumentNumberingPeriodWriter documentNumberingPeriodWriter = new DocumentNumberingPeriodWriter(db);
        try {
            documentNumberingPeriodWriter.insert(DaoConverter.toDaoDocumentNumberingPeriod(documentNumberingPeriod));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Upserts an invoice by id. Exactly one match goes to queryInvoices with the filter; any other
     * count goes to saveInvoice.
     */
    public final synchronized void saveInvoice(Invoice invoice, SQLiteDatabase db) throws ServiceException {
        InvoiceSqliteDao invoiceSqliteDao = new InvoiceSqliteDao(db);
        DaoConverter invoiceDao = new DaoConverter(invoiceSqliteDao, 4);
        SqliteInvoiceDao invoiceReader = new SqliteInvoiceDao(db);
        EntityLoader invoiceH = new EntityLoader(invoiceReader);
        InvoiceFilterImpl invoiceFilter = new InvoiceFilterImpl();
        invoiceFilter.ids = new String[]{invoice.getId()};

        if (invoiceH.findInvoices(null, invoiceFilter).getTotalCount().intValue() == 1) {
            invoiceDao.queryInvoices(invoiceFilter, invoice);
        } else {
            invoiceDao.saveInvoice(invoice);
        }
    }

    /**
     * Upserts a deferred bill invoice by id. The writer is pointed at deferred_bill_invoice
     * through its fields. Exactly one match uses the adapter's saveDeferredBillInvoice; any other
     * count inserts.
     */
    public final synchronized void saveDeferredBillInvoice(DeferredBillInvoice deferredBillInvoice, SQLiteDatabase db) throws ServiceException {
        DeferredBillInvoiceReader deferredBillInvoiceReader = new DeferredBillInvoiceReader(db);
        DeferredBillInvoiceWriter deferredBillInvoiceWriter = new DeferredBillInvoiceWriter();
        deferredBillInvoiceWriter.database = db;
        deferredBillInvoiceWriter.table = "deferred_bill_invoice";
        EntityLoader deferredBillInvoiceH = new EntityLoader(deferredBillInvoiceReader);
        DataAdapter deferredBillInvoiceAdapter = new DataAdapter(deferredBillInvoiceWriter, 29);
        DeferredBillInvoiceFilterImpl filter = new DeferredBillInvoiceFilterImpl();
        filter.id = new String[]{deferredBillInvoice.getId()};

        if (deferredBillInvoiceH.findDeferredBillInvoices(null, filter).getTotalCount().intValue() == 1) {
            deferredBillInvoiceAdapter.saveDeferredBillInvoice(filter, deferredBillInvoice);
        } else {
            try {
                DAODeferredBillInvoiceImpl daoDeferredBillInvoice = DataAdapter.toDaoDeferredBillInvoice(deferredBillInvoice);
                ((DeferredBillInvoiceWriter) deferredBillInvoiceAdapter.target).insert(daoDeferredBillInvoice);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts the link between a bill and an invoice. Exactly one match goes to the converter's
     * queryDeferredInvoiceBills; any other count inserts.
     */
    public final synchronized void saveDeferredInvoiceBill(DeferredInvoiceBill deferredInvoiceBill, SQLiteDatabase db) throws ServiceException {
        SqliteDeferredInvoiceBillDao deferredInvoiceBillReader = new SqliteDeferredInvoiceBillDao(db);
        InvoiceBillWriter deferredInvoiceBillWriter = new InvoiceBillWriter();
        deferredInvoiceBillWriter.database = db;
        deferredInvoiceBillWriter.table = "deferred_invoice_bill";
        EntityLoader deferredInvoiceBillH = new EntityLoader(deferredInvoiceBillReader);
        DaoConverter deferredInvoiceBillAdapter = new DaoConverter(deferredInvoiceBillWriter, 0);
        DeferredInvoiceBillFilterImpl filter = new DeferredInvoiceBillFilterImpl();
        filter.id = new String[]{deferredInvoiceBill.getId()};

        if (deferredInvoiceBillH.findDeferredInvoiceBills(null, filter).getTotalCount().intValue() == 1) {
            deferredInvoiceBillAdapter.queryDeferredInvoiceBills(filter, deferredInvoiceBill);
        } else {
            try {
                // The inserted DAO is built by hand with only id, idBill and idInvoice, so no
                // clock, live flag or lastUpdate is set on it here.
                DAODeferredInvoiceBillImpl daoDeferredInvoiceBill = new DAODeferredInvoiceBillImpl();
                daoDeferredInvoiceBill.id = deferredInvoiceBill.getId();
                daoDeferredInvoiceBill.idBill = deferredInvoiceBill.getIdBill();
                daoDeferredInvoiceBill.idInvoice = deferredInvoiceBill.getIdInvoice();
                deferredInvoiceBillWriter.insert(daoDeferredInvoiceBill);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a receipt by id. Exactly one match goes to queryReceipts with the filter; any other
     * count inserts the converted receipt.
     */
    public final synchronized void saveReceipt(Receipt receipt, SQLiteDatabase db) throws ServiceException {
        SqliteReceiptWriter sqliteReceiptWriter = new SqliteReceiptWriter();
        sqliteReceiptWriter.database = db;
        sqliteReceiptWriter.tableName = "receipt";
        DaoConverter daoReceiptAdapter = new DaoConverter(sqliteReceiptWriter, 21);
        SqliteReceiptReader receiptReader = new SqliteReceiptReader(db);
        EntityLoader receiptH = new EntityLoader(receiptReader);
        ReceiptFilterImpl receiptFilter = new ReceiptFilterImpl();
        receiptFilter.ids = new String[]{receipt.getId()};
        if (receiptH.findReceipts(null, receiptFilter).getTotalCount().intValue() == 1) {
            daoReceiptAdapter.queryReceipts(receiptFilter, receipt);
        } else {
            try {
                sqliteReceiptWriter.insert(DaoConverter.toDaoReceipt(receipt));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Insert-only. updateSalesAccount is the filter-based update for existing sales accounts.
     */
    public final synchronized void saveSalesAccount(SalesAccount salesAccount, SQLiteDatabase db) throws ServiceException {
        SalesAccountWriter salesAccountSqliteManager = new SalesAccountWriter(db);
        try {
            salesAccountSqliteManager.insert(DaoConverter.toDaoSalesAccount(salesAccount));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Converts the sales account and its filter, then updates the matching rows with the columns
     * DaoConverter selects for null.
     */
    public final synchronized void updateSalesAccount(SalesAccount salesAccount, SalesAccountFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        SalesAccountWriter salesAccountSqliteManager = new SalesAccountWriter(db);
        DaoConverter salesAccountDao = new DaoConverter(salesAccountSqliteManager, 25);
        try {
            DAOSalesAccount daoSalesAccount = DaoConverter.toDaoSalesAccount(salesAccount);
            salesAccountSqliteManager.update(DaoConverter.toSalesAccountFilterData(filter), daoSalesAccount, salesAccountDao.selectFields(null));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Upserts a tax by id. The clock and local flag are written into the caller's tax before
     * validation, which takes the domain object rather than a DAO. A rejection returns silently.
     * One match updates, zero inserts, and more writes nothing.
     */
    public final synchronized void saveTax(Tax tax, SQLiteDatabase db) throws ServiceException {
        TaxDao daoTaxSqliteManager = new TaxDao(db);
        TaxSqliteRetriever daoTaxQuery = new TaxSqliteRetriever(db);
        DaoConverter daoTaxAdapter = new DaoConverter(daoTaxSqliteManager, 9);
        TaxLoader taxUtility = new TaxLoader(daoTaxQuery, null);

        tax.setClock(resolveClock(Boolean.TRUE, tax, db, "tax"));
        // For example, local null with an idSalesPoint set makes the tax local, and an explicit
        // local value always wins.
        tax.setLocal(tax.getLocal() == null ? (tax.getIdSalesPoint() != null) : tax.getLocal());

        if (!StorageUniqueValidator.validateTax(db, tax).getResult())
            return;

        TaxFilterImpl taxQueryFilter = new TaxFilterImpl();
        taxQueryFilter.ids = new String[]{tax.getId()};
        QueryResult qr = taxUtility.query(null, null, taxQueryFilter);
        if (qr.getTotalCount().intValue() == 1) {
            try {
                DAOTax d = DaoConverter.toDaoTax(tax);
                daoTaxSqliteManager.update(DaoConverter.toTaxFilterData(taxQueryFilter), d, daoTaxAdapter.selectFields(null));
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        } else if (qr.getTotalCount().intValue() == 0) {
            try {
                DAOTax d = DaoConverter.toDaoTax(tax);
                daoTaxSqliteManager.insert(d);
            } catch (DataAccessException e) {
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Upserts a barcode by id. Line breaks are removed from the value first. The barcode type must
     * be non-null and is converted by name. Any positive count updates every column except id;
     * only zero inserts.
     */
    public final synchronized void saveBarcode(Barcode barcode, SQLiteDatabase db) throws DataAccessException {
        if (barcode.getValue() != null) {
            // Removes every carriage return and line feed, wherever it appears, in the caller's
            // object too. For example, "8001234\r\n" becomes "8001234".
            barcode.setValue(barcode.getValue().replace("\r", "").replace("\n", ""));
        }

        BarcodeSqliteWriter barcodeSqliteWriter = new BarcodeSqliteWriter(db);
        BarcodeSqliteReader barcodeSqliteReader = new BarcodeSqliteReader(db);
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;
        long clock = resolveClock(keepLiveForVerifyingSynchronization, barcode, db, "barcode");

        DAOBarcodeImpl b = new DAOBarcodeImpl();
        b.id = barcode.getId();
        b.value = barcode.getValue();
        b.enableForSale = barcode.getEnableForSale();
        b.barcodeType = DAOBarcodeType.valueOf(barcode.getBarcodeType().toString());
        b.idSku = barcode.getIdSku();
        b.idSupplier = barcode.getIdSupplier();
        b.barcodeFormat = barcode.getBarcodeFormat() != null ? DAOBarcodeFormat.valueOf(barcode.getBarcodeFormat().toString()) : null;
        b.local = barcode.getLocal() == null ? barcode.getIdSalesPoint() != null : barcode.getLocal().booleanValue();

        b.setLive(barcode.getLive()).setLastUpdate(barcode.getLastUpdate()).setClock(clock);

        BarcodeFilter barcodeFilter = new BarcodeFilter();
        barcodeFilter.ids = new String[]{barcode.getId()};

        if (barcodeSqliteReader.query(null, null, barcodeFilter).totalCount.intValue() > 0) {
            FieldSelection fields = new FieldSelection();
            fields.put("*", keepLiveForVerifyingSynchronization);
            // The id column is left out of the update so the stored key is never rewritten, even
            // though the DAO carries the same id.
            fields.put("id", Boolean.FALSE);
            barcodeSqliteWriter.update(barcodeFilter, b, fields);
        } else {
            System.currentTimeMillis();
            try {
                ContentValues values = BarcodeSqliteWriter.toContentValues(b);
                try {
                    db.insertWithOnConflict("barcode", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }

        new StorageResponseImpl();
    }

    /**
     * Upserts a supplier by id. The writer is configured through its database and tableName
     * fields. A rejection by validation returns silently. One match updates, zero inserts, and
     * more writes nothing.
     */
    public final synchronized void saveSupplier(Supplier supplier, SQLiteDatabase db) throws DataAccessException {
        SupplierSqliteDao supplierUtility = new SupplierSqliteDao(db);
        SupplierWriter supplierSqliteManager = new SupplierWriter();
        supplierSqliteManager.database = db;
        supplierSqliteManager.tableName = "supplier";
        Boolean keepLiveForVerifyingSynchronization = Boolean.TRUE;
        long clock = resolveClock(keepLiveForVerifyingSynchronization, supplier, db, "supplier");

        DAOSupplier daoSupplier = (DAOSupplier) new DAOSupplierImpl().setId(supplier.getId())
                .setCity(supplier.getCity())
                .setCountry(supplier.getCountry())
                .setDistrict(supplier.getDistrict())
                .setEmail(supplier.getEmail())
                .setExternalId(supplier.getExternalId())
                .setName(supplier.getName())
                .setNote(supplier.getNote())
                .setPhoneNumber(supplier.getPhoneNumber())
                .setStreet(supplier.getStreet())
                .setTaxCode(supplier.getTaxCode())
                .setVatNumber(supplier.getVatNumber())
                .setZipcode(supplier.getZipcode())
                .setLocal(supplier.getLocal() == null ? supplier.getIdSalesPoint() != null : supplier.getLocal().booleanValue())
                .setLive(supplier.getLive())
                .setLastUpdate(supplier.getLastUpdate())
                .setClock(clock);

        if (!StorageUniqueValidator.validateSupplier(daoSupplier, db).getResult())
            return;

        SupplierFilter2 qf = new SupplierFilter2();
        qf.ids = new String[]{supplier.getId()};
        PagedResult pr = supplierUtility.query(null, null, qf);

        if (pr.totalCount.intValue() == 1) {
            supplierSqliteManager.update(qf, daoSupplier);
        } else if (pr.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
                ContentValues values = SupplierWriter.toContentValues(daoSupplier);
                try {
                    db.insertWithOnConflict("supplier", null, values, SQLiteDatabase.CONFLICT_FAIL);
                } catch (Throwable e) {
                    throw new DataAccessException(e);
                }
            } finally {
                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                    System.currentTimeMillis();
                }
            }
        }
        new StorageResponseImpl().setResult(keepLiveForVerifyingSynchronization);
    }

    /**
     * Converts the numbering and filter through DaoConverter, then updates the matching rows with
     * the columns selected for null.
     */
    public final synchronized void updateDocumentNumbering(DocumentNumbering documentNumbering, DocumentNumberingFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        DocumentNumberingWriter documentNumberingWriter = new DocumentNumberingWriter(db);
        DaoConverter dao = new DaoConverter(documentNumberingWriter, 1);
        try {
            DAODocumentNumbering d = DaoConverter.toDaoDocumentNumbering(documentNumbering);
            documentNumberingWriter.update(DaoConverter.toDocumentNumberingFilterData(filter), d, dao.selectFields(null));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Forwards the filter and period to queryDocumentNumberingPeriods, which writes to the
     * selected rows.
     */
    public final synchronized void updateDocumentNumberingPeriod(DocumentNumberingPeriod documentNumberingPeriod, DocumentNumberingPeriodFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        DocumentNumberingPeriodWriter documentNumberingPeriodWriter = new DocumentNumberingPeriodWriter(db);
        new DaoConverter(documentNumberingPeriodWriter, 2).queryDocumentNumberingPeriods(filter, documentNumberingPeriod);
    }

    /**
     * Adds one zero_clock_entity row per table name. The table name is used as the id in the
     * lookup, and a row is inserted with entityTable set only when nothing is found, so repeated
     * calls during a sync add nothing. resolveClock and saveStockStatus call it. Failures go to
     * mExceptionTracker and are not thrown, so the calling save continues.
     */
    public final synchronized void insertZeroClockEntity(SQLiteDatabase db, String tableName) {
        try {
            ZeroClockWriter zeroClockWriter = new ZeroClockWriter();
            zeroClockWriter.database = db;
            zeroClockWriter.tableName = "zero_clock_entity";
            ZeroClockReader zeroClockReader = new ZeroClockReader(db);
            IdFilterArgs idFilterArgs = new IdFilterArgs();
            idFilterArgs.ids = new String[] {tableName};
            PagedResult existingZeroClock = zeroClockReader.retrieve(idFilterArgs);
            if (existingZeroClock.totalCount.intValue() == 0) {
                DAOZeroClockEntityImpl dao = new DAOZeroClockEntityImpl();
                dao.setEntityTable(tableName);
                zeroClockWriter.insert(dao);
            }
        } catch (DataAccessException e) {
            // mExceptionTracker must be set. A manager that was never wired would throw
            // NullPointerException from this catch block instead of reporting the error.
            mExceptionTracker.onError(e);
        }
    }

}
