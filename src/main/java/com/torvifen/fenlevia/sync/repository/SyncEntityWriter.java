package com.torvifen.fenlevia.sync.repository;

import app.dao.provider.UserDbReader;
import app.user.impl.UserRepositoryImpl;
import app.database2.SqliteOrganizationRetriever;
import organization2.OrganizationGateway;
import app.customer.query.CustomerSqliteQuery;
import customerservice.CustomerLoader;
import app.dao2.TaxSqliteRetriever;
import app.catalog.TaxLoader;
import app.dao2.CategoryQuery;
import app.catalog.CategoryConverter;
import app.dao2.DepartmentSqliteDao;
import app.catalog.DepartmentConverter;
import app.database.printer.DaltaVelReader;
import app.catalog.PriceLoader;
import app.catalog.SalesModeLoader;
import app.db.sqlite.SqliteBillRepository;
import app.billing.sync.BillDetailQuery;
import app.db.payment.SqlitePaymentReader;
import payment.mapping.PaymentRecordMapper;
import app.db.sqlite.BillPromoSqliteReader;
import app.billing.sync.BillPromoAdapter;
import app.receipt.sqlite.SqliteReceiptReader;
import dao.mapping.EntityLoader;
import db.billinvoice.DeferredBillInvoiceReader;
import db.billinvoice.SqliteDeferredInvoiceBillDao;
import db.invoice.SqliteInvoiceDao;
import app.creditnote.sqlite.SqliteCreditNoteReader;
import app.db.sqlite.SqliteBillItemDao;
import app.billing.sync.BillItemConverter;
import app.dao2.BillItemOptionValueReader;
import app.db.sqlite.BillItemPromoReader;
import app.menu.BillItemCourseSkuLoader;
import app.billitem.store.SqliteBillItemCourseSkuDao;
import app.billitem.store.SqliteBillItemCourseSkuOptionValueDao;
import app.db.sqlite.DdtSqliteRetriever;
import app.db.sqlite.DocumentOrderSqliteRepository;
import app.db.sqlite.SqliteQuotationDao;
import app.billing.sync.PurchaseDocumentAssembler;
import app.catalog.StockConfigLoader;
import filter.ScaleDto;
import filter.SkuScaleMapDto;
import app.fentemex.FenteMexItemMapper;
import app.catalog.OptionBindingDataSource;
import app.catalog.OptionValueBindingDataSource;
import app.catalog.SkuOptionValueLoader;
import app.menu.CourseLoader;
import app.menu.FenteMexItemCourseSkuSearch;
import app.order.CoverChargeQueryImpl;
import fe.BaseHeaderFragment;
import app.order.TableRepositoryImpl;
import app.order.SharedBillReasonLoader;
import app.dto.SharedBillReasonDto;
import app.sqlite.OrderSummaryQuery;
import io.reactivex.Single;
import io.reactivex.Observable;import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteDatabase;

import androidx.navigation.DaoLoader;

import app.catalog.ItemListBuilder;
import app.catalog.OptionDataSource;
import app.catalog.OptionLoader;
import app.catalog.OptionValueLoader;
import app.catalog.OptionValueLoader2;
import app.catalog.SkuLoader;
import app.catalog.SkuMapper;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListFilterImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCodeFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SkuSupplierCodeFilterImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.Tag;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.TagFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;
import com.torvifen.fenlevia.dal.sync.entity.DAOZeroClockEntity;
import com.torvifen.fenlevia.manager.DocumentNumberManager;

import app.dao2.OptionQuery;
import app.dao2.OptionValueRetriever;
import app.dao2.SQLiteSkuDao;
import app.dao2.SqliteItemRepository;
import app.dal.filter.ItemDetailFilter;
import app.dal.sqlite2.SkuSupplierCodeReader;
import app.dal.sqlite2.SupplierSqliteDao;
import app.device.db.AlroVioDao;
import payment.device.AlroVioService;
import app.fentemex.EntityQueryAdapter;
import app.dao.sqlite.TagSqliteRetriever;
import app.cache.sqlite.ItemListSqliteRetriever;
import app.callbacks.PaymentListener;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import query.QueryResult;
import service.ServiceException;
import dataaccess.DataAccessException;
import app.sync2.SyncException;
import mapping.SupplierAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;
import app.catalog.PresetVariationLoader;
import com.google.android.material.datepicker.ReservationLoader;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.PermissionFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleLogFilterImpl;
import com.torvifen.fenlevia.bl.position.entity.Position;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageUniqueValidator;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOPrice;
import com.torvifen.fenlevia.dal.position.entity.DAOPosition;
import com.torvifen.fenlevia.dal.position.entity.impl.DAOPositionImpl;
import com.torvifen.fenlevia.dal.printer.entity.DAOPrinter;
import com.torvifen.fenlevia.manager.ReconciliationStorage;
import app.dao2.PresetVariationReader;
import app.dao2.PriceUpdater;
import app.dao2.SqlitePriceDao;
import app.dal.filter.CourseFilter2;
import app.permission.PermissionConverter;
import app.position.sqlite.PositionSqliteReader;
import app.position.sqlite.PositionSqliteWriter;
import app.sync.filter.EntityFilter;
import app.database.printer.PrinterRetriever;
import query2.SortOptions;
import app.reservation.db.SqliteReservationAnswerReader;
import app.reservation.db.SqliteReservationDao;
import app.reservation.db.SqliteReservationReader;
import app.fenlevia.mapper.ReservationAnswerLoader;
import app.fenlevia.mapper.ReservationTableFinderImpl;
import app.role.sqlite.RoleLogReader;
import app.role.sqlite.SqlitePermissionRetriever;
import app.db.sqlite.DocumentConnectionSqliteDao;
import app.db.sqlite.PurchaseDdtDao;
import app.db.sqlite.PurchaseDocumentDao;
import app.db.sqlite.PurchaseDocumentDao2;
import app.db.sqlite.PurchaseDocumentItemStore;
import app.db.sqlite.PurchaseInvoiceRetriever;
import app.db.sqlite.PurchaseItemDao;
import app.db.sqlite.PurchaseOrderWriter;
import app.db.sqlite.SqliteInvoiceStorage;
import app.db.sqlite.SqlitePurchaseDdtDao;
import app.db.sqlite.SqlitePurchaseOrderDao;
import app.db.filter.GroupFilter;
import app.db.filter.NameFilter;
import app.db.filter.CountFilter;
import app.db.filter.CodeFilter;
import app.db.filter.TagFilter2;
import app.billing.sync.BillDocumentRepository;
import app.catalog.StockStatusRepository;
import app.dao2.StockMovementSqlReader;
import app.dao2.StockMovementStore;
import app.dao2.StockStatusRetriever;
import app.mapper.DataAdapter;
import app.role.sqlite.RoleSqliteReader;
import app.permission.RoleLoader;
import app.helpers.LicenseUtils;
import lombok.Lombok;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDDT;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocument;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseInvoice;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseOrder;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDDTFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseDocumentItemFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseInvoiceFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.PurchaseOrderFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleFilterImpl;
import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocument;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDDTImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentItemImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseInvoiceImpl;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseOrderImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.WorkShiftFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.RoleLog;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestionFilter;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.RoomMap;
import com.torvifen.fenlevia.bl.risto.entity.RoomMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomMapFilterImpl;
import com.torvifen.fenlevia.dal.permission.entity.DAORole;
import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAORoleImpl;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAORoomImpl;
import com.torvifen.fenlevia.manager.FilteredQueryAction;
import com.torvifen.fenlevia.manager.ReservationManager;
import com.torvifen.fenlevia.manager.ReservationQuestionManager;
import com.torvifen.fenlevia.manager.RoomMapManager;
import dao.mapping.DaoConverter;
import imageloader.ResultMapper;
import app.role.sqlite.RoleLogUpdater;
import app.role.sqlite.RoleSqliteWriter;
import rolequery.RoleFilter;
import ld.RoleLogFilter2;
import dal.reconciliation.sqlite.SqliteWelsaRex;
import app.filters.ReconciliationDeleteQuery;
import app.reservation.db.ReservationSqliteStore;
import app.sqlite.RoomQuery;
import app.sqlite.RoomUpdater;
import criteria.RoomCriteria;
import app.cashflow.WorkShiftSqliteDao;
import app.workstation.storage.SqliteBindingRetriever;
import app.workstation.storage.WorkstationQuerier;
import app.workstation.WorkstationBindingLoader;
import app.workstation.WorkstationService;
import java.util.Date;
import java.util.Iterator;
import app.reconciliation2.SalesAccountRetriever;
import app.barcode.sqlite.BarcodeScannerReader;
import app.barcode.sqlite.BarcodeScannerWriter;
import app.barcode.sqlite.BarcodeSqliteReader;
import app.barcode.sqlite.BarcodeSqliteWriter;
import records.BarcodeFilter;
import records.RecordFilter;
import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.app.db.settings.entity.impl.AdditionalCurrencyFilterImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.barcodescanner.entity.BarcodeScanner;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBinding;
import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountFilterImpl;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcode;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcodeScanner;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeScannerModel;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeScannerImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOSalesMode;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSalesModeImpl;
import com.torvifen.fenlevia.manager.SalesPointCircuitBindingManager;
import app.dal.sqlite.CurrencyRetriever;
import app.dal.filter.ModifierFilter;
import app.dao2.SalesModeReader;
import app.dao2.SalesModeWriter;
import dal.reconciliation.sqlite.SalesAccountReader;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.DDT;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.Quotation;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNoteFilter;
import com.torvifen.fenlevia.bl.credit.note.entity.impl.CreditNoteFilterImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.manager.DocumentOrderManager;
import app.creditnote.sqlite.SqliteCreditNoteWriter;
import billing.pricing.BillingUtilsKt;
import app.helpers.LicenseUtils;
import app.db.sqlite.BillItemDao;
import dao.BillPromoDao;
import app.db.sqlite.BillSqliteDao;
import app.db.store.BillStore;
import com.torvifen.fenlevia.app.bl.supplier.entity.Cost;
import com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOCost;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOCostImpl;
import com.torvifen.fenlevia.app.db.settings.entity.Setting;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.CourseChoice;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;
import com.torvifen.fenlevia.bl.scale.entity.Scale;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourse;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourseChoice;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOCourseChoiceImpl;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOCourseImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOSharedBillReason;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOSharedBillReasonImpl;
import com.torvifen.fenlevia.dal.scale.entity.DAOScale;
import com.torvifen.fenlevia.dal.scale.entity.impl.DAOScaleImpl;
import app.dal.sqlite2.SqliteCostReader;
import app.dal.sqlite2.SQLiteCostManager;
import com.torvifen.fenlevia.app.bl.supplier.entity.CostFilter;
import app.billitem.store.CourseChoiceReader;
import app.billitem.store.CourseChoiceWriter;
import app.billitem.store.CourseReader;
import app.billitem.store.CourseWriter;
import com.torvifen.fenlevia.bl.menu.entity.CourseChoiceFilter;
import com.torvifen.fenlevia.bl.menu.entity.CourseFilter;
import app.sqlite.BillReasonReader;
import app.sqlite.BillReasonWriter;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReasonFilter;
import app.db.ScaleReader;
import app.db.ScaleWriter;
import app.dal.sqlite.SettingWriter;
import com.torvifen.fenlevia.app.db.settings.entity.SettingFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplay;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.SkuOptionValue;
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
import com.torvifen.fenlevia.bl.util.entity.enumeration.StorageResponseCode;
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
import com.torvifen.fenlevia.manager.ShiftManager;
import com.torvifen.fenlevia.manager.ShiftPeriodManager;
import app.sqlite.CoverChargeSqliteManager;
import app.sqlite.CoverChargeSqliteRetriever;
import query.CoverChargeCriteria;
import app.customerdisplay.dao.CustomerDisplayDao;
import app.sqlite.dao.SqliteCustomerDisplayWriter;
import events.CustomerDisplayEvent;
import org.greenrobot.eventbus.EventBus;
import app.db.SkuScaleMapDao;
import app.db.SkuScaleMapWriter;
import app.dao2.SkuOptionValueReader;
import app.dao2.SkuOptionValueWriter;
import app.dal.filter.OptionFilter2;
import android.database.Cursor;
import com.torvifen.fenlevia.bl.customerdisplay.entity.Slideshow;
import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImage;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImageFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumberingPeriod;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingPeriodFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;
import com.torvifen.fenlevia.dal.items.entity.DAOStockStatus;
import com.torvifen.fenlevia.dal.printer.entity.DAODepartmentPrinterMap;
import com.torvifen.fenlevia.manager.SlideshowImageManager;
import app.database.SharedDatabase;
import app.loader.RecordLoader;
import app.documents.numbering.DocumentNumberingRepository;
import app.documents2.DocumentNumberingReader;
import app.database.printer.DepartmentPrinterMapReader;
import app.database.printer.DepartmentPrinterMapWriter;
import query2.SearchFilter;
import vb.SlideshowImageQuery;
import app.sqlite.dao.SlideshowSelect;
import app.dao2.StockConfigSqliteDao;
import app.dao2.StockConfigStore;
import app.dao2.StockStatusTable;
import filter.StockConfigFilter;
import app.dal.filter.ItemStockFilter;
import com.torvifen.fenlevia.manager.QueryTask;
import app.dal.filter.StockStatusFilter2;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Map;
import app.dao.sqlite.ConnectionDao;
import app.dao.sqlite.ImageDao;
import app.dao.sqlite.ImageDbManager;
import app.dao.sqlite.ItemConnectionDbManager;
import ne.ConnectionQuery;
import app.customerdisplay.dao.ImageQuery;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReason;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReasonFilter;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentReasonFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentsCounts;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentsCountsFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.TableMap;
import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableStatus;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableMapFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemConnection;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;
import com.torvifen.fenlevia.dal.risto.entity.DAOTable;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableStatus;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableStatusImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemConnection;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemImage;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemConnectionImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemImageImpl;
import com.torvifen.fenlevia.manager.DocumentReasonManager;
import com.torvifen.fenlevia.manager.DocumentsCountsManager;
import com.torvifen.fenlevia.manager.ImageStorage;
import com.torvifen.fenlevia.manager.TableMapManager;
import app.documents2.DocumentsCountsQuery;
import app.sqlite.dao.ImageSqlReader;
import app.customerdisplay.loader.ImageLoader;
import app.sqlite.SqliteTableStatusRepository;
import fe.BaseHeaderFragment;
import app.sqlite.TableStatusUpdater;
import he.RistoTableFilter;
import he.TableStatusFilter2;
import app.db.payment.SqliteTicketWriter;
import app.db.payment.TicketOptionStore;
import filter.TicketFilter2;
import app.cache.sqlite.ItemListBindingManager;
import app.cache.sqlite.ItemListBindingRetriever;
import app.cache.sqlite.ItemListSalesPointSqliteDao;
import app.cache.sqlite.ItemListSalesPointSqliteManager;
import model.ItemListSalesPointFilter2;
import model.QueryFilter;
import app.dal.sqlite2.ItemSupplierRetriever;
import app.dal.sqlite2.SqliteItemSupplierWriter;
import app.filter2.ItemSupplierFilter2;
import app.workstation.storage.SqliteBindingUpdater;
import syncfilter.SyncFilter;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListBinding;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListSalesPoint;
import com.torvifen.fenlevia.app.bl.supplier.entity.ItemSupplier;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListSalesPoint;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListBindingImpl;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListSalesPointImpl;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOItemSupplier;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOItemSupplierImpl;
import com.torvifen.fenlevia.bl.payment.entity.Ticket;
import com.torvifen.fenlevia.bl.payment.entity.TicketOption;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.TicketOptionFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicket;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstationBinding;
import com.torvifen.fenlevia.manager.TicketManager;
import com.torvifen.fenlevia.manager.TicketOptionManager;
import app.cashflow.SqliteCashFlowMovementRetriever;
import app.cashflow2.CashFlowMovementMapper;
import app.dao2.ItemSqliteManager;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.CostFilterImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTag;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOPriceImpl;
import com.torvifen.fenlevia.dal.permission.entity.DAOPermission;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAOPermissionImpl;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstation;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemTag;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemTagImpl;
import com.torvifen.fenlevia.manager.LocalizedStringStorage;
import app.dal.sqlite2.SqliteCostReader;
import app.filter2.MultiValueFilter;
import filter.WorkstationSearchFilter;
import mapping.CostConverter;
import itemtagdao.ItemTagSqliteManager;
import app.dao.sqlite.ItemTagSqliteRetriever;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTagFilter;
import localstore.LocalizedStringReader;
import localstore.LocalizedStringWriter;
import locale.LocalizedStringService;
import app.role.sqlite.PermissionWriter;
import permissionfilter.PermissionFilter2;
import syncfilter.WorkstationQueryFilter;
import java.util.AbstractMap;
import java.util.Set;
import app.salespoint.sqlite.SqliteCustomerAuthenticatorBindingReader;
import app.dao2.OptionBindingRetriever;
import app.dao2.OptionBindingTable;
import app.dao2.OptionValueBindingReader;
import app.dao2.OptionValueUpdater;
import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOSettingImpl;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionBinding;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionValueBinding;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOBindingType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionBindingImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueBindingImpl;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAORoleLogImpl;
import com.torvifen.fenlevia.dal.scale.entity.impl.DAOSkuScaleMapImpl;
import app.sqlite.dao.CustomerDisplaySqlReader;
import app.dal.filter.ItemCategoryFilter;
import app.dal.filter.TaxFilter2;
import app.filter.SettingFilter2;
import app.dal.sqlite.SqliteSettingDao;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.CustomerDisplayFeatureFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMex;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMexItem;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemConnectionFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageFilterImpl;
import com.torvifen.fenlevia.bl.sync.entity.SyncResponse;
import com.torvifen.fenlevia.bl.sync.entity.SyncSuccessResponse;
import com.torvifen.fenlevia.dal.items.entity.DAOFenteMexItemOptionValue;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockConfigImpl;
import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSku;
import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuOptionValueImpl;
import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMexItem;
import com.torvifen.fenlevia.dal.fentemex.entity.impl.DAOFenteMexImpl;
import filter.FenteMexItemCourseSkuFilter2;
import filter.FenteMexItemCourseSkuOptionValueFilter;
import app.billitem.store.FenteMexItemCourseSkuDao;
import app.billitem.store.FenteMexItemCourseSkuOptionValueSqlDao;
import app.billitem.store.FenteMexItemCourseSkuOptionValueWriter;
import sync.FenteMexItemCriteria;
import sync.QueryOptions;
import app.dao2.FenteMexItemOptionValueRetriever;
import app.customerdisplay.loader.CustomerDisplayFeatureLoader;
import app.sqlite.dao.SqliteCustomerDisplayFeatureReader;
import app.dal.filter.FenteMexItemOptionValueFilter2;
import app.itemmapping.ItemImageSearch;
import app.db.sqlite.IncomingMovementReader;
import app.fentemex.db.FenteMexItemReader;
import app.fentemex.db.FenteMexRetriever;
import app.fentemex.db.FenteMexWriter;
import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingFilterImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeFilterImpl;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeScannerFilterImpl;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.CustomerFilter;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.FenteMexItemOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseChoiceFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexFilterImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.impl.FenteMexItemFilterImpl;
import com.torvifen.fenlevia.bl.position.entity.impl.PositionFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummaryFilter;
import com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.SharedBillReasonFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableStatusFilterImpl;
import com.torvifen.fenlevia.bl.scale.entity.impl.ScaleFilterImpl;
import com.torvifen.fenlevia.bl.scale.entity.impl.SkuScaleMapFilterImpl;
import app.dao2.TaxDao;
import app.order.RoomRepository;
import app.itemmapping.ItemTagConverter;
import app.device.db.AlroVioMapQuery;
import app.device.db.AlroVioMapUpdater;
import app.db.sqlite.OutgoingMovementReader;
import app.billing.sync.OutgoingMovementRepository;
import criteria.DeviceCriteria;
import criteria.DeviceMapCriteria;
import payment.device.AlroVioMapService;
import com.torvifen.fenlevia.app.bl.supplier.entity.ItemSupplierFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.ItemSupplierFilterImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemTagFilterImpl;
import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVio;
import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVioMap;
import com.torvifen.fenlevia.manager.DaltaVelStorage;

/**
 * Applies server sync changes to the local SQLite store and gathers local changes by clock. Every
 * write goes through storageManager so that clock values stay ordered.
 */
/*
 * Writes the entities received during synchronisation into the local database and collects
 * the local entities changed since a given clock.
 */
// Writes the entities received from a synchronization into local storage.
/**
 * Business component to write entities and handle conflicts
 */
/**
 * Applies incoming sync news to the local SQLite store, one entity kind per method, resolving
 * clashes between a server id and an existing local row that holds the same natural key.
 */
/**
 * Writes server sync payloads into the local SQLite tables, one entity list per method. Each
 * method walks the new entities, compares them with rows already stored, and then updates,
 * inserts, rejects or rebinds them.
 */
/*
 * Writes workstations, items, tags, permissions, prices and localized strings
 * from synced entities into local storage, and reads cash flow movements and
 * costs back for synchronization.
 */
/**
 * Writes records received from a sync into the local SQLite tables and collects local records
 * changed since a given clock. Each writer method locks on storageManager, so writes from
 * different threads through the same manager do not interleave.
 */
/*
 * Collects local records to send during sync and writes synced records
 * (option values, stock configuration, movements and parked bill data) to the local store.
 */
@SuppressWarnings("rawtypes")
public final class SyncEntityWriter {

  public final User user;
  public final StorageManager storageManager;
  public final DocumentNumberManager documentNumberManager;
    /**
     * High-water mark of the stock movement clocks seen so far. It is only ever raised here, never
     * lowered, so it carries across calls.
     */
  public long syncClock;
  public final PaymentListener crashReporter;
  public User currentUser;
  public final boolean enabled;
    /**
     * Reused between calls to group stock movements by idStockStatus. It is cleared at the start
     * of the movement block, so it only holds the latest pass.
     */
    // Movements grouped by the id of their stock status
  public final HashMap<String, List<StockMovement>> entityMap;
  public final HashMap<String, List<IncomingMovement>> cacheB;
  public final HashMap<String, List<OutgoingMovement>> cache;
  public final SortOrder filterParams;

  public SyncEntityWriter(User user, StorageManager storageManager, DocumentNumberManager documentNumberManager, PaymentListener crashReporter, boolean enabled) {
    this.user = user;
    this.storageManager = storageManager;
    this.documentNumberManager = documentNumberManager;
    this.crashReporter = crashReporter;
    this.enabled = enabled;
    this.entityMap = new HashMap<>();
    this.cacheB = new HashMap<>();
    this.cache = new HashMap<>();
    this.filterParams = new SortOrder();
    this.filterParams.put("lastUpdate", -1);
  }

  public final void syncPaymentDevices(SQLiteDatabase database, Long syncClock, HashMap entitiesMap) throws ServiceException {

    final AlroVioFilter filter = new AlroVioFilterImpl();
    filter.setClock(syncClock);
    final AlroVioDao dao = new AlroVioDao(database);
    final PagedResult result = new AlroVioService(dao).findPaymentDevices(null, this.filterParams, filter);
    putRecords(entitiesMap, SyncEntityList.paymentDevicesList, result);
  }

  public static Sku findSkuById(SQLiteDatabase database, String id) throws ServiceException {
    final SQLiteSkuDao skuRetriever = new SQLiteSkuDao(database);
    final SkuLoader s = new SkuMapper(skuRetriever, null, null);
    final SkuFilterImpl filter = new SkuFilterImpl();
    filter.ids = new String[]{id};

    PagedResult result = s.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Sku sku = (Sku) android.support.v4.media.c_2.firstRecord(result);
      return sku;
    }

    return null;
  }

  public static Sku findSkuByExternalId(SQLiteDatabase database, Sku remoteSku) throws ServiceException, DataAccessException {
    if (!remoteSku.getLive() || remoteSku.getExternalId() == null || remoteSku.getIdSalesPoint() == null) {
      return null;
    }

    final SQLiteSkuDao skuRetriever = new SQLiteSkuDao(database);
    final SkuLoader s = new SkuMapper(skuRetriever, null, null);

    final SqliteItemRepository dao = new SqliteItemRepository(database);
    s.taxes = new ItemListBuilder(dao, null, null);

    final ItemDetailFilter itemFilter = new ItemDetailFilter();
    itemFilter.ids = new String[]{remoteSku.getIdItem()};
    final PagedResult itemFindResult = dao.retrieve(null, null, null, itemFilter);
    if (itemFindResult.totalCount.intValue() == 1
        && !((DAOItem) itemFindResult.records.iterator().next()).getLive()) {
      return null;
    }

    final SkuFilterImpl filter = new SkuFilterImpl();
    filter.local = filter.live = Boolean.TRUE;
    filter.externalIds = new String[]{remoteSku.getExternalId()};

    QueryResult result = s.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      for (Sku sku : (Collection<Sku>) result.getRecords()) {
        if (sku.getItem() != null && sku.getItem().getLive() != null && sku.getItem().getLive()) {
          return sku;
        }
      }
    }

    return null;
  }

  public static Option findOptionByExternalId(SQLiteDatabase database, Option remoteOption) throws ServiceException {
    if (!remoteOption.getLive() || remoteOption.getExternalId() == null || remoteOption.getIdSalesPoint() == null) {
      return null;
    }

    final OptionQuery optionRetriever = new OptionQuery(database);
    final OptionLoader optionDataSource = new OptionDataSource(optionRetriever, null);
    final OptionFilterImpl filter = new OptionFilterImpl();
    filter.local = filter.live = Boolean.TRUE;
    filter.externalIds = new String[]{remoteOption.getExternalId()};

    final PagedResult result = optionDataSource.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      final Option option = (Option) android.support.v4.media.c_2.firstRecord(result);
      return option;
    }
    return null;
  }

  public static Option findOptionById(SQLiteDatabase database, String id) throws ServiceException {
    final OptionQuery optionRetriever = new OptionQuery(database);
    final OptionLoader optionDataSource = new OptionDataSource(optionRetriever, null);
    final OptionFilterImpl filter = new OptionFilterImpl();
    filter.ids = new String[]{id};

    final PagedResult result = optionDataSource.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Option option = (Option) android.support.v4.media.c_2.firstRecord(result);
      return option;
    }
    return null;
  }

  public static OptionValue findOptionValueByExternalId(SQLiteDatabase database, OptionValue remoteOptionValue) throws ServiceException {
    if (!remoteOptionValue.getLive() || remoteOptionValue.getExternalId() == null || remoteOptionValue.getIdSalesPoint() == null) {
      return null;
    }

    final OptionValueRetriever optionValueRetriever = new OptionValueRetriever(database);
    final OptionValueLoader optionValueDataSource = new OptionValueLoader2(optionValueRetriever);
    final OptionValueFilterImpl filter = new OptionValueFilterImpl();
    filter.local = filter.live = Boolean.TRUE;
    filter.externalIds = new String[]{remoteOptionValue.getExternalId()};

    final PagedResult result = optionValueDataSource.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      final OptionValue optionValue = (OptionValue) android.support.v4.media.c_2.firstRecord(result);
      return optionValue;
    }
    return null;
  }

  public static OptionValue findOptionValueById(SQLiteDatabase database, String id) throws ServiceException {
    final OptionValueRetriever optionValueRetriever = new OptionValueRetriever(database);
    final OptionValueLoader optionValueDataSource = new OptionValueLoader2(optionValueRetriever);
    final OptionValueFilterImpl filter = new OptionValueFilterImpl();
    filter.ids = new String[]{id};

    final PagedResult result = optionValueDataSource.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      final OptionValue optionValue = (OptionValue) android.support.v4.media.c_2.firstRecord(result);
      return optionValue;
    }
    return null;
  }

  public static SkuSupplierCode findSkuSupplierCodeById(SQLiteDatabase database, String id) throws ServiceException {
    final SkuSupplierCodeReader skuSupplierCodeReader = new SkuSupplierCodeReader(database);
    final SupplierAdapter supplierLoader = new SupplierAdapter(skuSupplierCodeReader);
    final SkuSupplierCodeFilter codFilter = new SkuSupplierCodeFilterImpl();
    codFilter.setId(new String[]{id});

    PagedResult result = supplierLoader.searchBySupplier(null, codFilter);
    if (result.getTotalCount().intValue() != 0) {
      final SkuSupplierCode skuSupplierCode = (SkuSupplierCode) android.support.v4.media.c_2.firstRecord(result);
      return skuSupplierCode;
    }
    return null;
  }

  public static SkuSupplierCode findSkuSupplierCodeByCode(SQLiteDatabase database, SkuSupplierCode remoteCode) throws ServiceException {
    final SkuSupplierCodeReader skuSupplierCodeReader = new SkuSupplierCodeReader(database);
    final SupplierAdapter supplierLoader = new SupplierAdapter(skuSupplierCodeReader);
    final SkuSupplierCodeFilter codFilter = new SkuSupplierCodeFilterImpl()
        .setCode(new String[]{remoteCode.getCode()})
        .setIdSupplier(new String[]{remoteCode.getIdSupplier()});
    final Boolean flag = Boolean.TRUE;

    PagedResult result = supplierLoader.searchBySupplier(null, codFilter.setLocal(flag).setLive(flag));
    if (result.getTotalCount().intValue() != 0) {

      // A code is not returned when one of its SKUs and that SKU's item are still live.
      boolean hasLiveSku = false;
      final SqliteItemRepository dao = new SqliteItemRepository(database);
      final SQLiteSkuDao skuRetriever = new SQLiteSkuDao(database);
      final ItemListBuilder itemListLoader = new ItemListBuilder(dao, null, null);
      final SkuLoader skuLoader = new SkuMapper(skuRetriever, null, null);
      skuLoader.taxes = itemListLoader;

      for (SkuSupplierCode skuSupplierCode : (Collection<SkuSupplierCode>) result.getRecords()) {
        final SkuFilterImpl filter = new SkuFilterImpl();
        filter.ids = new String[]{skuSupplierCode.getIdSku()};
        for (Sku sku : (Collection<Sku>) skuLoader.query(null, null, filter).getRecords()) {
          if (sku.getLive() && sku.getItem().getLive()) {
            hasLiveSku = true;
            break;
          }
        }
      }

      if (hasLiveSku) {
        return null;
      }
      final SkuSupplierCode skuSupplierCode = (SkuSupplierCode) android.support.v4.media.c_2.firstRecord(result);
      return skuSupplierCode;
    }
    return null;
  }

  public static Tag findTagById(SQLiteDatabase database, String id) throws ServiceException {
    final TagSqliteRetriever tagRetriever = new TagSqliteRetriever(database);
    final EntityQueryAdapter tagEntityQueryAdapter = new EntityQueryAdapter(tagRetriever);
    final TagFilterImpl tagFilter = new TagFilterImpl();
    tagFilter.setId(new String[]{id});

    PagedResult tags = tagEntityQueryAdapter.searchTags(null, tagFilter);
    if (tags.getTotalCount().intValue() != 0) {
      Tag tag = (Tag) android.support.v4.media.c_2.firstRecord(tags);
      return tag;
    }
    return null;
  }

  public static Tag findTagByValue(SQLiteDatabase database, Tag remoteTag) throws ServiceException {
    if (!remoteTag.getLive()) {
      return null;
    }

    final TagSqliteRetriever tagRetriever = new TagSqliteRetriever(database);
    final EntityQueryAdapter tagEntityQueryAdapter = new EntityQueryAdapter(tagRetriever);
    final TagFilterImpl tagFilter = new TagFilterImpl();
    final Boolean flag = Boolean.TRUE;
    tagFilter.setLive(flag);
    tagFilter.setLocal(flag);
    tagFilter.setValue(new String[]{remoteTag.getValue()});

    PagedResult tags = tagEntityQueryAdapter.searchTags(null, tagFilter);
    if (tags.getTotalCount().intValue() != 0) {
      Tag tag = (Tag) android.support.v4.media.c_2.firstRecord(tags);
      return tag;
    }
    return null;
  }

  public static Supplier findSupplierByExternalId(SQLiteDatabase database, Supplier remoteSupplier) throws ServiceException {
    SupplierSqliteDao supplierRetriever = new SupplierSqliteDao(database);
    DaoLoader supplierLoader = new DaoLoader(supplierRetriever);

    SupplierFilterImpl filter = new SupplierFilterImpl();
    Boolean flag = Boolean.TRUE;
    filter.setLive(flag).setLocal(flag).setExternalId(new String[]{remoteSupplier.getExternalId()});
    PagedResult result = supplierLoader.findSuppliers(null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Supplier supplier = (Supplier) android.support.v4.media.c_2.firstRecord(result);
      return supplier;
    }
    return null;
  }

  public static Supplier findSupplierById(SQLiteDatabase database, String id) throws ServiceException {
    SupplierSqliteDao supplierRetriever = new SupplierSqliteDao(database);
    DaoLoader supplierLoader = new DaoLoader(supplierRetriever);

    SupplierFilterImpl filter = new SupplierFilterImpl();
    filter.setId(new String[]{id});
    PagedResult result = supplierLoader.findSuppliers(null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Supplier supplier = (Supplier) android.support.v4.media.c_2.firstRecord(result);
      return supplier;
    }
    return null;
  }

  public static void resetIncomingMovements(SQLiteDatabase database, List<? extends SynchronizedEntity> entities) throws ServiceException {

    final ArrayList<String> ids = new ArrayList<>();
    for (SynchronizedEntity entity : entities) {
      ids.add(entity.getId());
    }

    final FieldSelection fieldSelection = new FieldSelection();
    fieldSelection.put("quantityDelta", Boolean.TRUE);

    final IncomingMovement im = new IncomingMovementImpl();
    im.setQuantityDelta(BigDecimal.ZERO);
    final IncomingMovementFilterImpl filter = new IncomingMovementFilterImpl();
    filter.ids = ids.toArray(new String[0]);
    StorageManager.getInstance().updateIncomingMovement(im, fieldSelection, filter, database);
  }

  public static void resetOutgoingMovements(SQLiteDatabase database, List<? extends SynchronizedEntity> entities) throws ServiceException {

    final ArrayList<String> ids = new ArrayList<>();
    for (SynchronizedEntity entity : entities) {
      ids.add(entity.getId());
    }

    final FieldSelection fieldSelection = new FieldSelection();
    fieldSelection.put("quantityDelta", Boolean.TRUE);

    final OutgoingMovement im = new OutgoingMovementImpl();
    im.setQuantityDelta(BigDecimal.ZERO);
    final OutgoingMovementFilterImpl filter = new OutgoingMovementFilterImpl();
    filter.ids = ids.toArray(new String[0]);
    StorageManager.getInstance().updateOutgoingMovement(im, fieldSelection, filter, database);
  }

  public static void resetStockMovements(SQLiteDatabase database, List<? extends SynchronizedEntity> entities) throws ServiceException {

    ArrayList<String> ids = new ArrayList<>();
    for (SynchronizedEntity entity : entities) {
      ids.add(entity.getId());
    }

    final FieldSelection fieldSelection = new FieldSelection();
    fieldSelection.put("quantityDelta", Boolean.TRUE);

    final StockMovement im = new StockMovementImpl();
    im.setQuantityDelta(BigDecimal.ZERO);
    final StockMovementFilterImpl filter = new StockMovementFilterImpl();
    filter.ids = ids.toArray(new String[0]);
    StorageManager.getInstance().updateStockMovement(im, fieldSelection, filter, database);
  }

  public static ItemList findItemListByExternalId(SQLiteDatabase database, ItemList remoteItemList) throws ServiceException {
    if (!remoteItemList.getLive() || remoteItemList.getExternalId() == null) {
      return null;
    }

    final ItemListSqliteRetriever itemListRetriever = new ItemListSqliteRetriever(database);
    final DaoLoader itemListQueryAdapter = new DaoLoader(itemListRetriever);
    final ItemListFilterImpl itemListFilter = new ItemListFilterImpl();
    itemListFilter.live = Boolean.TRUE;
    itemListFilter.externalId = new String[]{remoteItemList.getExternalId()};

    PagedResult itemLists = itemListQueryAdapter.findItemLists(null, itemListFilter);
    if (itemLists.getTotalCount().intValue() != 0) {
      ItemList itemList = (ItemList) android.support.v4.media.c_2.firstRecord(itemLists);
      return itemList;
    }
    return null;
  }

  public static ItemList findItemListById(SQLiteDatabase database, String id) throws ServiceException {
    final ItemListSqliteRetriever itemListRetriever = new ItemListSqliteRetriever(database);
    final DaoLoader itemListQueryAdapter = new DaoLoader(itemListRetriever);
    final ItemListFilterImpl itemListFilter = new ItemListFilterImpl();
    itemListFilter.id = new String[]{id};

    PagedResult itemLists = itemListQueryAdapter.findItemLists(null, itemListFilter);
    if (itemLists.getTotalCount().intValue() != 0) {
      ItemList itemList = (ItemList) android.support.v4.media.c_2.firstRecord(itemLists);
      return itemList;
    }
    return null;
  }

  public static void clearZeroClockEntities(SQLiteDatabase database, ArrayList<DAOZeroClockEntity> entities, long clock) {
    for (DAOZeroClockEntity r : entities) {
      database.execSQL("UPDATE " + r.getEntityTable() + " SET clock = " + clock + " WHERE clock = 0 ");
    }
    database.execSQL("DELETE FROM zero_clock_entity");
  }

  public static SyncException toSerializedResult(SynchronizedEntity entity) {
    try {
      Objects.toString(JSONSerializer.getInstance().getJSON(entity));
      return new SyncException(SyncException.INVALID_ENTITY_CONFLICT, 0);
    } catch (JSONSerializerException exception) {
      return new SyncException(SyncException.INVALID_ENTITY_CONFLICT, 0);
    }
  }

  public static Boolean needsUpdate(SynchronizedEntity localEntity, SynchronizedEntity remoteEntity, Long clock) {
    return localEntity == null ||
        remoteEntity.getIdSalesPoint() == null ||
        localEntity.getClock() < clock ||
        localEntity.getLastUpdate().before(remoteEntity.getLastUpdate());
  }

  public static Boolean needsUpdateFromDao(DAOSynchronizedEntity localEntity, SynchronizedEntity remoteEntity, Long clock) {
    return localEntity == null ||
      remoteEntity.getIdSalesPoint() == null ||
      localEntity.getClock() < clock ||
      localEntity.getLastUpdate().before(remoteEntity.getLastUpdate());
  }

  public static Boolean needsUpdateFromDaoIfLive(DAOSynchronizedEntity localEntity, SynchronizedEntity remoteEntity, Long clock) {
    return localEntity == null ||
      remoteEntity.getIdSalesPoint() == null ||
      !remoteEntity.getLive() ||
      localEntity.getClock() < clock ||
      localEntity.getLastUpdate().before(remoteEntity.getLastUpdate());
  }

  public static Boolean equalsIgnoreCaseNullSafe(String first, String second) {
    if (first == null && second == null) {
      return Boolean.TRUE;
    }
    return first != null && second != null && first.equalsIgnoreCase(second);
  }

  public static List getNewsList(SyncNotErrorResponse response, SyncEntityList entityList) {
    return response.getNews() != null && response.getNews().containsKey(entityList) ?
        (List) response.getNews().get(entityList) :
        new ArrayList<>(0);
  }
  public final void syncPositions(SQLiteDatabase database, SyncNotErrorResponse syncResponse, Long syncClock) throws ServiceException, DataAccessException {
    final List<Position> positionsList = getNewsList(syncResponse, SyncEntityList.positionsList);
    for (Position position : positionsList) {
      logSerialized(position);

      String[] idEntityArr = new String[1];
      idEntityArr[0] = position.getId();
      EntityFilter idFilter = new EntityFilter();
      idFilter.ids = idEntityArr;
      DAOPosition oldPosition = (DAOPosition) firstEntity(new PositionSqliteReader(database).queryPositions(null, null, idFilter));

      // A position is written only when needsUpdateFromDao accepts the stored row against the
      // incoming one at this sync clock; a null stored row is passed as is.
      if (needsUpdateFromDao(oldPosition, position, syncClock)) {
        logSerialized(position);

        final StorageManager manager = storageManager;
        // Clock allocation, the uniqueness check and the write happen under one lock on the
        // storage manager, so concurrent writers cannot interleave between reading the next clock
        // and storing the row.
        synchronized (manager) {
          PositionSqliteWriter positionWriter = new PositionSqliteWriter();
          positionWriter.database = database;
          positionWriter.tableName = "position";
          PositionSqliteReader positionReader = new PositionSqliteReader(database);
          long clock = manager.resolveClock(Boolean.TRUE, position, database, "position");
          DAOPosition daoPosition = (DAOPosition) new DAOPositionImpl().setId(position.getId())
                  .setIdCategory(position.getIdCategory()).setIdDepartment(position.getIdDepartment())
                  .setIdItem(position.getIdItem()).setPosition(position.getPosition())
                  .setLive(position.getLive()).setLastUpdate(position.getLastUpdate()).setClock(clock);
          // A position that breaks a unique constraint aborts the whole sync with a
          // ServiceException; positions already written earlier in the loop stay written.
          if (!StorageUniqueValidator.validatePosition(daoPosition, database).getResult()) {
            throw new ServiceException("CONSTRAINT NOT SATISFIED");
          }
          EntityFilter positionFilter = new EntityFilter();
          positionFilter.ids = new String[] { position.getId() };
          PagedResult existing = positionReader.queryPositions(null, null, positionFilter);
          // One existing row means update and zero means insert; any other count writes nothing.
          if (existing.totalCount.intValue() == 1) {
            positionWriter.update(positionFilter, daoPosition);
          } else if (existing.totalCount.intValue() == 0) {
            System.currentTimeMillis();
            try {
              ContentValues values = PositionSqliteWriter.toContentValues(daoPosition);
              try {
                // CONFLICT_FAIL makes an insert that hits an existing key fail, and the failure is
                // rethrown as DataAccessException.
                database.insertWithOnConflict("position", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
      }
    }
  }

  public final void syncRolePermissions(SQLiteDatabase database, Long syncClock, HashMap entitiesMap) throws ServiceException {
    final PermissionFilterImpl filter = new PermissionFilterImpl();
    // Permissions are selected by the sync clock and stored in entitiesMap under
    // rolePermissionsList.
    filter.setClock(syncClock);
    final SqlitePermissionRetriever retriever = new SqlitePermissionRetriever(database);
    final PagedResult result = new PermissionConverter(retriever).fetchPermissions(null, filterParams, filter);
    putRecords(entitiesMap, SyncEntityList.rolePermissionsList, result);
  }

  public final void syncPresetVariations(SQLiteDatabase database, SyncNotErrorResponse syncResponse) throws ServiceException {
    final List<PresetVariation> presetVariationsList = getNewsList(syncResponse, SyncEntityList.presetVariationsList);
    for (PresetVariation presetVariation : presetVariationsList) {
      logSerialized(presetVariation);

      final StorageManager manager = storageManager;
      StorageResponse storageResult;
      synchronized (manager) {
        // The clock is taken before the uniqueness check, so a rejected preset variation still
        // consumes a clock value.
        presetVariation.setClock(manager.resolveClock(Boolean.TRUE, presetVariation, database, "preset_variation"));
        PresetVariationFilterImpl filter = new PresetVariationFilterImpl();
        filter.setId(new String[] { presetVariation.getId() });
        PresetVariationReader reader = new PresetVariationReader();
        reader.db = database;
        reader.table = "preset_variation";
        PresetVariationLoader finder = new PresetVariationLoader(reader, 2);
        storageResult = StorageUniqueValidator.validatePresetVariation(presetVariation);
        if (storageResult.getResult()) {
          // One match by id means update; zero or several means insert.
          if (finder.fetchPresetVariations(filter).getTotalCount().intValue() == 1) {
            manager.updatePresetVariation(presetVariation, filter, database);
          } else {
            manager.savePresetVariation(presetVariation, database);
          }
          storageResult = new StorageResponseImpl().setResult(Boolean.TRUE);
        }
      }
      // Only a preset variation that failed the uniqueness check reaches the error path below.
      if (storageResult.getResult()) {
        continue;
      }
      Bundle details = new Bundle();
      // The failure is reported with the entity JSON, then the sync is aborted. If serialization
      // fails, nothing is reported or thrown and the loop moves on to the next entity.
      try {
        details.putString("ENTITY", JSONSerializer.getInstance().getJSON(presetVariation).toString());
        crashReporter.onEvent(new ServiceException("Constraint not satisfied on entity PresetVariation"), details);
        throw new ServiceException("Constraint not satisfied on entity PresetVariation");
      } catch (JSONSerializerException e) {
        // an entity that cannot be serialized is skipped
      }
    }
  }

  public final void syncReconciliations(SQLiteDatabase database, Long syncClock, HashMap entityMap) throws ServiceException {
    ReconciliationFilterImpl filter = new ReconciliationFilterImpl();
    filter.clockFrom = syncClock;
    // Reconciliations are read in a window of 200 clock values starting at syncClock; for example
    // syncClock 1000 reads clocks 1000 to 1200 as set on the filter.
    filter.clockTo = syncClock + 200L;

    final PagedResult result = ReconciliationStorage.queryReconciliations(database, null, null, filterParams, null, filter);
    collectEntities(entityMap, SyncEntityList.reconciliationsList, result, syncClock);
  }

  public final void syncPrices(SQLiteDatabase database, SyncNotErrorResponse syncResponse, Long syncClock) throws ServiceException, DataAccessException {
    final List<Price> pricesList = getNewsList(syncResponse, SyncEntityList.pricesList);
    for (Price price : pricesList) {
      logSerialized(price);

      String[] idPriceArr = new String[1];
      idPriceArr[0] = price.getId();

      // Find the entity by primary key
      final SqlitePriceDao sqlitePriceDao = new SqlitePriceDao(database);
      final CourseFilter2 priceFilterById = new CourseFilter2();
      priceFilterById.ids = idPriceArr;
      DAOPrice priceToDelete = null;
      final PagedResult priceResult = sqlitePriceDao.query(null, null, priceFilterById);
      DAOPrice priceById;

      // If the entity exists, check if it is the one we want to use
      if (priceResult.totalCount.intValue() != 0) {
        priceById = (DAOPrice) priceResult.records.iterator().next();
        logSerialized(priceById);
      } else {
        priceById = null;
      }
      DAOPrice checkPrice;

      // The unique-key lookup only applies to prices bound to a sales point; for others checkPrice
      // stays null and the price is saved by id alone.
      if (price.getIdSalesPoint() != null) {
        final SqlitePriceDao sqlitePriceDao2 = new SqlitePriceDao(database);
        final CourseFilter2 priceFilter = new CourseFilter2();
        priceFilter.visible = Boolean.TRUE;

        // Only the first non-null target is used, in the order sku, item, option value binding,
        // course choice.
        if (price.getIdSku() != null) {
          priceFilter.tags = new String[] { price.getIdSku() };
        } else if (price.getIdItem() != null) {
          priceFilter.names = new String[] { price.getIdItem() };
        } else if (price.getIdOptionValueBinding() != null) {
          priceFilter.departmentIds = new String[] { price.getIdOptionValueBinding() };
        } else if (price.getIdCourseChoice() != null) {
          priceFilter.categoryIds = new String[] { price.getIdCourseChoice() };
        }

        // A missing sales mode is matched only against stored prices that also have none, not
        // against every sales mode.
        if (price.getIdSalesMode() == null) {
          priceFilter.active = Boolean.TRUE;
        } else {
          priceFilter.codes = new String[] { price.getIdSalesMode() };
        }

        final PagedResult priceResult2 = sqlitePriceDao2.query(null, null, priceFilter);

        // If the entity exist, check if it is the one we want to use
        if (priceResult2.totalCount.intValue() != 0) {
          checkPrice = (DAOPrice) priceResult2.records.iterator().next();
          logSerialized(checkPrice);
        } else {
          checkPrice = null;
        }
      } else {
        checkPrice = null;
      }

      // A stored price matching the new one's unique keys (sales point, target, sales mode) but
      // under a different id is renamed to the incoming id before saving; when the match already
      // has that id, or no match exists, the price is saved directly.
      if (checkPrice == null || priceById == null || !checkPrice.getId().equals(priceById.getId())) {
        priceToDelete = checkPrice;
      }

      // Look if a price has the same unique values of the new one but with a different id
      if (priceToDelete == null) {
        logSerialized(price);
        savePrice(database, priceById, price, syncClock);
      } else {
        logSerialized(price);
        String idPriceNew = price.getId();
        final PriceUpdater priceUpdater = new PriceUpdater(database);
        final CourseFilter2 updateFilter = new CourseFilter2();
        updateFilter.ids = new String[] { priceToDelete.getId() };
        // The stored row is looked up by its old id and rewritten with the incoming id, so the
        // following savePrice finds a row under that id.
        priceToDelete.setId(idPriceNew);
        priceUpdater.update(updateFilter, priceToDelete);
        savePrice(database, priceById, price, syncClock);
      }
    }
  }

  public final void syncReservations(SQLiteDatabase database, Long syncClock, HashMap entitiesMap) throws ServiceException {
    // Reservations use the same 200-wide clock window as reconciliations.
    final ReservationFilter reservationFilter = new ReservationFilterImpl().setClockFrom(syncClock).setClockTo(syncClock+200L);
    final SqliteReservationDao reservationDao = new SqliteReservationDao();
    reservationDao.database = database;
    reservationDao.table = "reservation";
    final ReservationLoader reservationSearch = new ReservationLoader(reservationDao);
    final SqliteReservationReader tableReader = new SqliteReservationReader();
    tableReader.db = database;
    tableReader.tableName = "reservation_table";
    final ReservationTableFinderImpl tableFinder = new ReservationTableFinderImpl(tableReader);
    final SqliteReservationAnswerReader answerReader = new SqliteReservationAnswerReader();
    answerReader.database = database;
    answerReader.tableName = "reservation_answer";
    // The answer loader and table finder are set on the search before querying, so the returned
    // reservations can include their answers and tables.
    reservationSearch.answerSearch = new ReservationAnswerLoader(answerReader);
    reservationSearch.tableSearch = tableFinder;
    final PagedResult result = reservationSearch.find(null, null, null, filterParams, reservationFilter);
    collectEntities(entitiesMap, SyncEntityList.reservationsList, result, syncClock);
  }

  public final void syncPrinters(SQLiteDatabase database, SyncNotErrorResponse syncResponse, Long syncClock) throws DataAccessException {
    final List<Printer> printersList = getNewsList(syncResponse, SyncEntityList.printersList);
    for (Printer printer : printersList) {
      logSerialized(printer);

      String[] template = new String[1];
      template[0] = printer.getId();
      final SortOptions printerFilter = new SortOptions();
      printerFilter.ids = template;
      DAOPrinter oldPrinter = (DAOPrinter) firstEntity(
              new PrinterRetriever(database).retrieve(null, null, printerFilter)
      );

      // Printers use the same clock test as positions and are saved through the storage manager,
      // which allocates the clock.
      if (needsUpdateFromDao(oldPrinter, printer, syncClock)) {
        logSerialized(printer);

        storageManager.savePrinter(true, printer, database);
      }
    }
  }

  public final void syncRoleLogs(SQLiteDatabase database, Long syncClock, HashMap entityMap) throws ServiceException {
    final RoleLogFilterImpl roleLogFilter = new RoleLogFilterImpl();
    // Role logs are filtered by the sync clock and stored under roleLogsList.
    roleLogFilter.setClock(syncClock);
    final RoleLogReader roleLogReader = new RoleLogReader(database);
    final PagedResult result = new PermissionConverter(roleLogReader).fetchRoleLogs(null, filterParams, roleLogFilter);
    putRecords(entityMap, SyncEntityList.roleLogsList, result);
  }

    /**
     * Writes each purchase document received in a sync response to the local database, replacing
     * any stored copy with the same id. A stored copy has the stock effects of its items undone
     * and its movements and document row deleted before the received version and its children are
     * written. Any DataAccessException from the stores is rethrown as ServiceException.
     */
    public final void savePurchaseDocuments(SQLiteDatabase a_db, SyncNotErrorResponse response) throws ServiceException
    {
        final List<PurchaseDocument> purchaseDocumentsList = getNewsList(response, SyncEntityList.purchaseDocumentsList);
        for (final PurchaseDocument purchaseDocument : purchaseDocumentsList) {
            logSerialized(purchaseDocument);
            // These services are built anew for every document and bound to the same database
            // handle, so all reads and writes for one document go through a_db.
            final androidx.navigation.DaoLoader billQueryService = new androidx.navigation.DaoLoader(new DocumentConnectionSqliteDao(a_db));
            final androidx.navigation.DaoLoader stockMovementRetriever = new androidx.navigation.DaoLoader(new StockMovementSqlReader(a_db));

            final androidx.navigation.DaoLoader incomingMovementRetriever = new androidx.navigation.DaoLoader(new IncomingMovementReader(a_db));

            final BillDocumentRepository billDocumentRepository = new BillDocumentRepository(new PurchaseItemDao(a_db));
            billDocumentRepository.primaryDao = incomingMovementRetriever;
            billDocumentRepository.secondaryDao = stockMovementRetriever;

            // CHECK if purchase document exists
            PurchaseDocumentAssembler purchaseDocumentSearchService = new PurchaseDocumentAssembler(new PurchaseDocumentDao2(a_db));
            purchaseDocumentSearchService.connectionService = billQueryService;
            PurchaseDocumentFilterImpl purchaseDocumentFilter = new PurchaseDocumentFilterImpl();
            purchaseDocumentFilter.ids = new String[]{purchaseDocument.getId()};
            // Looks up a stored document with the same id to decide between a plain write and a
            // replace that first reverses the old stock effects.
            PagedResult searchedPurchaseDocuments = purchaseDocumentSearchService.searchPurchaseDocuments(null, purchaseDocumentFilter);
            // A stored copy counts only when the result has a non-null, non-empty record
            // collection; otherwise the document is handled as new.
            PurchaseDocument existingPurchaseDocument = (searchedPurchaseDocuments.getRecords() != null && searchedPurchaseDocuments.getRecords().iterator().hasNext()) ? (PurchaseDocument) android.support.v4.media.c_2.firstRecord(searchedPurchaseDocuments) : null;

            // Decides the clock written with the document: if it stays false the clock is reset to
            // 0 further down, otherwise the stored copy's clock is kept.
            boolean connectionChaged = false;

            if (existingPurchaseDocument != null) {
                // A stored copy with no connections never marks a change.
                if ((existingPurchaseDocument.getDocumentConnections() == null) || existingPurchaseDocument.getDocumentConnections().isEmpty()) {
                    connectionChaged = false;
                } else {
                    for (DocumentConnection documentConnection0 : existingPurchaseDocument.getDocumentConnections()) {
                        if (purchaseDocument.getDocumentConnections() != null) {
                            Boolean found = false;

                            for (DocumentConnection documentConnection1 : purchaseDocument.getDocumentConnections()) {
                                if (equalsIgnoreCaseNullSafe(documentConnection1.getIdBill(), documentConnection0.getIdBill()) && equalsIgnoreCaseNullSafe(documentConnection1.getIdPurchaseDocument(), documentConnection0.getIdPurchaseDocument())) {
                                    found = true;
                                }
                            }

                            if (found == false) {
                                connectionChaged = true;
                                purchaseDocument.getDocumentConnections().add(documentConnection0);
                                // Taking the stored copy's clock keeps the existing version marker
                                // when a connection is added.
                                purchaseDocument.setClock(existingPurchaseDocument.getClock());
                            }

                        } else {


                            connectionChaged = true;
                            purchaseDocument.setDocumentConnections(new ArrayList<>());
                            purchaseDocument.getDocumentConnections().add(documentConnection0);
                            purchaseDocument.setClock(existingPurchaseDocument.getClock());
                        }
                    }
                }
            } else {
                connectionChaged = false;
            }

            // Document id
            final String documentIdId = purchaseDocument.getId();

            // New item ids, linked to the document
            final List<PurchaseDocumentItem> listPurchaseDocumentItem = purchaseDocument.getPurchaseDocumentItems();
            if (listPurchaseDocumentItem != null) {
                for (final PurchaseDocumentItem purchaseDocumentItem : listPurchaseDocumentItem) {
                    // Each save gives the items fresh random ids, so item rows from an earlier
                    // save are not matched by id here; the old rows are reached through the stored
                    // copy instead.
                    purchaseDocumentItem.setId(LicenseUtils.randomUuid());
                    purchaseDocumentItem.setIdPurchaseDocument(documentIdId);
                }
            }

            // Payments are linked to the document id before they are saved in the payments step.
            DocumentLinker.linkPayments(null, documentIdId, purchaseDocument.getPayments());

            //invoiceId
            final PurchaseInvoice purchaseInvoice = purchaseDocument.getInvoice();
            if (purchaseInvoice != null) {
                // The invoice, DDT and order also get new ids on every save, the same as the
                // items.
                purchaseInvoice.setId(LicenseUtils.randomUuid());
                purchaseInvoice.setIdPurchaseDocument(documentIdId);
            }

            //ddtId
            final PurchaseDDT purchaseDDT = purchaseDocument.getDdt();
            if (purchaseDDT != null) {
                purchaseDDT.setId(LicenseUtils.randomUuid());
                purchaseDDT.setIdPurchaseDocument(documentIdId);
            }

            //orderId
            final PurchaseOrder purchaseOrder = purchaseDocument.getOrder();
            if (purchaseOrder != null) {
                purchaseOrder.setId(LicenseUtils.randomUuid());
                purchaseOrder.setIdPurchaseDocument(documentIdId);
            }

            // Connections are linked only after all child ids exist, and before the document's own
            // foreign keys are set.
            DocumentLinker.linkConnections(null, documentIdId, purchaseDocument.getDocumentConnections());

            // These foreign keys must be copied after the child ids are generated above; doing it
            // earlier would store the ids the children arrived with.
            if (purchaseDocument.getInvoice() != null) {
                purchaseDocument.setIdPurchaseInvoice(purchaseDocument.getInvoice().getId());
            }
            if (purchaseDocument.getDdt() != null) {
                purchaseDocument.setIdPurchaseDDT(purchaseDocument.getDdt().getId());
            }
            if (purchaseDocument.getOrder() != null) {
                purchaseDocument.setIdPurchaseOrder(purchaseDocument.getOrder().getId());
            }

            // A clock of 0 is written unless a connection change chose to keep the stored copy's
            // clock.
            if (connectionChaged == false) {
                purchaseDocument.setClock(0l);
            }

            // Undo the stock deltas of the existing document's items
            if (existingPurchaseDocument != null) {

                // Undoing runs before the movements are deleted because it needs their quantities,
                // which are read from the stored copy's items.
                if (existingPurchaseDocument.getPurchaseDocumentItems() != null) {

                    FieldSelection fieldSelectionVOStockStatus = new FieldSelection();
                    // Only the level delta column is written back, so other stock status fields
                    // stay as stored.
                    fieldSelectionVOStockStatus.put("stockLevelDelta", Boolean.TRUE);

                    FieldSelection fieldSelectionVOIncomingMovement = new FieldSelection();
                    fieldSelectionVOIncomingMovement.put("incomingQuantityDelta", Boolean.TRUE);

                    StockStatusRetriever stockStatusRetriever = new StockStatusRetriever(a_db);
                    StockStatusRepository stockStatusRepository = new StockStatusRepository(stockStatusRetriever);
                    for (PurchaseDocumentItem purchaseDocumentItem : existingPurchaseDocument.getPurchaseDocumentItems()) {
                        if (purchaseDocumentItem.getStockMovement() != null) {
                            StockMovement stockMovement = purchaseDocumentItem.getStockMovement();
                            StockStatusFilterImpl stockStatusFilter = new StockStatusFilterImpl();
                            stockStatusFilter.ids = new String[]{stockMovement.getIdStockStatus()};
                            PagedResult stockStatuses = stockStatusRepository.fetchStockStatuses(null, null, stockStatusFilter);

                            // A stock status is changed only when the query returns records;
                            // otherwise the movement's effect is left as is.
                            if (stockStatuses.getRecords() != null) {
                                StockStatus stockStatus = (StockStatus) android.support.v4.media.c_2.firstRecord(stockStatuses);
                                // The stored delta goes down by the part of the movement that is
                                // not pending sync. Example: quantityDelta 5,
                                // quantityDeltaSyncPending 2 and stockLevelDelta 10 give a new
                                // stockLevelDelta of 10 - (5 - 2) = 7.
                                stockStatus.setStockLevelDelta(stockStatus.getStockLevelDelta().subtract(stockMovement.getQuantityDelta().subtract(stockMovement.getQuantityDeltaSyncPending())));
                                StorageManager.getInstance().updateStockStatus(stockStatus, fieldSelectionVOStockStatus, a_db);
                            }
                        }
                        if (purchaseDocumentItem.getIncomingMovement() != null) {
                            IncomingMovement incomingMovement = purchaseDocumentItem.getIncomingMovement();
                            StockStatusFilterImpl stockStatusFilter = new StockStatusFilterImpl();
                            stockStatusFilter.ids = new String[]{incomingMovement.getIdStockStatus()};
                            PagedResult stockStatuses = stockStatusRepository.fetchStockStatuses(null, null, stockStatusFilter);

                            if (stockStatuses.getRecords() != null) {
                                StockStatus stockStatus = (StockStatus) android.support.v4.media.c_2.firstRecord(stockStatuses);
                                // Same rule for incoming quantities. Example: quantityDelta 4,
                                // pending 1 and incomingQuantityDelta 6 give 6 - (4 - 1) = 3.
                                stockStatus.setIncomingQuantityDelta(stockStatus.getIncomingQuantityDelta().subtract(incomingMovement.getQuantityDelta().subtract(incomingMovement.getQuantityDeltaSyncPending())));
                                StorageManager.getInstance().updateStockStatus(stockStatus, fieldSelectionVOIncomingMovement, a_db);
                            }
                        }
                    }

                }
                // Delete the existing document's stock and incoming movements
                if (existingPurchaseDocument.getPurchaseDocumentItems() != null) {
                    List<String> stockMovementIds = new ArrayList<>();
                    for (PurchaseDocumentItem purchaseDocumentItem : existingPurchaseDocument.getPurchaseDocumentItems()) {
                        if (purchaseDocumentItem.getStockMovement() != null) {
                            stockMovementIds.add(purchaseDocumentItem.getStockMovement().getId());
                        }
                    }
                    // The delete runs only for a non-empty id list, so a stored document whose
                    // items have no movements issues no delete.
                    if (stockMovementIds.isEmpty() == false) {
                        StorageManager storageManager = StorageManager.getInstance();
                        StockMovementFilterImpl stockMovementFilter = new StockMovementFilterImpl();
                        stockMovementFilter.ids = stockMovementIds.toArray(new String[]{});
                        // The delete is made while holding the shared StorageManager instance's
                        // monitor, so it cannot run at the same time as other code that locks that
                        // instance.
                        synchronized (storageManager) {
                            StockMovementStore stockMovementStore = new StockMovementStore(a_db);
                            try {
                                stockMovementStore.delete(DaoConverter.toStockMovementFilterData(stockMovementFilter));
                            } catch (DataAccessException exception) {
                                throw new ServiceException(exception);
                            }
                        }
                    }
                    List<String> incomingMovementIds = new ArrayList<>();
                    for (PurchaseDocumentItem purchaseDocumentItem : existingPurchaseDocument.getPurchaseDocumentItems()) {
                        if (purchaseDocumentItem.getIncomingMovement() != null) {
                            incomingMovementIds.add(purchaseDocumentItem.getIncomingMovement().getId());
                        }
                    }
                    // As with stock movements, incoming movements are removed only when there is
                    // at least one id.
                    if (incomingMovementIds.isEmpty() == false) {
                        StorageManager storageManager = StorageManager.getInstance();
                        IncomingMovementFilterImpl incomingMovementFilter = new IncomingMovementFilterImpl();
                        incomingMovementFilter.ids = incomingMovementIds.toArray(new String[]{});
                        storageManager.removeIncomingMovements(incomingMovementFilter, a_db);
                    }
                }
                // Delete the existing document
                PurchaseDocumentDao documentStore = new PurchaseDocumentDao(a_db);
                // The number passed with the store selects how DataAdapter wraps it; each store
                // type below uses its own number.
                DataAdapter wrapper = new DataAdapter(documentStore, 19);
                PurchaseDocumentFilterImpl filter = new PurchaseDocumentFilterImpl();
                filter.ids = new String[]{existingPurchaseDocument.getId()};
                try {
                    CountFilter filterDTO = DataAdapter.toPurchaseDocumentFilterDto(filter);
                    ((PurchaseDocumentDao) wrapper.target).delete(filterDTO);
                } catch (DataAccessException exception) {
                    throw new ServiceException(exception);
                }
            }
            // Add Document
            {
                PurchaseDocumentDao documentDao = new PurchaseDocumentDao(a_db);
                DataAdapter daoWrapper = new DataAdapter(documentDao, 19);
                PurchaseDocumentAssembler searchService = new PurchaseDocumentAssembler(new PurchaseDocumentDao2(a_db));

                PurchaseDocumentFilterImpl filter = new PurchaseDocumentFilterImpl();
                filter.ids = new String[]{purchaseDocument.getId()};
                // After the stored copy has been deleted this lookup normally finds nothing, so
                // the document is inserted. An update happens only when exactly one row still
                // matches.
                PagedResult pagedResult = searchService.searchPurchaseDocuments(null, filter);
                // Exactly one match means update; zero or several matches lead to an insert.
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseDocument purchaseDocument0 = DataAdapter.toDaoPurchaseDocument(purchaseDocument);
                        CountFilter filterDTO = DataAdapter.toPurchaseDocumentFilterDto(filter);
                        // A null selection is passed to the wrapper to get the field selection
                        // used for the update.
                        FieldSelection fieldSelection = daoWrapper.selectFieldsByKind(null);
                        ((PurchaseDocumentDao) daoWrapper.target).update(filterDTO, purchaseDocument0, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseDocument daoPurchaseDocument = DataAdapter.toDaoPurchaseDocument(purchaseDocument);
                        ((PurchaseDocumentDao) daoWrapper.target).insert(daoPurchaseDocument);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add DocumentItem
            if (purchaseDocument.getPurchaseDocumentItems() != null) {
                for(PurchaseDocumentItem purchaseDocumentItem : purchaseDocument.getPurchaseDocumentItems()) {
                    PurchaseDocumentItemStore purchaseDocumentItemStore = new PurchaseDocumentItemStore();
                    purchaseDocumentItemStore.database = a_db;
                    purchaseDocumentItemStore.tableName = "purchase_document_item";

                    DataAdapter wrapper = new DataAdapter(purchaseDocumentItemStore, 18);

                    PurchaseItemDao purchaseItemDao = new PurchaseItemDao(a_db);
                    final BillDocumentRepository billDocumentRepository0 = new BillDocumentRepository(purchaseItemDao);

                    PurchaseDocumentItemFilterImpl filter = new PurchaseDocumentItemFilterImpl();
                    filter.id = new String[]{purchaseDocumentItem.getId()};
                    // Item rows use the same rule: update when exactly one row has the id,
                    // otherwise insert.
                    PagedResult pagedResult = billDocumentRepository0.findItems(null, filter);
                    if (pagedResult.getTotalCount().intValue() == 1) {
                        try {
                            DAOPurchaseDocumentItemImpl daoPurchaseDocumentItem = DataAdapter.toDaoPurchaseDocumentItem(purchaseDocumentItem);
                            CodeFilter filterDTO = new CodeFilter();
                            filterDTO.ids = filter.id;
                            FieldSelection fieldSelection = wrapper.selectFieldsByKind(null);
                            ((PurchaseDocumentItemStore) wrapper.target).updateItem(filterDTO, daoPurchaseDocumentItem, fieldSelection);
                        } catch (DataAccessException exception) {
                            throw new ServiceException(exception);
                        }
                    } else {
                        try {
                            DAOPurchaseDocumentItemImpl daoPurchaseDocumentItem = DataAdapter.toDaoPurchaseDocumentItem(purchaseDocumentItem);
                            ((PurchaseDocumentItemStore) wrapper.target).insertItem(daoPurchaseDocumentItem);
                        } catch (DataAccessException exception) {
                            throw new ServiceException(exception);
                        }
                    }

                    // Linked Stock Movements
                    if (purchaseDocumentItem.getStockMovement() != null) {
                        // Movements are saved with a clock of 0 and zero deltas. The undo step
                        // above subtracts quantityDelta minus quantityDeltaSyncPending, so zeros
                        // mean a later replace of this document subtracts nothing for these
                        // movements.
                        purchaseDocumentItem.getStockMovement().setClock(0l);
                        purchaseDocumentItem.getStockMovement().setQuantityDelta(BigDecimal.ZERO);
                        purchaseDocumentItem.getStockMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
                        this.storageManager.insertStockMovement(a_db, purchaseDocumentItem.getStockMovement());
                    }

                    // Linked Incoming Movements
                    if (purchaseDocumentItem.getIncomingMovement() != null) {
                        // Incoming movements are reset the same way so that a later undo of their
                        // incoming quantity also has no effect.
                        purchaseDocumentItem.getIncomingMovement().setClock(0l);
                        purchaseDocumentItem.getIncomingMovement().setQuantityDelta(BigDecimal.ZERO);
                        purchaseDocumentItem.getIncomingMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
                        this.storageManager.saveIncomingMovement(purchaseDocumentItem.getIncomingMovement(), a_db);
                    }
                }
            }

            // Add Payments
            if (purchaseDocument.getPayments() != null) {
                for(Payment payment : purchaseDocument.getPayments()) {
                    // Payments were linked to the document id earlier, so they are saved as they
                    // are.
                    storageManager.savePayment(payment, a_db);
                }
            }

            // Add Invoice
            if (purchaseDocument.getInvoice() != null) {
                PurchaseInvoice purchaseInvoice1 = purchaseDocument.getInvoice();
                SqliteInvoiceStorage invoiceStore = new SqliteInvoiceStorage();
                invoiceStore.database = a_db;

                invoiceStore.tableName = "purchase_invoice";

                DataAdapter invoiceStoreWrapper = new DataAdapter(invoiceStore, 20);

                final PurchaseInvoiceRetriever purchaseInvoiceRetriever = new PurchaseInvoiceRetriever(a_db);
                final androidx.navigation.DaoLoader purchaseInvoiceSearchService = new androidx.navigation.DaoLoader(purchaseInvoiceRetriever);

                PurchaseInvoiceFilterImpl filter = new PurchaseInvoiceFilterImpl();
                filter.id = new String[]{purchaseInvoice1.getId()};
                // The invoice follows the same rule: update when exactly one invoice has the id,
                // otherwise insert.
                PagedResult pagedResult = purchaseInvoiceSearchService.findPurchaseInvoices(null, filter);
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseInvoiceImpl daoPurchaseInvoice = DataAdapter.toDaoPurchaseInvoice(purchaseInvoice1);
                        TagFilter2 invoiceFilterData = new TagFilter2();
                        invoiceFilterData.ids = filter.id;
                        invoiceFilterData.names = filter.idPurchaseDocument;
                        // The update filter holds the invoice id and whatever idPurchaseDocument
                        // the search filter carries; only the id was set here.
                        FieldSelection fieldSelection = invoiceStoreWrapper.selectFieldsByKind(null);
                        ((SqliteInvoiceStorage) invoiceStoreWrapper.target).update(invoiceFilterData, daoPurchaseInvoice, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseInvoiceImpl daoPurchaseInvoice = DataAdapter.toDaoPurchaseInvoice(purchaseInvoice1);
                        ((SqliteInvoiceStorage) invoiceStoreWrapper.target).insert(daoPurchaseInvoice);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add DDT
            if (purchaseDocument.getDdt() != null) {
                PurchaseDDT purchaseDDT1 = purchaseDocument.getDdt();
                SqlitePurchaseDdtDao purchaseDdtStore = new SqlitePurchaseDdtDao();
                purchaseDdtStore.database = a_db;
                purchaseDdtStore.tableName = "purchase_ddt";


                DataAdapter purchaseDdtStoreWrapper = new DataAdapter(purchaseDdtStore, 17);

                final PurchaseDdtDao purchaseDDTSearchService = new PurchaseDdtDao(a_db);
                final androidx.navigation.DaoLoader purchaseDDTSearchService0 = new androidx.navigation.DaoLoader(purchaseDDTSearchService);

                PurchaseDDTFilterImpl filter = new PurchaseDDTFilterImpl();
                filter.ids = new String[]{purchaseDDT1.getId()};
                // The DDT is looked up by its new id. The update filter copies the ids into ids
                // and the document ids into names.
                PagedResult pagedResult = purchaseDDTSearchService0.findPurchaseDdts(null, filter);
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseDDTImpl daoPurchaseDDT = DataAdapter.toDaoPurchaseDDT(purchaseDDT1);
                        NameFilter filterDTO = new NameFilter();
                        filterDTO.ids = filter.ids;
                        filterDTO.names = filter.purchaseDocumentIds;
                        FieldSelection fieldSelection = purchaseDdtStoreWrapper.selectFieldsByKind(null);
                        ((SqlitePurchaseDdtDao) purchaseDdtStoreWrapper.target).update(filterDTO, daoPurchaseDDT, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseDDTImpl daoPurchaseDDT = DataAdapter.toDaoPurchaseDDT(purchaseDDT1);
                        ((SqlitePurchaseDdtDao) purchaseDdtStoreWrapper.target).insert(daoPurchaseDDT);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add Order
            if (purchaseDocument.getOrder() != null) {
                PurchaseOrder purchaseOrder1 = purchaseDocument.getOrder();
                PurchaseOrderWriter store = new PurchaseOrderWriter();
                store.database = a_db;

                store.tableName = "purchase_order";

                DataAdapter storeWrapper = new DataAdapter(store, 21);
                final SqlitePurchaseOrderDao pushPurchaseOrderDao = new SqlitePurchaseOrderDao(a_db);
                final androidx.navigation.DaoLoader purchaseOrderSearchService = new androidx.navigation.DaoLoader(pushPurchaseOrderDao);

                PurchaseOrderFilterImpl filter = new PurchaseOrderFilterImpl();
                filter.id = new String[]{purchaseOrder1.getId()};
                // The order follows the same rule, with the id and document id copied into the
                // GroupFilter used for the update.
                PagedResult pagedResult = purchaseOrderSearchService.findPurchaseOrders(null, filter);
                if (pagedResult.getTotalCount().intValue() == 1) {
                    try {
                        DAOPurchaseOrderImpl daoPurchaseOrder = DataAdapter.toDaoPurchaseOrder(purchaseOrder1);
                        GroupFilter filterDTO = new GroupFilter();
                        filterDTO.ids = filter.id;
                        filterDTO.names = filter.idPurchaseDocument;
                        FieldSelection fieldSelection = storeWrapper.selectFieldsByKind(null);
                        ((PurchaseOrderWriter) storeWrapper.target).update(filterDTO, daoPurchaseOrder, fieldSelection);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                } else {
                    try {
                        DAOPurchaseOrderImpl daoPurchaseOrder = DataAdapter.toDaoPurchaseOrder(purchaseOrder1);
                        ((PurchaseOrderWriter) storeWrapper.target).insert(daoPurchaseOrder);
                    } catch (DataAccessException exception) {
                        throw new ServiceException(exception);
                    }
                }
            }

            // Add DocumentConnection
            if (purchaseDocument.getDocumentConnections() != null) {
                for(DocumentConnection documentConnection : purchaseDocument.getDocumentConnections()) {
                    // Connections are saved last, after they were linked to the document id and
                    // any missing ones were added above.
                    storageManager.saveDocumentConnection(documentConnection, a_db);
                }
            }
        }
    }

    //  Ruoli
    public final void syncRoles(
            SQLiteDatabase database,
            Long clock,
            HashMap entityMap
    ) throws ServiceException {
        // Reads the roles selected by the given clock and puts them into entityMap under the roles
        // entry. The map passed in as a parameter is used, not the field with the same name.
        RoleFilterImpl roleFilterImpl = new RoleFilterImpl();
        roleFilterImpl.setClock(clock);
        RoleLoader roleQuerySvc = new RoleLoader(new RoleSqliteReader(database));
        // The sort order comes from the field filterParams, so every call uses the ordering the
        // writer was built with.
        PagedResult roles = roleQuerySvc.fetchRoles(null, filterParams, roleFilterImpl);
        putRecords(entityMap, SyncEntityList.rolesList, roles);
    }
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
                        String idTax = LicenseUtils.randomUuid();
                        tax.setId(idTax);
                        tax.setIdReconciliation(idReconciliation);
                        List<ReconciliationTaxPayment> payments = tax.getReconciliationTaxPayments();
                        if (payments != null) {
                            for (ReconciliationTaxPayment payment : payments) {
                                payment.setId(LicenseUtils.randomUuid());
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
                            element.setId(LicenseUtils.randomUuid());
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
                ReconciliationDeleteQuery daoFilter = new ReconciliationDeleteQuery();
                daoFilter.ids = filterGenerator.ids;
                daoFilter.idWorkshifts = filterGenerator.idWorkShifts;
                daoFilter.dateFrom = filterGenerator.datetimeFrom;
                daoFilter.dateTo = filterGenerator.datetimeTo;
                daoFilter.clockAfter = filterGenerator.clockFrom;
                daoFilter.clockUpTo = filterGenerator.clockTo;
                daoFilter.live = filterGenerator.live;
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
                this.crashReporter.onEvent(new ServiceException("Constraint not satisfied on entity Reconciliation"), bundle);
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
        PagedResult records2 = new SupplierAdapter(reader).searchBySupplier(this.filterParams, filterGenerator);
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
                    answer.setId(LicenseUtils.randomUuid());
                    answer.setIdReservation(idReservation);
                }
            }

            List<ReservationTable> reservationTables = reservation.getReservationTables();
            if (reservationTables != null) {
                for (ReservationTable table : reservationTables) {
                    table.setId(LicenseUtils.randomUuid());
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
        PagedResult records2 = new androidx.navigation.DaoLoader(dao).findSuppliers(this.filterParams, filterGenerator);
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
                QueryResult testResult = (QueryResult) Observable.create(new FilteredQueryAction(database, null, null, null, null,
                        filter, 2)).onErrorReturn(new ResultMapper(23)).blockingFirst();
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
            genericFilter.id = ids;
            DAORoleLog daoRoleLogToUpdate = null;
            PagedResult result = roleLogReader.query(null, null, genericFilter);
            DAORoleLog daoRoleLogById;
            // The first row counts as the id match; a count of 0 leaves the id match null.
            if (result.totalCount.intValue() != 0) {
                daoRoleLogById = (DAORoleLog) result.records.iterator().next();
                this.logSerialized(daoRoleLogById);
            } else {
                daoRoleLogById = null;
            }

            RoleLogReader filterReader = new RoleLogReader(database);
            RoleLogFilter2 filter = new RoleLogFilter2();
            // An idRole, when present, takes precedence over defaultRole. With neither set, the
            // filter matches on the log text alone.
            if (roleLog.getIdRole() != null) {
                filter.idRole = new String[]{roleLog.getIdRole()};
                filter.defaultRoleIsNull = Boolean.TRUE;
            } else if (roleLog.getDefaultRole() != null) {
                filter.defaultRole = new String[]{roleLog.getDefaultRole()};
                filter.idRoleNull = Boolean.TRUE;
            }
            filter.log = new String[]{roleLog.getLog()};
            PagedResult resultFromFilter = filterReader.query(null, null, filter);
            DAORoleLog daoRoleLogByFilter;
            if (resultFromFilter.totalCount.intValue() != 0) {
                daoRoleLogByFilter = (DAORoleLog) resultFromFilter.records.iterator().next();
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
                updaterFilter.id = new String[]{daoRoleLogToUpdate.getId()};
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
                RoleFilter genericFilter = new RoleFilter();
                genericFilter.id = ids;
                if (needsUpdateFromDao((DAORole) this.firstEntity(roleReader.query(null, null, genericFilter)), role, smallestClock)) {
                    this.logSerialized(role);
                    StorageManager manager = this.storageManager;
                    // The clock is read and the row written under the storage manager lock, so the
                    // clock value and the write stay together.
                    synchronized (manager) {
                        RoleSqliteWriter roleWriter = new RoleSqliteWriter();
                        roleWriter.db = db;
                        roleWriter.tableName = "role";
                        RoleSqliteReader checkReader = new RoleSqliteReader(db);
                        long clock = manager.resolveClock(Boolean.TRUE, role, db, "role");
                        DAORoleImpl daoRoleImpl = new DAORoleImpl();
                        daoRoleImpl.id = role.getId();
                        daoRoleImpl.description = role.getDescription();
                        // When local is not given, a role with a sales point counts as local.
                        daoRoleImpl.local = role.getLocal() == null ? role.getIdSalesPoint() != null
                                : role.getLocal().booleanValue();
                        DAORole daoRole = (DAORole) daoRoleImpl.setLive(role.getLive()).setLastUpdate(role.getLastUpdate())
                                .setClock(clock);
                        RoleFilter getFilter = new RoleFilter();
                        getFilter.id = new String[]{role.getId()};
                        PagedResult existing = checkReader.query(null, null, getFilter);
                        // One existing row means update and zero means insert. Any other count
                        // writes nothing.
                        if (existing.totalCount.intValue() == 1) {
                            roleWriter.update(getFilter, daoRole);
                        } else if (existing.totalCount.intValue() == 0) {
                            System.currentTimeMillis();
                            try {
                                ContentValues values = RoleSqliteWriter.toContentValues(daoRole);
                                try {
                                    // A row with the same key that appears concurrently makes
                                    // the insert fail; it is not replaced.
                                    db.insertWithOnConflict("role", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
                }
            }
        } catch (Throwable undeclared) {
            throw Lombok.sneakyThrow(undeclared);
        }
    }

    /**
     * Collects the workstations, passing the sync clock through printerId, and puts the page under
     * workstationsList.
     */
    public final void syncWorkstations(SQLiteDatabase database, Long syncClock, HashMap entityMap) throws ServiceException {
        WorkstationFilterImpl filterGenerator = new WorkstationFilterImpl();
        filterGenerator.clock = syncClock;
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
                QueryResult testResult = (QueryResult) Observable.create(new FilteredQueryAction(database, null, null, null, null,
                        filter, 3)).onErrorReturn(new ResultMapper(24)).blockingFirst();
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
        PagedResult records2 = new androidx.navigation.DaoLoader(dao).findWorkShifts(null, null, null, this.filterParams, filterGenerator);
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
                    roomUpdater.table = "room";
                    RoomQuery roomQuery = new RoomQuery(db);
                    long clock = manager.resolveClock(Boolean.TRUE, room, db, "room");
                    DAORoomImpl daoRoom = new DAORoomImpl();
                    daoRoom.id = room.getId();
                    daoRoom.name = room.getName();
                    daoRoom.idCoverCharge = room.getIdCoverCharge();
                    daoRoom.idSalesMode = room.getIdSalesMode();
                    // lastUpdate is the local write time, not the time carried by the received
                    // room.
                    daoRoom.setLive(room.getLive()).setLastUpdate(new Date()).setClock(clock);
                    RoomCriteria getCriteria = new RoomCriteria();
                    getCriteria.id = new String[]{room.getId()};
                    PagedResult existing = roomQuery.handle(null, null, getCriteria);
                    if (existing.totalCount.intValue() == 1) {
                        roomUpdater.update(getCriteria, daoRoom);
                    } else if (existing.totalCount.intValue() == 0) {
                        System.currentTimeMillis();
                        try {
                            ContentValues values = RoomUpdater.toContentValues(daoRoom);
                            try {
                                db.insertWithOnConflict("room", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
            }
        } catch (Throwable undeclared) {
            throw Lombok.sneakyThrow(undeclared);
        }
    }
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

                CurrencyRetriever table = new CurrencyRetriever();
                table.database = db;
                table.tableName = "additional_currency";
                Integer count = new androidx.navigation.DaoLoader(table).findAdditionalCurrencies(filter).getTotalCount();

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
                    if (qr.totalCount != 1) {
                        // A newly inserted scanner is always stored with active set to false,
                        // whatever the cloud entity carried. Existing rows keep their local
                        // enabled state because the update path does not touch it.
                        entity.active = Boolean.FALSE;
                        System.currentTimeMillis();

                        try {
                            ContentValues values = BarcodeScannerWriter.toContentValues(entity);
                            try {
                                // A row clashing on a unique key makes the insert fail; it is
                                // not replaced.
                                db.insertWithOnConflict(writer.table, null, values, SQLiteDatabase.CONFLICT_FAIL);
                            } catch (Throwable e) {
                                throw new DataAccessException(e);
                            }
                        } finally {
                            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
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
            throw Lombok.sneakyThrow(undeclared);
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
                    if (r.totalCount == 1) {
                        writer.update(filter, salesMode);
                    } else if (r.totalCount == 0) {
                        System.currentTimeMillis();

                        try {
                            ContentValues values = SalesModeWriter.toContentValues(salesMode);

                            try {
                                // CONFLICT_FAIL again: a clashing row makes the insert fail.
                                db.insertWithOnConflict(writer.tableName, null, values, SQLiteDatabase.CONFLICT_FAIL);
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
            }
        } catch (Throwable undeclared) {
            throw Lombok.sneakyThrow(undeclared);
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
            if (r.totalCount != 0) {
                barcodeDb = (DAOBarcode) r.records.iterator().next();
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
                PagedResult qr1 = skuLoader.query(null, null, skuFilter);
                // Look for another barcode with the same value unless this barcode's sku is no longer on sale
                if (qr1.getTotalCount() != 1 || ((Sku) android.support.v4.media.c_2.firstRecord(qr1)).getLive()
                        && ((Sku) android.support.v4.media.c_2.firstRecord(qr1)).getItem().getLive()) {

                    BarcodeFilter valueFilter = new BarcodeFilter();
                    // Only barcodes that are live, enabled for sale and active with the same value
                    // are candidates for being superseded.
                    valueFilter.live = Boolean.TRUE;
                    valueFilter.enableForSale = Boolean.TRUE;
                    valueFilter.active = Boolean.TRUE;
                    valueFilter.values = new String[]{entity.getValue()};
                    PagedResult r2 = (new BarcodeSqliteReader(db)).query(null, null, valueFilter);
                    if (r2.totalCount != 0) {
                        search:
                        for (Object element : r2.records) {
                            DAOBarcode record = (DAOBarcode) element;
                            SkuFilterImpl recordSkuFilter = new SkuFilterImpl();
                            recordSkuFilter.ids = new String[]{record.getIdSku()};
                            PagedResult qr2 = skuLoader.query(null, null, recordSkuFilter);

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
                Intrinsics.checkNotNullParameter(entity, "entity");
                SalesPointCircuitBindingFilterImpl filter = new SalesPointCircuitBindingFilterImpl();
                filter.id = new String[]{entity.getId()};

                FilteredQueryAction action = new FilteredQueryAction(db, null, null, null, null, filter, 4);
                Observable step = Observable.create(action);
                QueryResult qr = (QueryResult) step.onErrorReturn(new ResultMapper(25)).blockingFirst();

                Integer count = qr.getTotalCount();
                // A null count, or more than one row, neither updates nor saves. The binding is
                // skipped silently.
                if (count != null && count == 1) {
                    SalesPointCircuitBindingManager.updateByFilter(manager, entity, filter, db);
                } else {
                    if (count != null && count == 0) {
                        manager.save(entity, db);
                    }
                }
            }
        }
    }
	/**
	 * Persists the bills received from the server, merging deferred invoices and
	 * document connections with the local copies and saving every linked entity.
	 */
	public final void saveBills(final SQLiteDatabase sqLiteDatabase, SyncNotErrorResponse syncResponse) throws ServiceException {
		// Each bill from the response goes through the same steps: merge with the local copy,
		// assign ids to its children, drop the old rows, then save.
		List<Bill> billList = getNewsList(syncResponse, SyncEntityList.billsList);
		Bill originalBill;
		String originalInvoiceIds = null;
		ArrayList<String> invoiceIdList = new ArrayList<>();
		for (Bill billMessage : billList) {
			logSerialized(billMessage);
			BillFilter billFilter = new BillFilterImpl()
						.setId(new String[]{billMessage.getId()});
			// Build the bill query together with the services it reads the linked entities from
			CustomerSqliteQuery customerDao = new CustomerSqliteQuery(sqLiteDatabase);
			CustomerLoader customerService = new CustomerLoader(customerDao);
			BaseHeaderFragment tableDao = new BaseHeaderFragment(sqLiteDatabase);
			TableRepositoryImpl tableService = new TableRepositoryImpl(tableDao);
			DocumentOrderSqliteRepository orderDao = new DocumentOrderSqliteRepository(sqLiteDatabase);
			BillDocumentRepository orderService = new BillDocumentRepository(orderDao);
			orderService.primaryDao = customerService;
			orderService.secondaryDao = tableService;
			DocumentConnectionSqliteDao connectionDao = new DocumentConnectionSqliteDao(sqLiteDatabase);
			androidx.navigation.DaoLoader itemQuery = new androidx.navigation.DaoLoader(connectionDao);
			BillItemOptionValueReader optionValueDao = new BillItemOptionValueReader(sqLiteDatabase);
			RecordLoader optionValueQuery = new RecordLoader(optionValueDao);
			BillItemPromoReader detailDao = new BillItemPromoReader(sqLiteDatabase);
			BillPromoAdapter detailQuery = new BillPromoAdapter(detailDao);
			SqliteBillItemCourseSkuDao courseSkuDao = new SqliteBillItemCourseSkuDao(sqLiteDatabase);
			BillItemCourseSkuLoader courseSkuService = new BillItemCourseSkuLoader(courseSkuDao, null);
			courseSkuService.optionValueRepository = new RecordLoader(new SqliteBillItemCourseSkuOptionValueDao(sqLiteDatabase));
			SqliteBillItemDao documentDao = new SqliteBillItemDao(sqLiteDatabase);
			BillItemConverter documentQuery = new BillItemConverter(documentDao, null);
			documentQuery.optionValueDao = optionValueQuery;
			documentQuery.promoDao = detailQuery;
			documentQuery.courseSkuDao = courseSkuService;
			SqliteBillRepository billDao = new SqliteBillRepository(sqLiteDatabase);
			BillDetailQuery billQuery = new BillDetailQuery(billDao, null);
			billQuery.documentConnectionDao = itemQuery;
			billQuery.billItemDao = documentQuery;
			billQuery.documentOrderDao = orderService;
			billQuery.customerDao = customerService;
			BillPromoSqliteReader promoDao = new BillPromoSqliteReader(sqLiteDatabase);
			billQuery.billPromoDao = new BillPromoAdapter(promoDao);
			// The stored copy of the bill is looked up by id, with its items, documents, customer,
			// table and promos. The first record is used, or null when none is found.
			PagedResult billResult = billQuery.findBills(billFilter, null, null);
			originalBill = billResult.getRecords() != null && billResult.getRecords().iterator().hasNext()
					? (Bill) android.support.v4.media.c_2.firstRecord(billResult)
					: null;
			Boolean newConnectionIsAdded = false;
			// Connections that exist only locally are appended to the server message, so they
			// survive the delete-and-save below. Two connections match when both the bill id and
			// the purchase document id are equal, ignoring case.
			if (originalBill != null && originalBill.getDocumentConnections() != null && !originalBill.getDocumentConnections().isEmpty()) {
				for (DocumentConnection connection : originalBill.getDocumentConnections()) {
					boolean existInRemote = false;
					if (billMessage.getDocumentConnections() != null) {
						for (DocumentConnection localConnection : billMessage.getDocumentConnections()) {
							if (equalsIgnoreCaseNullSafe(localConnection.getIdBill(), connection.getIdBill()) &&
									equalsIgnoreCaseNullSafe(localConnection.getIdPurchaseDocument(), connection.getIdPurchaseDocument())) {
								existInRemote = true;
							}
						}
					}
					if (!existInRemote) {
						if(billMessage.getDocumentConnections()!=null){
							billMessage.getDocumentConnections().add(connection);
							// The local clock is copied, which keeps the bill marked as changed
							// locally.
							billMessage.setClock(originalBill.getClock());
						} else {
							billMessage.setDocumentConnections(new ArrayList<DocumentConnection>());
							billMessage.getDocumentConnections().add(connection);
							billMessage.setClock(originalBill.getClock());
						}
						newConnectionIsAdded = true;
					}
				}
			}
			Boolean invoiceLiveChanged = Boolean.FALSE;
			// Deferred invoices are merged only for receipts of deferred invoices that already
			// have a local copy.
			if (billMessage.getBillType().compareTo(BillType.RECEIPT_FOR_DEFERRED_INVOICE) == 0) {
				if (originalBill != null && originalBill.getReceipt() != null && originalBill.getReceipt().getDeferredInvoices() != null) {
					invoiceLiveChanged = false;
					for (DeferredBillInvoice deferredInvoice : originalBill.getReceipt().getDeferredInvoices()) {
						// The merge runs only if at least one local deferred invoice carries a
						// linked invoice with a non-null live value.
						if (deferredInvoice.getBillInvoice() != null && deferredInvoice.getBillInvoice().getLive() != null) {
							invoiceLiveChanged = true;
						}
					}
					if (invoiceLiveChanged) {
						invoiceLiveChanged = false;
						ArrayList<DeferredBillInvoice> billInvoiceRemove = new ArrayList<>();
						for (DeferredBillInvoice deferredBillInvoice : originalBill.getReceipt().getDeferredInvoices()) {
							String idBillInvoice = deferredBillInvoice.getIdBillInvoice();
							DeferredBillInvoice revDeferredBillInvoice = null;
							if ((billMessage.getReceipt() != null) && (billMessage.getReceipt().getDeferredInvoices() != null)) {
								for (DeferredBillInvoice candidate : billMessage.getReceipt().getDeferredInvoices()) {
									// This assumes each server deferred invoice has a non-null
									// idBillInvoice.
									if (candidate.getIdBillInvoice().equalsIgnoreCase(idBillInvoice)) {
										revDeferredBillInvoice = candidate;
										break;
									}
								}
							}
							// A deferred invoice missing from the server message is kept by adding
							// it there. Its id is then collected so its live flag is refreshed at
							// the end.
							if (revDeferredBillInvoice == null) {
								// This reads billMessage.getReceipt() without a null check. It
								// relies on the server message for this bill type carrying a
								// receipt.
								if (billMessage.getReceipt().getDeferredInvoices() == null) {
									billMessage.getReceipt().setDeferredInvoices(new ArrayList<DeferredBillInvoice>());
								}
								billMessage.getReceipt().getDeferredInvoices().add(deferredBillInvoice);
								billMessage.setClock(originalBill.getClock());
								invoiceLiveChanged = true;
							} else if (revDeferredBillInvoice.getInvoiceLive() == deferredBillInvoice.getInvoiceLive()) {
								billInvoiceRemove.add(deferredBillInvoice);
							} else {
								invoiceLiveChanged = true;
								billMessage.setClock(originalBill.getClock());
							}
							if (invoiceLiveChanged) {
								invoiceIdList.add(deferredBillInvoice.getIdBillInvoice());
							}
						}
						if (!billInvoiceRemove.isEmpty()) {
							originalBill.getReceipt().getDeferredInvoices().removeAll(billInvoiceRemove);
						}
					}
				}
			}
			String idBill = billMessage.getId();
			List<BillItem> billItemList = billMessage.getItems();
			if (billItemList != null) {
				for (BillItem billItem : billItemList) {
					String idBillItem = billItem.getId();
					// Every child entity below gets a new random id and is pointed at its parent's
					// id. So identifiers sent by the server for these children are never kept.
					billItem.setIdBill(idBill);
					List<BillItemOptionValue> billItemOptionValueList = billItem.getBillItemOptionValue();
					if (billItemOptionValueList != null) {
						for (BillItemOptionValue billItemOptionValue : billItemOptionValueList) {
							billItemOptionValue.setId(LicenseUtils.randomUuid());
							billItemOptionValue.setIdBillItem(idBillItem);
						}
					}
					List<BillItemCourseSku> billItemCourseSkuList = billItem.getBillItemCourseSku();
					if (billItemCourseSkuList != null) {
						for (BillItemCourseSku billItemCourseSku : billItemCourseSkuList) {
							// The course sku id is held in a variable because its option values
							// must point to it.
							String idBillItemCourseSku = LicenseUtils.randomUuid();
							billItemCourseSku.setId(idBillItemCourseSku);
							billItemCourseSku.setIdBillItem(idBillItem);
							List<BillItemCourseSkuOptionValue> billItemCourseSkuOptionValueList = billItemCourseSku.getBillItemCourseSkuOptionValue();
							if (billItemCourseSkuOptionValueList != null) {
								for (BillItemCourseSkuOptionValue billItemCourseSkuOptionValue : billItemCourseSkuOptionValueList) {
									billItemCourseSkuOptionValue.setId(LicenseUtils.randomUuid());
									billItemCourseSkuOptionValue.setIdBillItemCourseSku(idBillItemCourseSku);
								}
							}
						}
					}
					List<BillItemPromo> billItemPromoList = billItem.getBillItemPromo();
					if (billItemPromoList != null) {
						for (BillItemPromo billItemPromo : billItemPromoList) {
							billItemPromo.setId(LicenseUtils.randomUuid());
							billItemPromo.setIdBillItem(idBillItem);
						}
					}
				}
			}
			List<BillPromo> billPromoList = billMessage.getBillPromoList();
			if (billPromoList != null) {
				for (BillPromo billPromo : billPromoList) {
					billPromo.setId(LicenseUtils.randomUuid());
					billPromo.setIdBill(idBill);
				}
			}
			List<Payment> paymentList = billMessage.getPayments();
			DocumentLinker.linkPayments(idBill, null, paymentList);
			Invoice invoice = billMessage.getInvoice();
			if (invoice != null) {
				// The invoice id is held in a variable so its deferred bills can reference it. An
				// invoice counts as deferred only when its deferred bill list is non-empty.
				String idInvoice = LicenseUtils.randomUuid();
				invoice.setId(idInvoice);
				invoice.setIdBill(idBill);
				invoice.setDeferred(invoice.getDeferredBills() != null && !invoice.getDeferredBills().isEmpty());
				List<DeferredInvoiceBill> deferredInvoiceBillList = invoice.getDeferredBills();
				if (deferredInvoiceBillList != null) {
					for (DeferredInvoiceBill deferredInvoiceBill : deferredInvoiceBillList) {
						deferredInvoiceBill.setId(LicenseUtils.randomUuid());
						deferredInvoiceBill.setIdInvoice(idInvoice);
					}
				}
			}
			Receipt receipt = billMessage.getReceipt();
			if (receipt != null) {
				// The receipt id is held in a variable so its deferred invoices can reference it.
				String receiptId = LicenseUtils.randomUuid();
				receipt.setId(receiptId);
				receipt.setIdBill(idBill);
				List<DeferredBillInvoice> deferredBillInvoiceList = receipt.getDeferredInvoices();
				if (deferredBillInvoiceList != null) {
					for (DeferredBillInvoice deferredBillInvoice : deferredBillInvoiceList) {
						deferredBillInvoice.setId(LicenseUtils.randomUuid());
						deferredBillInvoice.setIdReceipt(receiptId);
					}
				}
			}
			CreditNote creditNote = billMessage.getCreditNote();
			if (creditNote != null) {
				creditNote.setId(LicenseUtils.randomUuid());
				creditNote.setIdBill(idBill);
			}

			DDT ddt = billMessage.getDdt();
			if (ddt != null) {
				ddt.setId(LicenseUtils.randomUuid());
				ddt.setIdBill(idBill);
			}
			DocumentOrder receivedDocumentOrder = billMessage.getDocumentOrder();
			if(receivedDocumentOrder!=null){
				receivedDocumentOrder.setId(LicenseUtils.randomUuid());
				receivedDocumentOrder.setIdBill(idBill);
			}

			Quotation receivedQuotation = billMessage.getQuotation();
			if(receivedQuotation!=null) {
				receivedQuotation.setId(LicenseUtils.randomUuid());
				receivedQuotation.setIdBill(idBill);
			}

			List<DocumentConnection> documentConnectionList = billMessage.getDocumentConnections();
			DocumentLinker.linkConnections(idBill, null, documentConnectionList);
			// The clock is reset to 0 only when the server copy was taken as is. If a local
			// document connection or deferred invoice was merged in, the local clock set above is
			// kept, so the merged state is not marked as in sync.
			if (!invoiceLiveChanged && !newConnectionIsAdded) {
				billMessage.setClock(0L);
			}
			// The movements of the local items are passed on before the local bill is deleted.
			// After the delete they can no longer be read from the stored copy.
			if (originalBill != null && originalBill.getItems() != null) {
				for (BillItem billItem : originalBill.getItems()) {
					if (billItem.getBillItemCourseSku() != null) {
						for (BillItemCourseSku billItemCourseSku : billItem.getBillItemCourseSku()) {
							if (billItemCourseSku.getStockMovement() != null) {
								com.bugsnag.android.n_2.saveStockMovement(sqLiteDatabase, billItemCourseSku.getStockMovement());
							}
							if (billItemCourseSku.getOutgoingMovement() != null) {
								com.bugsnag.android.n_2.saveOutgoingMovement(sqLiteDatabase, billItemCourseSku.getOutgoingMovement());
							}
						}
					}
					if (billItem.getStockMovement() != null) {
						com.bugsnag.android.n_2.saveStockMovement(sqLiteDatabase, billItem.getStockMovement());
					}
					if (billItem.getOutgoingMovement() != null) {
						com.bugsnag.android.n_2.saveOutgoingMovement(sqLiteDatabase, billItem.getOutgoingMovement());
					}
				}
			}

			// The local bill is deleted before the server copy is saved. The child records written
			// below get fresh random ids, so saving them without deleting first would leave the
			// old children alongside the new ones.
			if (originalBill != null) {
				final BillStore billStore = new BillSqliteDao(sqLiteDatabase);
				BillFilter billFilterDelete = new BillFilterImpl()
						.setId(new String[]{originalBill.getId()});
				try {
					billStore.delete(BillingUtilsKt.toQueryFilter(billFilterDelete));
				} catch (DataAccessException e) {
					throw new ServiceException(e);
				}

			}
			// The bill row is saved before its children, which all reference idBill.
			storageManager.saveBill(billMessage, sqLiteDatabase);
			if (billMessage.getBillPromoList() != null) {
				for (BillPromo billPromo : billMessage.getBillPromoList()) {
					storageManager.saveBillPromo(billPromo, sqLiteDatabase);
				}
			}
			if (billMessage.getDocumentConnections() != null) {
				for (DocumentConnection connection : billMessage.getDocumentConnections()) {
					storageManager.saveDocumentConnection(connection, sqLiteDatabase);
				}
			}
			if (billMessage.getCreditNote() != null) {
				CreditNote savedCreditNote = billMessage.getCreditNote();
				// The lookup and the write happen under the storageManager lock, so the existence
				// check and the insert or update are not interleaved with another writer using the
				// same lock.
				synchronized (storageManager) {
					SqliteCreditNoteWriter creditNoteDao = new SqliteCreditNoteWriter(sqLiteDatabase);
					DataAdapter creditNoteWriter = new DataAdapter(creditNoteDao, 23);
					SqliteCreditNoteReader creditNoteReadDao = new SqliteCreditNoteReader(sqLiteDatabase);
					RecordLoader creditNoteLookup = new RecordLoader(creditNoteReadDao);
					CreditNoteFilter creditNoteFilter = new CreditNoteFilterImpl().setId(new String[]{savedCreditNote.getId()});
					// Update the credit note when it is already stored, insert it otherwise
					if (creditNoteLookup.findCreditNotes(null, creditNoteFilter).getTotalCount().intValue() == 1) {
						creditNoteWriter.saveCreditNoteFiltered(creditNoteFilter, savedCreditNote);
					} else {
						creditNoteWriter.insertCreditNote(savedCreditNote);
					}
				}
			}
			// The read and movedToTable flags come from the local order when it has them, and
			// otherwise default to false. The server copy never overrides them once they are set
			// locally.
			if (billMessage.getDocumentOrder() != null) {
				if((originalBill!=null) && (originalBill.getDocumentOrder()!=null) && (originalBill.getDocumentOrder().getRead()!=null)) {
					billMessage.getDocumentOrder().setRead(originalBill.getDocumentOrder().getRead());
				} else {
					billMessage.getDocumentOrder().setRead(false);
				}
				if((originalBill!=null) && (originalBill.getDocumentOrder()!=null) && (originalBill.getDocumentOrder().getMovedToTable()!=null)) {
					billMessage.getDocumentOrder().setMovedToTable(originalBill.getDocumentOrder().getMovedToTable());
				} else {
					billMessage.getDocumentOrder().setMovedToTable(false);
				}
				DocumentOrderManager.INSTANCE.saveOrder(billMessage.getDocumentOrder(), sqLiteDatabase);
			}

			if (billMessage.getQuotation() != null) {
				storageManager.saveQuotation(billMessage.getQuotation(), sqLiteDatabase);
			}

			if(billMessage.getDdt()!=null) {
				storageManager.saveDDT(billMessage.getDdt(), sqLiteDatabase);
			}

			if (billMessage.getReceipt() != null) {
				Receipt savedReceipt = billMessage.getReceipt();
				storageManager.saveReceipt(savedReceipt, sqLiteDatabase);
				if (savedReceipt.getDeferredInvoices() != null) {
					for (DeferredBillInvoice deferredBillInvoice : savedReceipt.getDeferredInvoices()) {
						storageManager.saveDeferredBillInvoice(deferredBillInvoice, sqLiteDatabase);
					}
				}
			}
			if (billMessage.getInvoice() != null) {
				Invoice savedInvoice = billMessage.getInvoice();
				storageManager.saveInvoice(billMessage.getInvoice(), sqLiteDatabase);
				if (savedInvoice.getDeferredBills() != null) {
					for (DeferredInvoiceBill deferredInvoiceBill : savedInvoice.getDeferredBills()) {
						storageManager.saveDeferredInvoiceBill(deferredInvoiceBill, sqLiteDatabase);
					}
				}
			}
			if (billMessage.getPayments() != null) {
				for (Payment payment : billMessage.getPayments()) {
					storageManager.savePayment(payment, sqLiteDatabase);
				}
			}
			// Items are saved only when the list is non-empty. Each item's promos, course skus,
			// option values and movements are saved right after the item.
			if (billMessage.getItems() != null && !billMessage.getItems().isEmpty()) {
				for (BillItem billItem : billMessage.getItems()) {
					storageManager.saveBillItem(billItem, sqLiteDatabase);
					if (billItem.getBillItemPromo() != null) {
						for (BillItemPromo billItemPromo : billItem.getBillItemPromo()) {
							storageManager.saveBillItemPromo(billItemPromo, sqLiteDatabase);
						}
					}
					if (billItem.getBillItemCourseSku() != null) {
						for (BillItemCourseSku billItemCourseSku : billItem.getBillItemCourseSku()) {
							storageManager.saveBillItemCourseSku(billItemCourseSku, sqLiteDatabase);
							// Movements are stored with clock 0 and zero pending deltas, so the
							// saved quantities are not counted again as local changes.
							if (billItemCourseSku.getStockMovement() != null) {
								billItemCourseSku.getStockMovement().setClock(0L);
								billItemCourseSku.getStockMovement().setQuantityDelta(BigDecimal.ZERO);
								billItemCourseSku.getStockMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
								storageManager.saveStockMovement(sqLiteDatabase, billItemCourseSku.getStockMovement());
							}
							if (billItemCourseSku.getOutgoingMovement() != null) {
								billItemCourseSku.getOutgoingMovement().setClock(0L);
								billItemCourseSku.getOutgoingMovement().setQuantityDelta(BigDecimal.ZERO);
								billItemCourseSku.getOutgoingMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
								storageManager.saveOutgoingMovement(sqLiteDatabase, billItemCourseSku.getOutgoingMovement());
							}
							if (billItemCourseSku.getBillItemCourseSkuOptionValue() != null) {
								for (BillItemCourseSkuOptionValue billItemCourseSkuOptionValue : billItemCourseSku.getBillItemCourseSkuOptionValue()) {
									storageManager.saveBillItemCourseSkuOptionValue(billItemCourseSkuOptionValue, sqLiteDatabase);
								}
							}
						}
					}
					if (billItem.getBillItemOptionValue() != null) {
						for (BillItemOptionValue billItemOptionValue : billItem.getBillItemOptionValue()) {
							storageManager.saveBillItemOptionValue(billItemOptionValue, sqLiteDatabase);
						}
					}
					if (billItem.getStockMovement() != null) {
						billItem.getStockMovement().setClock(0L);
						billItem.getStockMovement().setQuantityDelta(BigDecimal.ZERO);
						billItem.getStockMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
						storageManager.saveStockMovement(sqLiteDatabase, billItem.getStockMovement());
					}
					if (billItem.getOutgoingMovement() != null) {
						billItem.getOutgoingMovement().setClock(0L);
						billItem.getOutgoingMovement().setQuantityDelta(BigDecimal.ZERO);
						billItem.getOutgoingMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
						storageManager.saveOutgoingMovement(sqLiteDatabase, billItem.getOutgoingMovement());
					}
				}
			}
		}
		Iterator<String> invoiceIdIterator = invoiceIdList.iterator();
		while(invoiceIdIterator.hasNext()) {
			String idBillInvoice = invoiceIdIterator.next();
			// The first id starts from an empty string with no comma, and later ids add a leading
			// comma. For ids a and o'x this gives 'a','o''x'. Single quotes are doubled because
			// the list is pasted straight into the SQL text below.
			originalInvoiceIds = originalInvoiceIds == null ? "" : originalInvoiceIds.concat(",");
			originalInvoiceIds = originalInvoiceIds.concat("'" + String.valueOf(idBillInvoice).replace("'", "''") + "'");
		}


		// This runs only when at least one deferred invoice id was collected, so the IN list is
		// never empty. It runs after every bill has been saved, so bill.live is read from the rows
		// just written.
		if (originalInvoiceIds != null) {
			// Copy the live flag of each listed bill into the deferred invoices that refer to it
			String updateLivesSql = "UPDATE deferred_bill_invoice SET invoiceLive =  (SELECT bill.live    FROM deferred_bill_invoice AS a   JOIN bill ON bill.id = a.idBillInvoice   WHERE deferred_bill_invoice.id = a.id) WHERE deferred_bill_invoice.idBillInvoice IN (" +
					originalInvoiceIds +
					" ) ";
			try {
				sqLiteDatabase.execSQL(updateLivesSql);
			} catch (Throwable e) {
				throw new ServiceException(e);
			}
		}
	}

    /**
     * Writes incoming scales. Each scale is skipped unless needsUpdateFromDao accepts it against
     * the stored row, which is null when the id is new.
     */
    public final void syncScales(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.scalesList)) {
            final Scale scale = (Scale) item;
            this.logSerialized(scale);
            final ScaleDto scaleFilter = new ScaleDto();
            scaleFilter.ids = new String[]{scale.getId()};
            final DAOScale is = (DAOScale) this.firstEntity(new ScaleReader(db).query(null, null, scaleFilter));
            if (!this.needsUpdateFromDao(is, scale, cachedTimestamp)) {
                continue;
            }
            this.logSerialized(scale);
            synchronized (this.storageManager) {
                final ScaleWriter scaleWriter = new ScaleWriter();
                scaleWriter.database = db;
                scaleWriter.table = "scale";
                final ScaleReader scaleReader = new ScaleReader(db);
                // The clock is resolved under the storageManager lock, together with the write
                // that stores it.
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, scale, db, "scale");
                final DAOScaleImpl impl = new DAOScaleImpl();
                impl.id = scale.getId();
                impl.description = scale.getDescription();
                impl.model = scale.getModel();
                impl.config = scale.getConfig();
                impl.code = scale.getCode();
                final DAOScale entity = (DAOScale) impl.setLive(scale.getLive()).setLastUpdate(scale.getLastUpdate())
                        .setClock(clock);
                final ScaleDto existingFilter = new ScaleDto();
                existingFilter.ids = new String[]{scale.getId()};
                final PagedResult existing = scaleReader.query(null, null, existingFilter);
                // One matching row is updated and zero rows lead to an insert. Any other count
                // leaves the table untouched.
                if (existing.totalCount.intValue() == 1) {
                    scaleWriter.update(existingFilter, entity);
                } else if (existing.totalCount.intValue() == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = ScaleWriter.toContentValues(entity);
                        try {
                            // The insert fails rather than overwrites on a constraint clash, and
                            // the error surfaces as DataAccessException.
                            db.insertWithOnConflict("scale", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
        }
    }

    // COSTS
    public final void syncCosts(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedClock) throws DataAccessException, SyncException {
        for (final Object item : getNewsList(response, SyncEntityList.costsList)) {
            final Cost cost = (Cost) item;
            this.logSerialized(cost);
            final MultiValueFilter idFilter = new MultiValueFilter();
            idFilter.ids = new String[]{cost.getId()};
            final PagedResult existingCostEntity = new SqliteCostReader(db).retrieve(null, null, idFilter);

            final DAOCost existingCost;
            if (existingCostEntity.totalCount.intValue() != 0) {
                existingCost = (DAOCost) existingCostEntity.records.iterator().next();
                this.logSerialized(existingCost);
            } else {
                existingCost = null;
            }

            final SqliteCostReader conflictReader = new SqliteCostReader(db);
            final MultiValueFilter conflictFilter = new MultiValueFilter();
            final Boolean yes = Boolean.TRUE;
            conflictFilter.administrator = yes;
            // The conflict key is the supplier plus the SKU when present, otherwise the item. With
            // neither set, every live cost of the supplier counts as a candidate.
            conflictFilter.passwords = new String[]{cost.getIdSupplier()};
            if (cost.getIdSku() != null) {
                conflictFilter.usernames = new String[]{cost.getIdSku()};
                conflictFilter.disabled = yes;
            } else if (cost.getIdItem() != null) {
                conflictFilter.roleIds = new String[]{cost.getIdItem()};
                conflictFilter.deleted = yes;
            }
            final PagedResult conflictingCostEntity = conflictReader.retrieve(null, null, conflictFilter);

            DAOCost conflictingCost;
            if (conflictingCostEntity.totalCount.intValue() != 0) {
                // Only the first conflicting row is examined. Further matches are ignored.
                conflictingCost = (DAOCost) conflictingCostEntity.records.iterator().next();
                this.logSerialized(conflictingCost);
            } else {
                conflictingCost = null;
            }
            // the stored cost itself is not a conflict
            if (conflictingCost != null && existingCost != null && conflictingCost.getId().equals(existingCost.getId())) {
                // The stored copy of this same cost always matches its own supplier and SKU or
                // item, so it is excluded from the conflict check.
                conflictingCost = null;
            }

            // Throwing ends the whole loop. Costs after this one in the response are not written.
            if (conflictingCost != null && cost.getLive() && cost.getIdSalesPoint() != null) {
                throw this.toSerializedResult(cost);
            }
            this.logSerialized(cost);

            // The skip check runs after the conflict check, so a conflicting live sales-point cost
            // is rejected even if it would otherwise not need updating.
            if (!this.needsUpdateFromDao(existingCost, cost, cachedClock)) {
                continue;
            }

            this.logSerialized(cost);
            synchronized (this.storageManager) {
                final SqliteCostReader costReader = new SqliteCostReader(db);
                final SQLiteCostManager costWriter = new SQLiteCostManager();
                costWriter.database = db;
                costWriter.tableName = "cost";
                // The clock is resolved inside the lock, before the entity is built, and stored on
                // it.
                final long clock = this.storageManager.resolveClock(yes, cost, db, "cost");
                final DAOCost entity = (DAOCost) new DAOCostImpl()
                        .setId(cost.getId())
                        .setIdItem(cost.getIdItem())
                        .setIdSupplier(cost.getIdSupplier())
                        .setCost(cost.getCost())
                        .setIdSku(cost.getIdSku())
                        .setVariation1(cost.getVariation1())
                        .setVariation2(cost.getVariation2())
                        .setVariation3(cost.getVariation3())
                        .setVariation4(cost.getVariation4())
                        .setCost(cost.getCost())
                        .setLocal(cost.getLocal() == null ? cost.getIdSalesPoint() != null : cost.getLocal().booleanValue())
                        .setLive(cost.getLive())
                        .setLastUpdate(cost.getLastUpdate())
                        .setClock(clock);
                // A cost that fails validation is dropped and the loop moves to the next one.
                // Leaving the synchronized block via continue releases the lock.
                if (!StorageUniqueValidator.validateCost(entity, db).getResult()) {
                    continue;
                }
                final MultiValueFilter existingFilter = new MultiValueFilter();
                existingFilter.ids = new String[]{cost.getId()};
                // Existence is checked again while holding the storageManager lock, so the
                // update-or-insert choice rests on state read under the lock. The lookup before
                // the lock only decides whether to write at all.
                final PagedResult existing = costReader.retrieve(null, null, existingFilter);
                // Exactly one stored row means update and none means insert. Any other count
                // writes nothing.
                if (existing.totalCount.intValue() == 1) {
                    costWriter.update(existingFilter, entity);
                } else if (existing.totalCount.intValue() == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = SQLiteCostManager.toContentValues(entity);
                        try {
                            // CONFLICT_FAIL makes a constraint violation fail the insert instead
                            // of replacing a row. Any failure is rethrown as DataAccessException.
                            db.insertWithOnConflict("cost", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        } catch (Throwable e) {
                            throw new DataAccessException(e);
                        }
                    } finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                }
                new StorageResponseImpl().setResult(yes);
            }
        }
    }

    /**
     * Applies incoming settings one by one. A live, sales-point-scoped setting whose key is
     * already used by a different live row is merged into that row rather than inserted beside it.
     */
    public final void syncSettings(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.settingsList)) {
            final Setting setting = (Setting) item;
            this.logSerialized(setting);
            final SettingFilter2 idFilter = new SettingFilter2();
            idFilter.ids = new String[]{setting.getId()};
            final PagedResult existingResult = new SqliteSettingDao(db).retrieve(null, null, null, null, idFilter);
            final DAOSetting existingSetting;
            if (existingResult.totalCount.intValue() != 0) {
                existingSetting = (DAOSetting) existingResult.records.iterator().next();
                this.logSerialized(existingSetting);
            } else {
                existingSetting = null;
            }

            DAOSetting conflictingSetting;

            // Conflicts are only looked for on settings scoped to a sales point. Global settings
            // go straight to saveSetting.
            if (setting.getIdSalesPoint() != null) {
                final SqliteSettingDao settingReader = new SqliteSettingDao(db);
                final SettingFilter2 conflictFilter = new SettingFilter2();
                // The same Boolean.TRUE serves as the live flag and, below, as the hasDevice flag.
                final Boolean yes = conflictFilter.live = Boolean.TRUE;
                conflictFilter.keys = new String[]{setting.getKey().toString()};
                // Device-bound and device-free settings are matched only against their own kind. A
                // device setting never conflicts with a same-key setting that has no device, and
                // the reverse also holds.
                if (setting.getIdDevice() != null) {
                    conflictFilter.device = yes;
                } else {
                    conflictFilter.device = Boolean.FALSE;
                }
                final PagedResult conflictResult = settingReader.retrieve(null, null, null, null, conflictFilter);
                if (conflictResult.totalCount.intValue() != 0) {
                    conflictingSetting = (DAOSetting) conflictResult.records.iterator().next();
                    this.logSerialized(conflictingSetting);
                } else {
                    conflictingSetting = null;
                }
            } else {
                conflictingSetting = null;
            }
            // the stored setting itself is not a conflict
            if (conflictingSetting != null && existingSetting != null && conflictingSetting.getId().equals(existingSetting.getId())) {
                conflictingSetting = null;
            }

            // The rename must happen before saveSetting, so the old row already carries the
            // incoming id when the incoming values are applied. existingSetting still holds the
            // lookup made before the rename and is null if the id was not yet stored.
            if (conflictingSetting != null && setting.getLive() && setting.getIdSalesPoint() != null) {
                this.logSerialized(setting);
                final String newId = setting.getId();
                // the conflicting row takes over the id of the incoming setting
                final SettingWriter settingWriter = new SettingWriter(db);
                final SettingFilter2 updateFilter = new SettingFilter2();
                // The filter takes the conflicting row's old id before setId overwrites it.
                // Reversing these two lines would make the update match nothing.
                updateFilter.ids = new String[]{conflictingSetting.getId()};
                conflictingSetting.setId(newId);
                settingWriter.update(updateFilter, conflictingSetting, null);
                this.saveSetting(db, existingSetting, setting, cachedTimestamp);
                continue;
            }

            this.logSerialized(setting);
            this.saveSetting(db, existingSetting, setting, cachedTimestamp);
        }
    }

    /**
     * Writes incoming course choices. Unlike costs, a choice that fails UniqueValidator aborts the
     * rest of the batch with a ServiceException.
     */
    public final void syncCourseChoices(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws ServiceException, DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.courseChoicesList)) {
            final CourseChoice courseChoice = (CourseChoice) item;
            this.logSerialized(courseChoice);
            final WorkstationSearchFilter choiceFilter = new WorkstationSearchFilter();
            choiceFilter.ids = new String[]{courseChoice.getId()};
            final DAOCourseChoice existingCourseChoice = (DAOCourseChoice) this.firstEntity(new CourseChoiceReader(db).query(null, null, choiceFilter));

            if (!this.needsUpdateFromDao(existingCourseChoice, courseChoice, cachedTimestamp)) {
                continue;
            }

            this.logSerialized(courseChoice);
            synchronized (this.storageManager) {
                final CourseChoiceWriter courseChoiceWriter = new CourseChoiceWriter();
                courseChoiceWriter.database = db;
                courseChoiceWriter.tableName = "course_choice";
                final CourseChoiceReader courseChoiceReader = new CourseChoiceReader(db);
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, courseChoice, db, "course_choice");
                final DAOCourseChoiceImpl impl = new DAOCourseChoiceImpl();
                impl.id = courseChoice.getId();
                impl.idCourse = courseChoice.getIdCourse();
                impl.idItem = courseChoice.getIdItem();
                impl.idCategory = courseChoice.getIdCategory();
                impl.multiplier = courseChoice.getMultiplier();
                // A missing local flag is derived from the presence of a sales point.
                impl.local = courseChoice.getLocal() == null ? courseChoice.getIdSalesPoint() != null
                        : courseChoice.getLocal().booleanValue();
                final DAOCourseChoice entity = (DAOCourseChoice) impl.setLive(courseChoice.getLive())
                        .setLastUpdate(new Date())
                        .setClock(clock);
                if (!StorageUniqueValidator.validateCourseChoice(entity, db).getResult()) {
                    throw new ServiceException("CONSTRAINT NOT SATISFIED");
                }
                final WorkstationSearchFilter existingFilter = new WorkstationSearchFilter();
                existingFilter.ids = new String[]{courseChoice.getId()};
                // Any count other than one, including zero, takes the insert path. A clash with an
                // existing row then fails under CONFLICT_FAIL and is raised as
                // DataAccessException.
                if (courseChoiceReader.query(null, null, existingFilter).totalCount.intValue() != 1) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = CourseChoiceWriter.toContentValues(entity);
                        try {
                            db.insertWithOnConflict("course_choice", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        } catch (Throwable e) {
                            throw new DataAccessException(e);
                        }
                    } finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                } else {
                    courseChoiceWriter.update(existingFilter, entity);
                }
            }
        }
    }

    /**
     * Writes incoming shared bill reasons, keeping the received last-update time and the locally
     * resolved clock.
     */
    public final void syncSharedBillReasons(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.sharedBillReasonsList)) {
            final SharedBillReason sharedBillReason = (SharedBillReason) item;
            this.logSerialized(sharedBillReason);
            final SharedBillReasonDto reasonFilter = new SharedBillReasonDto();
            reasonFilter.ids = new String[]{sharedBillReason.getId()};
            final DAOSharedBillReason existingSharedBillReason = (DAOSharedBillReason) this.firstEntity(new BillReasonReader(db).query(null, null, reasonFilter));

            if (!this.needsUpdateFromDao(existingSharedBillReason, sharedBillReason, cachedTimestamp)) {
                continue;
            }

            this.logSerialized(sharedBillReason);
            synchronized (this.storageManager) {
                final BillReasonWriter billReasonWriter = new BillReasonWriter();
                billReasonWriter.database = db;
                billReasonWriter.table = "shared_bill_reason";
                final BillReasonReader billReasonReader = new BillReasonReader(db);
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, sharedBillReason, db, "shared_bill_reason");
                final DAOSharedBillReasonImpl sharedBillReasonEntity = new DAOSharedBillReasonImpl(
                        sharedBillReason.getId(),
                        sharedBillReason.getDescription(),
                        sharedBillReason.getLocalizedDescription(),
                        Long.valueOf(clock),
                        sharedBillReason.getLastUpdate(),
                        sharedBillReason.getLive());
                final SharedBillReasonDto existingFilter = new SharedBillReasonDto();
                existingFilter.ids = new String[]{sharedBillReason.getId()};
                final PagedResult existing = billReasonReader.query(null, null, existingFilter);
                // One stored row is updated and none is inserted. Other counts write nothing.
                if (existing.totalCount.intValue() == 1) {
                    billReasonWriter.update(existingFilter, sharedBillReasonEntity);
                } else if (existing.totalCount.intValue() == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = BillReasonWriter.toContentValues(sharedBillReasonEntity);
                        try {
                            db.insertWithOnConflict("shared_bill_reason", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
        }
    }

    /**
     * Writes incoming courses. Unlike scales and bill reasons, there is no uniqueness validation
     * here.
     */
    public final void syncCourses(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.coursesList)) {
            final Course course = (Course) item;
            this.logSerialized(course);
            final filter.CourseFilter2 courseFilter = new filter.CourseFilter2();
            courseFilter.ids = new String[]{course.getId()};
            final DAOCourse existingCourse = (DAOCourse) this.firstEntity(new CourseReader(db).query(null, null, courseFilter));

            if (!this.needsUpdateFromDao(existingCourse, course, cachedTimestamp)) {
                continue;
            }

            this.logSerialized(course);
            synchronized (this.storageManager) {
                final CourseWriter courseWriter = new CourseWriter();
                courseWriter.database = db;
                courseWriter.tableName = "course";
                final CourseReader courseReader = new CourseReader(db);
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, course, db, "course");
                final DAOCourseImpl entity = new DAOCourseImpl(
                        course.getId(),
                        course.getIdItem(),
                        course.getDescription(),
                        course.getPosition(),
                        course.getMin(),
                        course.getMax(),
                        Boolean.valueOf(course.getLocal() == null ? course.getIdSalesPoint() != null : course.getLocal().booleanValue()),
                        course.getOrderTicketCourseNumber(),
                        course.getLocalizedDescription(),
                        Long.valueOf(clock),
                        new Date(),
                        course.getLive());
                final filter.CourseFilter2 existingFilter = new filter.CourseFilter2();
                existingFilter.ids = new String[]{course.getId()};
                // Counts other than one insert, and any constraint failure surfaces as
                // DataAccessException through CONFLICT_FAIL.
                if (courseReader.query(null, null, existingFilter).totalCount.intValue() != 1) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = CourseWriter.toContentValues(entity);
                        try {
                            db.insertWithOnConflict("course", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        } catch (Throwable e) {
                            throw new DataAccessException(e);
                        }
                    } finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                } else {
                    courseWriter.update(existingFilter, entity);
                }
            }
        }
    }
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
                QueryResult queryResult = (QueryResult) Observable.create(new FilteredQueryAction(database, null, null, null, null,
                        filter, 5)).onErrorReturn(new ResultMapper(26)).blockingFirst();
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
                        sqliteManager.table = "cover_charge";
                        CoverChargeSqliteRetriever checkRetriever = new CoverChargeSqliteRetriever(database);
                        // The new clock is taken inside the storage manager lock, so two writers
                        // cannot draw the same clock value for this table.
                        long newClock = manager.resolveClock(Boolean.TRUE, coverCharge, database, "cover_charge");
                        DAOCoverChargeImpl coverChargeImpl = new DAOCoverChargeImpl(coverCharge.getId(),
                                coverCharge.getDescription(), coverCharge.getPrice(), coverCharge.getIdDepartment(),
                                coverCharge.getLocalizedDescription(), Long.valueOf(newClock), new Date(), coverCharge.getLive());
                        CoverChargeCriteria idCriteria = new CoverChargeCriteria();
                        idCriteria.ids = new String[]{coverCharge.getId()};
                        // The row is looked up again inside the lock, because the first lookup ran
                        // before the lock was held and may be stale.
                        PagedResult existing = checkRetriever.retrieve(null, null, idCriteria);
                        // A count other than 0 or 1 writes nothing.
                        if (existing.totalCount.intValue() == 1) {
                            sqliteManager.update(idCriteria, coverChargeImpl);
                        } else if (existing.totalCount.intValue() == 0) {
                            // Timing hooks around the insert; their values are not used.
                            System.currentTimeMillis();
                            try {
                                ContentValues values = CoverChargeSqliteManager.toContentValues(coverChargeImpl);
                                try {
                                    // A row that collides on a unique key makes the insert
                                    // fail; it is not replaced.
                                    database.insertWithOnConflict("cover_charge", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow, so callers can see exceptions
            // this method does not declare.
            throw Lombok.sneakyThrow(undeclared);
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
                QueryResult queryResult = (QueryResult) Observable.create(new FilteredQueryAction(database, null, null, null, null,
                        filter, 6)).onErrorReturn(new ResultMapper(27)).blockingFirst();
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
            QueryResult oldResult = (QueryResult) CustomPaymentManager.findPayments(database, idFilter, null, null, null).blockingGet();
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
                externalIdFilter.mExternalIds = new String[]{customPayment.getExternalId()};
                Boolean trueValue = Boolean.TRUE;
                externalIdFilter.mLive = trueValue;
                externalIdFilter.local = trueValue;
                QueryResult queryResult = (QueryResult) CustomPaymentManager.findPayments(database, externalIdFilter, null, 0, 1).blockingGet();
                // Only the first live local match is read (page 0, size 1); a match that is this
                // same payment is not a clash.
                if (queryResult.getTotalCount().intValue() >= 1 && !((CustomPayment) queryResult.getRecords().iterator().next()).getId().equals(customPayment.getId())) {
                    validate = new StorageResponseImpl().setResult(false).setStorageResponseCode(StorageResponseCode.UQ_CUSTOM_PAYMENT).setArgs(queryResult.getRecords().iterator().next());
                } else {
                    validate = android.support.v4.media.c_2.storageResponse(trueValue);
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
                if (byId.totalCount.intValue() != 0) {
                    skuOptionValue1 = (DAOSkuOptionValue) byId.records.iterator().next();
                    this.logSerialized(skuOptionValue1);
                } else {
                    skuOptionValue1 = null;
                }
                SkuOptionValueReader bindingReader = new SkuOptionValueReader(database);
                OptionFilter2 optionFilter = new OptionFilter2();
                optionFilter.names = new String[]{skuOptionValue.getIdSku()};
                optionFilter.codes = new String[]{skuOptionValue.getIdOptionValueBinding()};
                PagedResult byBinding = bindingReader.query(null, null, optionFilter);
                DAOSkuOptionValue conflict;
                if (byBinding.totalCount.intValue() != 0) {
                    conflict = (DAOSkuOptionValue) byBinding.records.iterator().next();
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
                        long newClock = instance.resolveClock(Boolean.TRUE, skuOptionValue, database, "sku_option_value");
                        DAOSkuOptionValueImpl skuOptionValueImpl = new DAOSkuOptionValueImpl();
                        skuOptionValueImpl.id = skuOptionValue.getId();
                        skuOptionValueImpl.idSku = skuOptionValue.getIdSku();
                        skuOptionValueImpl.idOptionValueBinding = skuOptionValue.getIdOptionValueBinding();
                        skuOptionValueImpl.setLive(skuOptionValue.getLive());
                        skuOptionValueImpl.setLastUpdate(skuOptionValue.getLastUpdate());
                        skuOptionValueImpl.setClock(newClock);
                        // Unique constraints are checked before the write; a failure stops the
                        // batch with ServiceException.
                        if (!StorageUniqueValidator.validateSkuOptionValue(skuOptionValueImpl, database).getResult()) {
                            throw new ServiceException("CONSTRAINT NOT SATISFIED");
                        }
                        OptionFilter2 existingFilter = new OptionFilter2();
                        existingFilter.ids = new String[]{skuOptionValue.getId()};
                        PagedResult existing = checkReader.query(null, null, existingFilter);
                        if (existing.totalCount.intValue() == 1) {
                            writer.update(existingFilter, skuOptionValueImpl);
                        } else if (existing.totalCount.intValue() == 0) {
                            // Timing hooks around the insert; their values are not used.
                            System.currentTimeMillis();
                            try {
                                ContentValues values = SkuOptionValueWriter.toContentValues(skuOptionValueImpl);
                                try {
                                    // CONFLICT_FAIL, as for cover charges.
                                    database.insertWithOnConflict("sku_option_value", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
                }
            }
        } catch (Throwable undeclared) {
            throw Lombok.sneakyThrow(undeclared);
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
                customerAuthenticatorBinding.setClock(StorageManager.getInstance().resolveClock(Boolean.TRUE,
                        customerAuthenticatorBinding, database, "customer_authenticator_binding"));
                CustomerAuthenticatorBindingFilterImpl filter = new CustomerAuthenticatorBindingFilterImpl();
                filter.ids = new String[]{customerAuthenticatorBinding.getId()};
                SqliteCustomerAuthenticatorBindingReader sqliteManager = new SqliteCustomerAuthenticatorBindingReader(database);
                sqliteManager.database = database;
                sqliteManager.tableName = "customer_authenticator_binding";
                Integer totalCount = new androidx.navigation.DaoLoader(sqliteManager).findCustomerAuthenticatorBindings(null, filter).getTotalCount();
                // Unlike shifts, any count other than exactly 1, null included, leads to an
                // insert.
                if (totalCount == null || totalCount.intValue() != 1) {
                    bindingManager.save(customerAuthenticatorBinding, database);
                } else {
                    CustomerAuthenticatorBindingManager.updateByFilter(bindingManager, customerAuthenticatorBinding, filter, database);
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
            if (byId.totalCount.intValue() != 0) {
                skuScaleMap1 = (DAOSkuScaleMap) byId.records.iterator().next();
                this.logSerialized(skuScaleMap1);
            } else {
                skuScaleMap1 = null;
            }

            SkuScaleMapDao skuAndScaleReader = new SkuScaleMapDao(database);
            SkuScaleMapDto skuAndScaleFilter = new SkuScaleMapDto();
            skuAndScaleFilter.idSkus = new String[]{skuScaleMap.getIdSku()};
            skuAndScaleFilter.idScale = skuScaleMap.getIdScale();
            PagedResult bySkuAndScale = skuAndScaleReader.query(null, null, skuAndScaleFilter);
            DAOSkuScaleMap sameSkuAndScale;
            if (bySkuAndScale.totalCount.intValue() != 0) {
                sameSkuAndScale = (DAOSkuScaleMap) bySkuAndScale.records.iterator().next();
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
            customerDisplay.setClock(StorageManager.getInstance().resolveClock(Boolean.TRUE, customerDisplay, database, "customer_display"));
            customerDisplay.setLastUpdate(new Date());
            CustomerDisplayFilterImpl filter = new CustomerDisplayFilterImpl();
            ids[0] = customerDisplay.getId();
            filter.ids = ids;
            Number totalCount = ((QueryResult) CustomerDisplayManager.observeByFilter(displayManager, database, filter).blockingGet()).getTotalCount();
            // One or more existing rows with this id means update through the DAO; only the update
            // runs under the manager lock.
            if (totalCount.intValue() >= 1) {
                synchronized (displayManager) {
                    SqliteCustomerDisplayWriter writer = new SqliteCustomerDisplayWriter(database);
                    DataAdapter adapter = new DataAdapter(writer, 25);
                    try {
                        DAOCustomerDisplay daoCustomerDisplay = DataAdapter.toDaoCustomerDisplay(customerDisplay);
                        ((SqliteCustomerDisplayWriter) adapter.target).update(DataAdapter.toCustomerDisplayFilterDto(filter), daoCustomerDisplay, adapter.selectFieldsByKind(null));
                    } catch (DataAccessException e) {
                        throw new ServiceException(e);
                    }
                }
            } else {
                displayManager.save(customerDisplay, database);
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
            EventBus.getDefault().post(CustomerDisplayEvent.Second.INSTANCE);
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
            if (byIdResult.totalCount.intValue() != 0) {
                byId = (DAODepartmentPrinterMap) byIdResult.records.iterator().next();
                logSerialized(byId);
            } else {
                byId = null;
            }
            DepartmentPrinterMapReader byDepartmentReader = new DepartmentPrinterMapReader(database);
            SearchFilter byDepartmentFilter = new SearchFilter();
            // The printer id travels in the tag field of the filter, alongside the department id,
            // to find the row for this exact pair.
            byDepartmentFilter.ids = new String[]{map.getIdDepartment()};
            byDepartmentFilter.tag = map.getIdPrinter();
            PagedResult byDepartmentResult = byDepartmentReader.query(null, null, byDepartmentFilter);
            DAODepartmentPrinterMap byDepartment;
            if (byDepartmentResult.totalCount.intValue() != 0) {
                byDepartment = (DAODepartmentPrinterMap) byDepartmentResult.records.iterator().next();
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
                Intrinsics.checkNotNullParameter(slideshow, "entity");
                // The clock is resolved before the write so the stored row carries the value
                // resolveClock chooses for this table.
                slideshow.setClock(StorageManager.getInstance().resolveClock(Boolean.TRUE, slideshow, database, "slideshow"));
                SlideshowFilterImpl filter = new SlideshowFilterImpl();
                filter.ids = new String[]{slideshow.getId()};
                SlideshowSelect select = new SlideshowSelect(database);
                Integer totalCount = new androidx.navigation.DaoLoader(select).findSlideshows(filter).getTotalCount();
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
            throw Lombok.sneakyThrow(undeclared);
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
                Intrinsics.checkNotNullParameter(image, "entity");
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
            StockConfigFilter filter = new StockConfigFilter();
            filter.ids = ids;
            QueryResult byIdResult = configDao.find(null, null, filter);
            DAOStockConfig existing;
            if (byIdResult.totalCount.intValue() != 0) {
                existing = (DAOStockConfig) byIdResult.records.iterator().next();
                logSerialized(existing);
            } else {
                existing = null;
            }
            StockConfigSqliteDao skuConfigDao = new StockConfigSqliteDao(database);
            StockConfigFilter skuFilter = new StockConfigFilter();
            skuFilter.idSkus = new String[]{config.getIdSku()};
            QueryResult bySkuResult = skuConfigDao.find(null, null, skuFilter);
            DAOStockConfig skuConfig;
            if (bySkuResult.totalCount.intValue() != 0) {
                skuConfig = (DAOStockConfig) bySkuResult.records.iterator().next();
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
                            PagedResult statusResult = statusRetriever.retrieve(null, null, statusFilter);
                            // No stock status under the old id means nothing else to move, and the
                            // config sync below still runs.
                            if (statusResult.totalCount.intValue() == 0) {
                                break statusUpdate;
                            }
                            FieldSelection statusFields = new FieldSelection();
                            // Only the id column is written: every field is deselected, then id is
                            // enabled.
                            statusFields.put("*", Boolean.FALSE);
                            trueValue = Boolean.TRUE;
                            statusFields.put("id", trueValue);
                            DAOStockStatus status = (DAOStockStatus) statusResult.records.iterator().next();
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
	// Stores the page's records under their list key and raises the sync clock to the highest
	// record clock that is not more than 200 ahead of the given clock.
	public final void collectEntities(HashMap target, SyncEntityList entityList, PagedResult page, Long syncClock) {
		// An empty page leaves the target map and the sync clock untouched, so no empty list is
		// stored under the key.
		if (page.getTotalCount().intValue() > 0) {
			LinkedList linkedList1 = new LinkedList();
			// Starting at zero means a page where every record clock is zero or out of range
			// leaves the field unchanged.
			long maxClock = 0L;
			for (SynchronizedEntity synchronizedEntity : (Collection<SynchronizedEntity>) page.getRecords()) {
				logSerialized(synchronizedEntity);
				long clock = synchronizedEntity.getClock();
				// Clocks more than 200 past the given clock are skipped when picking the maximum,
				// though their records are still collected. For example, with a given clock of
				// 1000, records at 1150 and 1300 raise the field to 1150, not 1300.
				if (clock > maxClock && clock <= syncClock + 200L) {
					maxClock = synchronizedEntity.getClock();
				}
				linkedList1.add(synchronizedEntity);
			}
			// The field only moves forward. A page whose accepted maximum is at or below the
			// current value never lowers it.
			if (maxClock > this.syncClock) {
				this.syncClock = maxClock;
			}
			target.put(entityList, linkedList1);
		}
	}

	public final void syncDocumentReasons(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
		Iterator it = getNewsList(response, SyncEntityList.documentReasonsList).iterator();
		while (it.hasNext()) {
			DocumentReason documentReason = (DocumentReason) it.next();
			logSerialized(documentReason);
			DocumentReasonManager documentReasonManager = DocumentReasonManager.INSTANCE;
			// A missing local flag is derived from the sales point: true when a sales point id is
			// present, false otherwise. Explicit values from the server are kept.
			if (documentReason.getLocal() == null) {
				documentReason.setLocal(Boolean.valueOf(documentReason.getIdSalesPoint() != null));
			}
			// The clock is resolved and the existence check and write all run under the manager's
			// lock, so the count cannot change between the query and the update or insert.
			synchronized (documentReasonManager) {
				StorageManager storageManager2 = StorageManager.getInstance();
				documentReason.setClock(storageManager2.resolveClock(Boolean.TRUE, documentReason, db, "document_reason"));

				DocumentReasonFilterImpl documentReasonFilterImpl = new DocumentReasonFilterImpl();
				DocumentReasonFilter filter = documentReasonFilterImpl.setId(new String[]{documentReason.getId()});
				QueryResult documentReasonQueryResult = (QueryResult) DocumentReasonManager.findReasons(db, filter, null, null, null).blockingGet();
				Integer n = documentReasonQueryResult.getTotalCount();
				// Exactly one match updates the row and zero matches inserts it. A null or larger
				// count writes nothing, so duplicate ids are left untouched.
				if (n != null && n.intValue() == 1) {
					DocumentReasonManager.updateReason(documentReasonManager, documentReason, filter, db);
				} else {
					n = documentReasonQueryResult.getTotalCount();
					if (n != null && n.intValue() == 0) {
						documentReasonManager.insertReason(documentReason, db);
					}
				}
			}
		}
	}

	public final void syncSuppliers(SQLiteDatabase db, SyncNotErrorResponse logsResponse, Long syncClock) throws ServiceException {
		try {
			Iterator it = getNewsList(logsResponse, SyncEntityList.suppliersList).iterator();
			while (it.hasNext()) {
				Supplier remoteSupplier = (Supplier) it.next();
				logSerialized(remoteSupplier);
				Supplier supplierById = findSupplierById(db, remoteSupplier.getId());
				Supplier supplier = findSupplierByExternalId(db, remoteSupplier);
				// When another local supplier already holds the same external id under a different
				// id, that local supplier is marked not live and saved before the remote one is
				// written. This keeps two live records from sharing the key.
				if (checkConflict(supplierById, supplier, remoteSupplier)) {
					// `checkConflict` returns true only when `supplier` is non-null, so this call
					// cannot hit a null.
					supplier.setLive(Boolean.FALSE);
					StorageManager.getInstance().saveSupplier(supplier, db);
				}
				// The remote supplier is saved only when `needsUpdate` accepts it against the
				// record found by id and the given clock.
				if (needsUpdate(supplierById, remoteSupplier, syncClock)) {
					logSerialized(remoteSupplier);
					storageManager.saveSupplier(remoteSupplier, db);
				}
			}
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	public final void syncDocumentsCounts(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
		Iterator it = getNewsList(response, SyncEntityList.documentsCountsList).iterator();
		while (it.hasNext()) {
			DocumentsCounts documentsCounts = (DocumentsCounts) it.next();
			logSerialized(documentsCounts);
			DocumentsCountsManager documentsCountsManager = DocumentsCountsManager.INSTANCE;
			// Counts rows are matched by year and month rather than by id.
			DocumentsCountsFilterImpl documentsCountsFilterImpl = new DocumentsCountsFilterImpl(documentsCounts.getYear(), documentsCounts.getMonth());
			Number totalCount = new androidx.navigation.DaoLoader(new DocumentsCountsQuery(db)).findDocumentsCounts(documentsCountsFilterImpl).getTotalCount();
			// With no row for that year and month, the received counts are saved as a new row.
			if (totalCount.intValue() < 1) {
				documentsCountsManager.saveCounts(documentsCounts, db);
				continue;
			}
			// On update, every field is written except `id` and `saleDocumentsDelta`, so the
			// stored row keeps its own id and delta.
			FieldSelection fieldSelection = new FieldSelection();
			fieldSelection.put("*", Boolean.TRUE);
			Boolean bool = Boolean.FALSE;
			fieldSelection.put("id", bool);
			fieldSelection.put("saleDocumentsDelta", bool);
			documentsCountsManager.updateCounts(documentsCounts, documentsCountsFilterImpl, db, fieldSelection);
		}
	}

	public final void syncRoomMapTables(SQLiteDatabase db, SyncNotErrorResponse syncNotErrorResponse) throws ServiceException {
		Iterator it = getNewsList(syncNotErrorResponse, SyncEntityList.roomMapTablesList).iterator();
		while (it.hasNext()) {
			TableMap tableMap = (TableMap) it.next();
			logSerialized(tableMap);
			TableMapManager tableMapManager = TableMapManager.INSTANCE;
			synchronized (tableMapManager) {
				TableMapFilterImpl tableMapFilterImpl = new TableMapFilterImpl();
				TableMapFilter filter = tableMapFilterImpl.setId(new String[]{tableMap.getId()});
				QueryResult queryResult = (QueryResult) Observable.create(new FilteredQueryAction(db, null, null, null, null, filter, 7)).onErrorReturn(new ResultMapper(28)).blockingFirst();
				Integer nTotalCount = queryResult.getTotalCount();
				// Only an exact count of one updates; zero inserts. A null count or more than one
				// match leaves the table map as it is.
				if (nTotalCount == null || nTotalCount.intValue() != 1) {
					nTotalCount = queryResult.getTotalCount();
					if (nTotalCount != null && nTotalCount.intValue() == 0) {
						tableMapManager.save(tableMap, db);
					}
				} else {
					TableMapManager.updateByFilter(tableMapManager, tableMap, filter, db);
				}
			}
		}
	}

	public final void syncImages(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
		Iterator it = getNewsList(response, SyncEntityList.imagesList).iterator();
		while (it.hasNext()) {
			Image image = (Image) it.next();
			logSerialized(image);
			ImageStorage imageStorage = ImageStorage.INSTANCE;
			synchronized (imageStorage) {
				image.setClock(StorageManager.getInstance().resolveClock(Boolean.TRUE, image, db, "image"));
				ImageFilterImpl imageFilterImpl = new ImageFilterImpl();
				imageFilterImpl.ids = new String[]{image.getId()};
				ImageSqlReader imageSqlReader = new ImageSqlReader(db);
				Integer totalCount = new ImageLoader(imageSqlReader, null).fetchPage(null, imageFilterImpl).getTotalCount();
				// Unlike the other branches, any count other than exactly one, including null or
				// duplicates, falls through to a save.
				if (totalCount == null || totalCount.intValue() != 1) {
					imageStorage.saveImage(image, db);
				} else {
					ImageStorage.updateImageWhere(imageStorage, image, imageFilterImpl, db);
				}
			}
		}
	}

	public final void syncTableStatuses(SQLiteDatabase db, SyncNotErrorResponse response, Long clock) throws DataAccessException {
		Iterator it = getNewsList(response, SyncEntityList.tableStatusesList).iterator();
		while (it.hasNext()) {
			TableStatus tableStatus = (TableStatus) it.next();
			logSerialized(tableStatus);
			SqliteTableStatusRepository repo = new SqliteTableStatusRepository(db);
			TableStatusFilter2 table_status_filter = new TableStatusFilter2();
			table_status_filter.ids = new String[]{tableStatus.getId()};
			DAOTableStatus dao_tablestatus = (DAOTableStatus) firstEntity(repo.query(null, null, table_status_filter));
			// The whole write is skipped unless `needsUpdateFromDao` accepts the incoming status
			// against the stored row and the clock.
			if (this.needsUpdateFromDao(dao_tablestatus, tableStatus, clock)) {
				logSerialized(tableStatus);
				StorageManager sm = this.storageManager;
				synchronized (sm) {
					TableStatusUpdater updater = new TableStatusUpdater(db);
					SqliteTableStatusRepository statusRepository = new SqliteTableStatusRepository(db);
					// The clock is resolved inside the storage manager lock, together with the
					// re-query and the write, so concurrent writers cannot interleave between the
					// check and the write.
					long statusClock = sm.resolveClock(Boolean.TRUE, tableStatus, db, "table_status");
					DAOTableStatusImpl daoTableStatusImpl = new DAOTableStatusImpl();
					daoTableStatusImpl.id = tableStatus.getId();
					daoTableStatusImpl.idCoverCharge = tableStatus.getIdCoverCharge();
					daoTableStatusImpl.amount = tableStatus.getAmount();
					daoTableStatusImpl.currentCourse = tableStatus.getCurrentCourse();
					daoTableStatusImpl.idOpenerUser = tableStatus.getIdOpenerUser();
					daoTableStatusImpl.idTable = tableStatus.getIdTable();
					daoTableStatusImpl.lastServiceTime = tableStatus.getLastServiceTime();
					daoTableStatusImpl.maxCourse = tableStatus.getMaxCourse();
					daoTableStatusImpl.openingTime = tableStatus.getOpeningTime();
					daoTableStatusImpl.seatsBusy = tableStatus.getSeatsBusy();
					daoTableStatusImpl.status = tableStatus.getStatus();
					daoTableStatusImpl.idParentTable = tableStatus.getIdParentTable();
					// The last update is stamped with the current time here, unlike item
					// connections and images, which keep the incoming value.
					daoTableStatusImpl.setLive(tableStatus.getLive()).setLastUpdate(new Date()).setClock(statusClock);
					TableStatusFilter2 idFilter = new TableStatusFilter2();
					idFilter.ids = new String[]{tableStatus.getId()};
					PagedResult pagedResult = statusRepository.query(null, null, idFilter);
					// The row is queried again under the lock rather than reusing the earlier
					// lookup, because the count may have changed since. One match updates, zero
					// matches inserts, and any other count writes nothing.
					if (pagedResult.totalCount.intValue() == 1) {
						updater.updateRows(idFilter, daoTableStatusImpl, null);
					} else if (pagedResult.totalCount.intValue() == 0) {
						System.currentTimeMillis();
						try {
							ContentValues values = TableStatusUpdater.toContentValues(daoTableStatusImpl);
							try {
								// A row clashing on a unique constraint makes the insert fail;
								// it is not replaced.
								db.insertWithOnConflict("table_status", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
			}
		}
	}

	public final void syncItemConnections(SQLiteDatabase db, SyncNotErrorResponse response, Long clock) throws DataAccessException, SyncException {
		Iterator it = this.getNewsList(response, SyncEntityList.itemConnectionsList).iterator();
		while (it.hasNext()) {
			DAOItemConnection daoItemConnection;
			DAOItemConnection daoItemConnection2;
			ItemConnection itemConnection = (ItemConnection) it.next();
			this.logSerialized(itemConnection);
			ConnectionDao connectionDao = new ConnectionDao(db);
			ConnectionQuery idQuery = new ConnectionQuery();
			idQuery.ids = new String[]{itemConnection.getId()};
			PagedResult pagedResult2 = connectionDao.queryConnections(null, null, idQuery);
			if (pagedResult2.totalCount.intValue() != 0) {
				daoItemConnection2 = (DAOItemConnection) pagedResult2.records.iterator().next();
				this.logSerialized(daoItemConnection2);
			} else {
				daoItemConnection2 = null;
			}
			ConnectionDao connectionDao3 = new ConnectionDao(db);
			ConnectionQuery keyQuery = new ConnectionQuery();
			keyQuery.connectionTypes = new String[]{itemConnection.getConnectionType()};
			keyQuery.idItems = new String[]{itemConnection.getIdItem()};
			keyQuery.idConnectedItems = new String[]{itemConnection.getIdConnectedItem()};
			PagedResult pagedResult = connectionDao3.queryConnections(null, null, keyQuery);

			if (pagedResult.totalCount.intValue() != 0) {
				daoItemConnection = (DAOItemConnection) pagedResult.records.iterator().next();
				this.logSerialized(daoItemConnection);
			} else {
				daoItemConnection = null;
			}
			// When the key lookup finds the same row as the id lookup, it is the record itself,
			// not a clash, so it is cleared.
			if (daoItemConnection != null && daoItemConnection2 != null && daoItemConnection.getId().equals(daoItemConnection2.getId())) {
				daoItemConnection = null;
			}
			// A different local row with the same type, item and connected item is an error only
			// for a live incoming connection that belongs to a sales point. The thrown result
			// stops the whole loop.
			if (daoItemConnection != null && itemConnection.getLive() && itemConnection.getIdSalesPoint() != null) {
				throw this.toSerializedResult(itemConnection);
			}
			this.logSerialized(itemConnection);
			if (this.needsUpdateFromDao(daoItemConnection2, itemConnection, clock)) {
				this.logSerialized(itemConnection);
				StorageManager storageManager2 = this.storageManager;
				synchronized (storageManager2) {
					ConnectionDao connectionDao2 = new ConnectionDao(db);
					ItemConnectionDbManager itemConnectionDbManager = new ItemConnectionDbManager();
					itemConnectionDbManager.database = db;
					itemConnectionDbManager.table = "item_connection";
					Boolean bl = Boolean.TRUE;
					long connectionClock = storageManager2.resolveClock(bl, itemConnection, db, "item_connection");
					DAOItemConnectionImpl daoItemConnectionImpl = new DAOItemConnectionImpl();
					daoItemConnectionImpl.id = itemConnection.getId();
					daoItemConnectionImpl.idItem = itemConnection.getIdItem();
					daoItemConnectionImpl.position = itemConnection.getPosition();
					daoItemConnectionImpl.connectionType = itemConnection.getConnectionType();
					daoItemConnectionImpl.idConnectedItem = itemConnection.getIdConnectedItem();
					DAOItemConnection daoItemConnection3 = (DAOItemConnection) daoItemConnectionImpl.setLive(itemConnection.getLive()).setLastUpdate(itemConnection.getLastUpdate()).setClock(connectionClock);

					// When uniqueness validation fails, this connection is skipped and the loop
					// moves to the next one without writing.
					if (!StorageUniqueValidator.validateItemConnection(daoItemConnection3, db).getResult()) continue;
					ConnectionQuery query = new ConnectionQuery();
					query.ids = new String[]{itemConnection.getId()};

					PagedResult pagedResult3 = connectionDao2.queryConnections(null, null, query);

					// One match updates, zero matches inserts with replace-on-conflict, and any
					// other count writes nothing.
					if (pagedResult3.totalCount.intValue() == 1) {
						itemConnectionDbManager.update(query, daoItemConnection3);
					} else if (pagedResult3.totalCount.intValue() == 0) {
						System.currentTimeMillis();
						try {
							ContentValues values = ItemConnectionDbManager.toContentValues(daoItemConnection3);
							try {
								db.insertWithOnConflict("item_connection", null, values, SQLiteDatabase.CONFLICT_FAIL);
							} catch (Throwable e) {
								throw new DataAccessException(e);
							}
						} finally {
							if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
								System.currentTimeMillis();
							}
						}
					}
					new StorageResponseImpl().setResult(bl);
				}
			}
		}
	}

	public final void syncTables(SQLiteDatabase database, SyncNotErrorResponse syncNotErrorResponse, Long clock) throws DataAccessException {
		Iterator iterator = this.getNewsList(syncNotErrorResponse, SyncEntityList.tablesList).iterator();
		while (iterator.hasNext()) {
			Table table = (Table) iterator.next();

			this.logSerialized(table);

			BaseHeaderFragment tableReader = new BaseHeaderFragment(database);
			RistoTableFilter table_filter = new RistoTableFilter();
			table_filter.id = new String[]{table.getId()};
			PagedResult pagedResult = tableReader.handle(null, null, table_filter);
			DAOTable daoUpdate = (DAOTable) firstEntity(pagedResult);
			if (this.needsUpdateFromDao(daoUpdate, table, clock)) {
				this.logSerialized(table);
				StorageManager storageManager2 = this.storageManager;
				synchronized (storageManager2) {
					// Tables are saved through the storage manager under its lock, and only when
					// the incoming clock check passes.
					storageManager2.saveTable(table, database);
				}
			}
		}
	}

	public final void syncItemImages(SQLiteDatabase database, SyncNotErrorResponse syncNotErrorResponse, Long clock) throws DataAccessException {
		Iterator iterator = this.getNewsList(syncNotErrorResponse, SyncEntityList.itemImagesList).iterator();
		while (iterator.hasNext()) {
			ItemImage itemImage = (ItemImage) iterator.next();
			this.logSerialized(itemImage);
			ImageDao imageDao = new ImageDao(database);
			queries.ImageQuery dao_item_filter = new queries.ImageQuery();
			dao_item_filter.id = new String[]{itemImage.getId()};
			PagedResult pagedResult = imageDao.queryImages(null, null, dao_item_filter);
			DAOItemImage daoItemImage = (DAOItemImage) firstEntity(pagedResult);
			if (this.needsUpdateFromDao(daoItemImage, itemImage, clock)) {
				this.logSerialized(itemImage);
				StorageManager storageManager2 = this.storageManager;
				synchronized (storageManager2) {
					ImageDao imageDao2 = new ImageDao(database);
					ImageDbManager imageDbManager = new ImageDbManager();
					imageDbManager.database = database;
					imageDbManager.table = "item_image";
					Boolean bl = Boolean.TRUE;
					long imageClock = storageManager2.resolveClock(bl, itemImage, database, "item_image");
					DAOItemImageImpl daoItemImageImpl = new DAOItemImageImpl();
					daoItemImageImpl.id = itemImage.getId();
					daoItemImageImpl.idItem = itemImage.getIdItem();
					daoItemImageImpl.imageUrl = itemImage.getImageUrl();
					daoItemImageImpl.position = itemImage.getPosition();
					DAOItemImage daoItemImage2 = (DAOItemImage) daoItemImageImpl.setLive(itemImage.getLive()).setLastUpdate(itemImage.getLastUpdate()).setClock(imageClock);
					queries.ImageQuery idQuery = new queries.ImageQuery();
					idQuery.id = new String[]{itemImage.getId()};
					// This re-query under the lock replaces the earlier lookup result, so the
					// update-or-insert decision uses the latest count.
					pagedResult = imageDao2.queryImages(null, null, idQuery);
					if (pagedResult.totalCount.intValue() == 1) {
						imageDbManager.update(idQuery, daoItemImage2);
					} else if (pagedResult.totalCount.intValue() == 0) {
						System.currentTimeMillis();
						try {
							ContentValues values = ImageDbManager.toContentValues(daoItemImage2);
							try {
								database.insertWithOnConflict("item_image", null, values, SQLiteDatabase.CONFLICT_FAIL);
							} catch (Throwable e) {
								throw new DataAccessException(e);
							}
						} finally {
							if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
								System.currentTimeMillis();
							}
						}
					}
					new StorageResponseImpl().setResult(bl);
				}
			}
		}
	}

	public final void syncTags(SQLiteDatabase db, SyncNotErrorResponse response, Long clock) throws ServiceException {
		try {
			Iterator it = getNewsList(response, SyncEntityList.tagsList).iterator();
			while (it.hasNext()) {
				Tag remoteTag = (Tag) it.next();
				logSerialized(remoteTag);
				Tag tagById = findTagById(db, remoteTag.getId());
				// Tags can clash by value as well as by id. A clashing local tag with another id
				// is retired (set not live) before the remote tag is saved.
				Tag tag = findTagByValue(db, remoteTag);
				if (checkConflict(tagById, tag, remoteTag)) {
					tag.setLive(Boolean.FALSE);
					StorageManager.getInstance().saveTag(tag, db);
				}
				if (needsUpdate(tagById, remoteTag, clock)) {
					logSerialized(remoteTag);
					storageManager.saveTag(remoteTag, db);
				}
			}
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	// True when a live remote entity of a sales point matches an existing local record whose id differs from the local entity's.
	public final <T extends SynchronizedEntity> Boolean checkConflict(T localEntity, T existingEntity, T remoteEntity) {
		// `localEntity` and `existingEntity` may be null, since both come from lookups that can
		// find nothing. `remoteEntity` must be non-null.
		if (existingEntity != null && localEntity != null && existingEntity.getId().equals(localEntity.getId())) {
			return false;
		}
		// `remoteEntity.getLive()` is unboxed, so a null live flag throws rather than counting as
		// false.
		if (existingEntity == null || !remoteEntity.getLive() || remoteEntity.getIdSalesPoint() == null) {
			return Boolean.FALSE;
		}
		logSerialized(localEntity);
		logSerialized(existingEntity);
		return Boolean.TRUE;
	}
    /**
     * For every item list binding it first looks up the row with the same ID, then any row with
     * the same item or category in the same item list. A different row holding that pair aborts
     * the whole call with the serialized entity. Otherwise the entity is written only when
     * needsUpdateFromDao allows it.
     */
    public final void saveItemListBindings(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock, LinkedList<String> itemIds, LinkedList<String> categoryIds) throws ServiceException, DataAccessException, SyncException {
        List<ItemListBinding> itemListBindings = getNewsList(syncContent, SyncEntityList.itemListBindingsList);
        for (ItemListBinding itemListBinding : itemListBindings) {
            logSerialized(itemListBinding);

            //Oggetto nella tabella da aggiornare
            ItemListBindingRetriever bindingDao = new ItemListBindingRetriever(db);
            // Only the ID is set, so the lookup matches at most the one row the incoming binding
            // would overwrite.
            QueryFilter bindingFilter = new QueryFilter();
            bindingFilter.categoryCodes = new String[]{itemListBinding.getId()};
            PagedResult query0 = bindingDao.query(null, null, bindingFilter);

            DAOItemListBinding oldBinding = null;

            // The count is unboxed from an Integer. When it is zero, oldBinding stays null, which
            // marks the entity as new for needsUpdateFromDao.
            if (query0.totalCount.intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio updatare
                oldBinding = (DAOItemListBinding) query0.records.iterator().next();
                logSerialized(oldBinding);
            }

            // Check esistenza di un binding uguale
            ItemListBindingRetriever bindingDao3 = new ItemListBindingRetriever(db);
            QueryFilter bindingFilter2 = new QueryFilter();
            // An item ID takes precedence. The category ID is used only when no item is set, so a
            // binding is matched either by item or by category, never by both.
            if (itemListBinding.getIdItem() != null) {
                bindingFilter2.departmentCodes = new String[]{itemListBinding.getIdItem()};
            } else {
                bindingFilter2.tagCodes = new String[]{itemListBinding.getIdCategory()};
            }
            bindingFilter2.productCodes = new String[]{itemListBinding.getIdItemList()};
            PagedResult bindingQuery = bindingDao3.query(null, null, bindingFilter2);

            DAOItemListBinding query2 = null;
            // Only the first match is kept. With several matches, which one is compared depends on
            // the query's order.
            if (bindingQuery.totalCount.intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOItemListBinding) bindingQuery.records.iterator().next();
                logSerialized(query2);
            }

            // Controllo se sono lo stesso binding
            if (query2 != null && oldBinding != null && query2.getId().equals(oldBinding.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null) {
                // The thrown value stops the loop. Bindings earlier in the list stay written, and
                // later ones, including their ID collection below, are not processed.
                throw toSerializedResult(itemListBinding);
            } else {
                logSerialized(itemListBinding);
                // The incoming syncClock is passed here, so the comparison with the stored row
                // decides whether this binding is written at all.
                if (needsUpdateFromDao(oldBinding, itemListBinding, syncClock)) {
                    logSerialized(itemListBinding);
                    StorageManager manager = storageManager;
                    // The lock spans the clock allocation, the constraint check and the write.
                    // Another writer on the same StorageManager therefore cannot take the next
                    // clock or touch the row in between.
                    synchronized (manager) {
                        ItemListBindingManager bindingWriter = new ItemListBindingManager();
                        bindingWriter.database = db;
                        bindingWriter.table = "item_list_binding";
                        ItemListBindingRetriever existingDao = new ItemListBindingRetriever(db);
                        // The clock comes from StorageManager for this table and is stored on the
                        // row. The server's own clock value is not copied.
                        long clock = manager.resolveClock(Boolean.TRUE, itemListBinding, db, "item_list_binding");
                        DAOItemListBindingImpl impl = new DAOItemListBindingImpl();
                        impl.id = itemListBinding.getId();
                        impl.idItemList = itemListBinding.getIdItemList();
                        impl.idItem = itemListBinding.getIdItem();
                        impl.idCategory = itemListBinding.getIdCategory();
                        impl.setLive(itemListBinding.getLive());
                        impl.setLastUpdate(itemListBinding.getLastUpdate());
                        impl.setClock(clock);
                        // A failed constraint check throws before anything is written, so the
                        // binding is neither updated nor inserted.
                        if (!StorageUniqueValidator.validateItemListBinding(impl, db).getResult()) {
                            throw new ServiceException("CONSTRAINT NOT SATISFIED");
                        }
                        QueryFilter existingFilter = new QueryFilter();
                        existingFilter.categoryCodes = new String[]{itemListBinding.getId()};
                        // The row is queried again inside the lock. The earlier oldBinding lookup
                        // happened before the lock and may be stale.
                        PagedResult existing = existingDao.query(null, null, existingFilter);
                        // Exactly one match updates the row and zero inserts it. Any other count
                        // writes nothing.
                        if (existing.totalCount.intValue() == 1) {
                            bindingWriter.update(existingFilter, impl);
                        } else if (existing.totalCount.intValue() == 0) {
                            // Nessuna riga con questo ID: inserimento
                            System.currentTimeMillis();
                            try {
                                ContentValues values = ItemListBindingManager.toContentValues(impl);
                                try {
                                    // Any SQLite failure is wrapped in a DataAccessException.
                                    db.insertWithOnConflict("item_list_binding", null, values, SQLiteDatabase.CONFLICT_FAIL);
                                } catch (Throwable e) {
                                    throw new DataAccessException(e);
                                }
                            } finally {
                                // The timing call inside only runs when that
                                // tag is loggable at INFO.
                                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                    }
                }
            }
            // The ID is collected even when nothing was written, so callers get every item or
            // category touched by the payload. A binding with neither ID adds nothing.
            if (itemListBinding.getIdItem() != null) {
                itemIds.add(itemListBinding.getIdItem());
            } else if (itemListBinding.getIdCategory() != null) {
                categoryIds.add(itemListBinding.getIdCategory());
            }
        }
    }

    /**
     * Upserts tickets by ID. A row that exists is updated through SqliteTicketWriter, and a
     * missing one is inserted through TicketManager.
     */
    public final void saveTickets(SQLiteDatabase db, SyncNotErrorResponse contentFromServer) throws ServiceException {
        List<Ticket> ticketContentFromServer = getNewsList(contentFromServer, SyncEntityList.ticketsList);
        // Vado a ciclare per i Ticket presi dal server
        for (Ticket theFuckingTicket : ticketContentFromServer) {
            logSerialized(theFuckingTicket);
            TicketManager ticketManager = TicketManager.INSTANCE;
            // When no local flag is sent, a ticket that carries a sales point ID counts as local.
            // This is set before the ticket is written.
            if (theFuckingTicket.getLocal() == null) {
                theFuckingTicket.setLocal(theFuckingTicket.getIdSalesPoint() != null);
            }
            TicketFilterImpl ticketFilter = new TicketFilterImpl();
            ticketFilter.ids = new String[]{theFuckingTicket.getId()};
            // The count query filters only on the ticket ID. The blocking call waits for the query
            // to finish on this thread.
            Number totalCount = ((QueryResult) Single.create(new QueryTask(db, null, null, null,
                    ticketFilter, 5)).onErrorReturn(new ResultMapper(29)).blockingGet()).getTotalCount();
            // Any count of one or more takes the update path. The update filter uses the same IDs,
            // so every matching row is updated.
            if (totalCount.intValue() >= 1) {
                // Updates lock on the TicketManager singleton. Inserts go through
                // ticketManager.insert without this lock.
                synchronized (ticketManager) {
                    SqliteTicketWriter ticketWriter = new SqliteTicketWriter(db);
                    DaoConverter converter = new DaoConverter(ticketWriter, 18);
                    try {
                        DAOTicket daoTicket = DaoConverter.toDaoTicket(theFuckingTicket);
                        TicketFilter2 daoFilter = new TicketFilter2();
                        // The live flag is copied as it is from ticketFilter, where it was never
                        // assigned.
                        daoFilter.ids = ticketFilter.ids;
                        daoFilter.live = ticketFilter.live;
                        ticketWriter.update(daoFilter, daoTicket, converter.selectFields(null));
                    } catch (DataAccessException daEx) {
                        // Data errors are rethrown as ServiceException, which stops the remaining
                        // tickets.
                        throw new ServiceException(daEx);
                    }
                }
            } else {
                ticketManager.save(theFuckingTicket, db);
            }
        }

    }

    /**
     * Follows the same steps as saveItemListBindings for item list sales point rows, writing to
     * the item_list_salespoint table.
     */
    public final void saveItemListSalesPoints(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock, LinkedList<String> itemListIds) throws ServiceException, DataAccessException, SyncException {
        List<ItemListSalesPoint> salesPoints = getNewsList(syncContent, SyncEntityList.itemListSalesPointsList);
        for (ItemListSalesPoint salesPoint : salesPoints) {
            logSerialized(salesPoint);

            //Oggetto nella tabella da aggiornare
            ItemListSalesPointSqliteDao bindingDao = new ItemListSalesPointSqliteDao(db);
            ItemListSalesPointFilter2 salesPointFilter = new ItemListSalesPointFilter2();

            salesPointFilter.ids = new String[]{salesPoint.getId()};
            PagedResult salesPointPagedResult = bindingDao.select(null, null, salesPointFilter);

            DAOItemListSalesPoint oldSalesPoint = null;

            if (salesPointPagedResult.totalCount.intValue() != 0) {
                // Catturo il salesPoint che possiede l'ID che posso andare ad updatare
                oldSalesPoint = (DAOItemListSalesPoint) salesPointPagedResult.records.iterator().next();
                logSerialized(oldSalesPoint);
            }

            // Check esistenza di un binding uguale
            ItemListSalesPointSqliteDao bindingDao3 = new ItemListSalesPointSqliteDao(db);
            ItemListSalesPointFilter2 salesPointFilter2 = new ItemListSalesPointFilter2();

            // The duplicate check filters only on the item list. Any other sales point row for
            // that item list, with a different ID, aborts the call.
            salesPointFilter2.itemListIds = new String[]{salesPoint.getIdItemList()};
            PagedResult daoItemListSalesPointPagedResult = bindingDao3.select(null, null, salesPointFilter2);
            DAOItemListSalesPoint query2 = null;
            if (daoItemListSalesPointPagedResult.totalCount.intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOItemListSalesPoint) daoItemListSalesPointPagedResult.records.iterator().next();
                logSerialized(query2);
            }

            // Controllo se sono lo stesso salesPoint
            if (query2 != null && oldSalesPoint != null && query2.getId().equals(oldSalesPoint.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null) {
                // Throwing here leaves earlier sales points written and skips the later ones.
                throw toSerializedResult(salesPoint);
            } else {
                logSerialized(salesPoint);
                if (needsUpdateFromDao(oldSalesPoint, salesPoint, syncClock)) {
                    logSerialized(salesPoint);
                    StorageManager manager = storageManager;
                    synchronized (manager) {
                        ItemListSalesPointSqliteManager salesPointWriter = new ItemListSalesPointSqliteManager();
                        salesPointWriter.database = db;
                        salesPointWriter.tableName = "item_list_salespoint";
                        ItemListSalesPointSqliteDao existingDao = new ItemListSalesPointSqliteDao(db);
                        // The local clock is allocated inside the lock before the constraint
                        // check, as in the binding path.
                        long clock = manager.resolveClock(Boolean.TRUE, salesPoint, db, "item_list_salespoint");
                        DAOItemListSalesPointImpl impl = new DAOItemListSalesPointImpl();
                        impl.id = salesPoint.getId();
                        impl.idItemList = salesPoint.getIdItemList();
                        impl.setLive(salesPoint.getLive());
                        impl.setLastUpdate(salesPoint.getLastUpdate());
                        impl.setClock(clock);
                        if (!StorageUniqueValidator.validateItemListSalesPoint(impl, db).getResult()) {
                            throw new ServiceException("CONSTRAINT NOT SATISFIED");
                        }
                        ItemListSalesPointFilter2 existingFilter = new ItemListSalesPointFilter2();
                        existingFilter.ids = new String[]{salesPoint.getId()};
                        PagedResult existing = existingDao.select(null, null, existingFilter);
                        if (existing.totalCount.intValue() == 1) {
                            salesPointWriter.update(existingFilter, impl);
                        } else if (existing.totalCount.intValue() == 0) {
                            // Nessuna riga con questo ID: inserimento
                            System.currentTimeMillis();
                            try {
                                ContentValues values = ItemListSalesPointSqliteManager.toContentValues(impl);
                                try {
                                    db.insertWithOnConflict("item_list_salespoint", null, values, SQLiteDatabase.CONFLICT_FAIL);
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
                }
            }
            // The item list ID is collected for every sales point processed, written or not, so
            // duplicates are possible.
            itemListIds.add(salesPoint.getIdItemList());

        }
    }

    /**
     * Upserts ticket options by ID, with the same local flag default and the same update or insert
     * split as saveTickets.
     */
    public final void saveTicketOptions(SQLiteDatabase db, SyncNotErrorResponse contentFromServer) throws ServiceException {

        List<TicketOption> ticketOptionContentFromServer = getNewsList(contentFromServer, SyncEntityList.ticketOptionsList);
        // Vado a ciclare per le TicketOption prese dal server
        for (TicketOption theFuckingOption : ticketOptionContentFromServer) {
            logSerialized(theFuckingOption);
            TicketOptionManager ticketOptionManager = TicketOptionManager.INSTANCE;
            if (theFuckingOption.getLocal() == null) {
                theFuckingOption.setLocal(theFuckingOption.getIdSalesPoint() != null);
            }
            TicketOptionFilterImpl optionFilter = new TicketOptionFilterImpl();
            optionFilter.ids = new String[]{theFuckingOption.getId()};
            // A failed query counts as an empty result, so the option is then inserted.
            Number totalCount = ((QueryResult) Single.create(new QueryTask(db, null, null, null,
                    optionFilter, 6)).onErrorReturn(new ResultMapper(29)).blockingGet()).getTotalCount();
            if (totalCount.intValue() >= 1) {
                synchronized (ticketOptionManager) {
                    TicketOptionStore optionStore = new TicketOptionStore(db);
                    // The update is keyed by optionFilter, so it targets the rows with this
                    // option's ID.
                    new DaoConverter(optionStore, 19).queryTicketOptions(optionFilter, theFuckingOption, null);
                }
            } else {
                ticketOptionManager.save(theFuckingOption, db);
            }
        }
    }

    /**
     * Saves item lists through StorageManager. A stored list that conflicts by external ID is
     * first marked not live, then the incoming list is saved when needsUpdate allows it.
     */
    public final void saveItemLists(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock, LinkedList<String> itemListIds) throws ServiceException {
        try {
            List<ItemList> itemLists = getNewsList(syncContent, SyncEntityList.itemListsList);
            for (ItemList itemList : itemLists) {
                logSerialized(itemList);

                ItemList theOldOne = findItemListById(db, itemList.getId());
                ItemList theOtherOne = findItemListByExternalId(db, itemList);

                // When checkConflict is true, theOtherOne is dereferenced, so checkConflict must
                // only return true for a non-null match.
                if (checkConflict(theOldOne, theOtherOne, itemList)) {
                    theOtherOne.setLive(false);
                    // The singleton StorageManager writes the deactivated list. The incoming list
                    // below is saved through the storageManager field.
                    StorageManager.getInstance().saveItemList(theOtherOne, db);
                }

                if (needsUpdate(theOldOne, itemList, syncClock)) {
                    logSerialized(itemList);
                    storageManager.saveItemList(itemList, db);
                }

                // Only IDs of lists that already existed locally are collected. Newly inserted
                // lists are not added.
                if (theOldOne != null)
                    itemListIds.add(theOldOne.getId());
            }
        } catch (DataAccessException daEx) {
            // DataAccessException is wrapped so this method only declares ServiceException.
            throw new ServiceException(daEx);
        }
    }

    /**
     * Unlike the other binding methods, a duplicate workstation binding is not rejected. The
     * existing row is re-keyed to the incoming ID, and then the incoming binding is saved as
     * usual.
     */
    public final void saveWorkstationBindings(SQLiteDatabase db, SyncNotErrorResponse syncContent, Long syncClock) throws ServiceException, DataAccessException {
        List<WorkstationBinding> workstationBindings = getNewsList(syncContent, SyncEntityList.workstationBindingsList);
        for (WorkstationBinding workstationBinding : workstationBindings) {
            logSerialized(workstationBinding);
            String idToUpdate = workstationBinding.getId();

            //Oggetto nella tabella da aggiornare
            SqliteBindingRetriever bindingDao = new SqliteBindingRetriever(db);
            SyncFilter syncFilter = new SyncFilter();
            syncFilter.ids = new String[]{workstationBinding.getId()};
            PagedResult workstationBindingDAOConsumer = bindingDao.query(null, null, syncFilter);

            DAOWorkstationBinding oldBinding = null;
            if (workstationBindingDAOConsumer.totalCount.intValue() != 0) {
                // Catturo il binding che possiede l'ID che vado ad updatare
                oldBinding = (DAOWorkstationBinding) workstationBindingDAOConsumer.records.iterator().next();
                logSerialized(oldBinding);
            }

            // Check esistenza di un binding uguale
            SqliteBindingRetriever bindingDao3 = new SqliteBindingRetriever(db);
            SyncFilter syncFilter2 = new SyncFilter();
            syncFilter2.clientClocks = new String[]{workstationBinding.getIdWorkstation()};
            // A category takes precedence over an item. With neither set, only the workstation
            // filters the duplicate lookup.
            if (workstationBinding.getIdCategory() != null) {
                syncFilter2.serverClocks = new String[]{workstationBinding.getIdCategory()};
                syncFilter2.onlyDeleted = Boolean.TRUE;
            } else if (workstationBinding.getIdItem() != null) {
                syncFilter2.currentHistoryClocks = new String[]{workstationBinding.getIdItem()};
                syncFilter2.includeDeleted = Boolean.TRUE;
            }
            PagedResult workstationBindingDAOConsumer2 = bindingDao3.query(null, null, syncFilter2);

            DAOWorkstationBinding query2 = null;
            if (workstationBindingDAOConsumer2.totalCount.intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOWorkstationBinding) workstationBindingDAOConsumer2.records.iterator().next();
                logSerialized(query2);
            }

            // Controllo se sono lo stesso binding
            if (query2 != null && oldBinding != null && query2.getId().equals(oldBinding.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null) {
                logSerialized(workstationBinding);
                SqliteBindingUpdater bindingDao2 = new SqliteBindingUpdater(db);
                SyncFilter bindingFilter = new SyncFilter();
                // The filter is set to the duplicate's current ID before setId changes it. The
                // update therefore rewrites that row's primary key to idToUpdate.
                bindingFilter.ids = new String[]{query2.getId()};
                query2.setId(idToUpdate);
                bindingDao2.update(bindingFilter, query2);

                // needsUpdateFromDao still compares against oldBinding, which is the row that held
                // idToUpdate before the re-key, or null.
                if (needsUpdateFromDao(oldBinding, workstationBinding, syncClock)) {
                    logSerialized(workstationBinding);
                    // The boolean is passed as true on both paths.
                    storageManager.saveWorkstationBinding(true, workstationBinding, db);
                }
            } else {
                logSerialized(workstationBinding);
                if (needsUpdateFromDao(oldBinding, workstationBinding, syncClock)) {
                    logSerialized(workstationBinding);
                    storageManager.saveWorkstationBinding(true, workstationBinding, db);
                }
            }
        }
    }

    // Serializza l'entità solo quando il tracciamento è attivo
    public final void logSerialized(Object o) {
        // Serialization runs only when tracing is enabled. Its result is discarded, and serializer
        // errors are swallowed so tracing never interrupts a sync.
        if (enabled) {
            try {
                // rende legale la clausola catch per il compilatore
                if (false) {
                    throw (JSONSerializerException) null;
                }
                Objects.toString(JSONSerializer.getInstance().getJSON(o));
            } catch (JSONSerializerException e) {
            }
        }
    }

    /**
     * Upserts item suppliers by ID. A live duplicate for the same item and supplier aborts only
     * when the incoming row is live and tied to a sales point.
     */
    public final void saveItemSuppliers(SQLiteDatabase db, SyncNotErrorResponse contentFromServer, Long syncClock) throws DataAccessException, SyncException {
        List<ItemSupplier> itemSuppliersContentFromServer = getNewsList(contentFromServer, SyncEntityList.itemSuppliersList);

        for (ItemSupplier itemSupplier : itemSuppliersContentFromServer) {
            logSerialized(itemSupplier);

            //Oggetto nella tabella da aggiornare
            ItemSupplierRetriever bindingDao = new ItemSupplierRetriever(db);
            ItemSupplierFilter2 supplierFilter = new ItemSupplierFilter2();
            supplierFilter.ids = new String[]{itemSupplier.getId()};

            PagedResult datas = bindingDao.query(null, null, supplierFilter);
            DAOItemSupplier oldSupplier = null;
            if (datas.totalCount.intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio updatare
                oldSupplier = (DAOItemSupplier) datas.records.iterator().next();
                logSerialized(oldSupplier);
            }

            // Check esistenza di un supplier con lo stesso item e lo stesso supplier
            ItemSupplierRetriever bindingDao3 = new ItemSupplierRetriever(db);
            ItemSupplierFilter2 supplierFilter2 = new ItemSupplierFilter2();
            // Only live rows count as duplicates, so rows already marked not live never block an
            // incoming supplier.
            supplierFilter2.live = Boolean.TRUE;
            supplierFilter2.itemIds = new String[]{itemSupplier.getIdItem()};
            supplierFilter2.supplierIds = new String[]{itemSupplier.getIdSupplier()};
            PagedResult result = bindingDao3.query(null, null, supplierFilter2);

            DAOItemSupplier query2 = null;

            if (result.totalCount.intValue() != 0) {
                // Catturo il binding che possiede l'ID che voglio inserire
                query2 = (DAOItemSupplier) result.records.iterator().next();
                logSerialized(query2);
            }

            if (query2 != null && oldSupplier != null && query2.getId().equals(oldSupplier.getId()))
                query2 = null;  // nel caso in cui sia lo stesso usato come ID da sostituire

            // Vado ad aggiornare
            if (query2 != null && itemSupplier.getLive() && itemSupplier.getIdSalesPoint() != null) {
                throw toSerializedResult(itemSupplier);
            } else {
                logSerialized(itemSupplier);
                if (needsUpdateFromDao(oldSupplier, itemSupplier, syncClock)) {
                    logSerialized(itemSupplier);
                    StorageManager manager = storageManager;
                    synchronized (manager) {
                        ItemSupplierRetriever existingDao = new ItemSupplierRetriever(db);
                        SqliteItemSupplierWriter supplierWriter = new SqliteItemSupplierWriter();
                        supplierWriter.database = db;
                        supplierWriter.table = "item_supplier";
                        long clock = manager.resolveClock(Boolean.TRUE, itemSupplier, db, "item_supplier");
                        DAOItemSupplier daoSupplier = (DAOItemSupplier) new DAOItemSupplierImpl().setId(itemSupplier.getId())
                                .setIdItem(itemSupplier.getIdItem()).setIdSupplier(itemSupplier.getIdSupplier())
                                .setLocal(itemSupplier.getLocal() == null ? itemSupplier.getIdSalesPoint() != null
                                : itemSupplier.getLocal().booleanValue()).setLive(itemSupplier.getLive())
                                .setLastUpdate(itemSupplier.getLastUpdate()).setClock(clock);
                        if (!StorageUniqueValidator.validateItemSupplier(daoSupplier, db).getResult()) {
                            // A failed constraint check skips just this supplier and moves on,
                            // unlike the bindings, which throw. The clock allocated above is still
                            // consumed.
                            continue;
                        }
                        ItemSupplierFilter2 existingFilter = new ItemSupplierFilter2();
                        existingFilter.ids = new String[]{itemSupplier.getId()};
                        PagedResult existing = existingDao.query(null, null, existingFilter);
                        if (existing.totalCount.intValue() == 1) {
                            supplierWriter.update(existingFilter, daoSupplier);
                        } else if (existing.totalCount.intValue() == 0) {
                            // Nessuna riga con questo ID: inserimento
                            System.currentTimeMillis();
                            try {
                                ContentValues values = SqliteItemSupplierWriter.toContentValues(daoSupplier);
                                try {
                                    db.insertWithOnConflict("item_supplier", null, values, SQLiteDatabase.CONFLICT_FAIL);
                                } catch (Throwable e) {
                                    throw new DataAccessException(e);
                                }
                            } finally {
                                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                                    System.currentTimeMillis();
                                }
                            }
                        }
                        // The response object is built and then dropped, so the method returns
                        // nothing about the result of each write.
                        new StorageResponseImpl().setResult(Boolean.TRUE);
                    }
                }
            }
        }
    }
	public final void syncLocalizedStrings(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse) throws ServiceException {
		Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.localizedStringsList).iterator();

		while (iterator.hasNext()) {
			LocalizedString newLocalizedString = (LocalizedString) iterator.next();
			logSerialized(newLocalizedString);
			LocalizedStringStorage localizedStringStorage = LocalizedStringStorage.INSTANCE;
			LocalizedStringFilterImpl filter = new LocalizedStringFilterImpl();
			filter.ids = new String[] { newLocalizedString.getId() };
			filter.excludedIds = new String[] { newLocalizedString.getLocale() };
			LocalizedStringReader reader = new LocalizedStringReader(sqlLiteDatabase);
			Number totalCount = new LocalizedStringService(reader).filter(null, filter).getTotalCount();
			// a string with the same id and locale is updated, otherwise a new one is saved
			if (totalCount.intValue() >= 1) {
				// Updates hold the storage singleton's lock; inserts through saveLocalizedString
				// do not take it here.
				synchronized (localizedStringStorage) {
					LocalizedStringWriter writer = new LocalizedStringWriter(sqlLiteDatabase);
					// The filter matches on both id and locale, so only the row for this locale is
					// replaced.
					new DaoConverter(writer, 10).queryLocalizedStrings(filter, newLocalizedString);
				}
				continue;
			}
			localizedStringStorage.saveLocalizedString(newLocalizedString, sqlLiteDatabase);
		}
	}

	public final void syncWorkstations(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse, Long syncClockTo) throws ServiceException,
			DataAccessException {
		Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.workstationsList).iterator();

		while (iterator.hasNext()) {
			Workstation newWorkstation = (Workstation) iterator.next();
			logSerialized(newWorkstation);
			WorkstationQueryFilter filter = new WorkstationQueryFilter();
			filter.ids = new String[] { newWorkstation.getId() };
			// Only the first workstation with this id is compared; with none, the null row is
			// passed to the clock check.
			DAOWorkstation dbWorkstation = (DAOWorkstation) this.firstEntity(new WorkstationQuerier(sqlLiteDatabase).query(null, null, filter));
			if (SyncEntityWriter.needsUpdateFromDao(dbWorkstation, newWorkstation, syncClockTo)) {
				logSerialized(newWorkstation);
				this.storageManager.saveWorkstation(true, newWorkstation, sqlLiteDatabase);
			}
		}
	}

	/**
	 * Returns the first stored entity of the result, or null when the count is zero; the count is
	 * trusted to agree with the item collection.
	 */
	public final DAOSynchronizedEntity firstEntity(PagedResult daoCollection) {
		DAOSynchronizedEntity daoEntity = null;
		if (daoCollection.totalCount.intValue() != 0) {
			daoEntity = (DAOSynchronizedEntity) daoCollection.records.iterator().next();
			logSerialized(daoEntity);
		}

		return daoEntity;
	}

	public final void syncItems(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse, Long syncClockTo) throws ServiceException,
			DataAccessException {
		Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.itemsList).iterator();

		while (iterator.hasNext()) {
			Item newItem = (Item) iterator.next();
			logSerialized(newItem);
			ItemDetailFilter idFilter = new ItemDetailFilter();
			idFilter.ids = new String[] { newItem.getId() };
			DAOItem dbItem = (DAOItem) this.firstEntity(new SqliteItemRepository(sqlLiteDatabase).retrieve(null, null, null, idFilter));
			DAOItem dbItemForTag = null;
			// A live item with an external id and a sales point may collide with another live
			// local row carrying the same external id.
			if (newItem.getLive() && newItem.getExternalId() != null && newItem.getIdSalesPoint() != null) {
				ItemDetailFilter externalIdFilter = new ItemDetailFilter();
				externalIdFilter.stockable = externalIdFilter.taxable = Boolean.TRUE;
				externalIdFilter.tags = new String[] { newItem.getExternalId() };
				dbItemForTag = (DAOItem) this.firstEntity(new SqliteItemRepository(sqlLiteDatabase).retrieve(null, null, null, externalIdFilter));
			}

			// When the external-id match is the same row as the id match, it is the item being
			// updated and not a conflicting one, so it is dropped here.
			if (dbItemForTag != null && dbItem != null && dbItemForTag.getId().equals(dbItem.getId())) {
				dbItemForTag = null;
			}

			// Only a live incoming item with a sales point can displace another live row;
			// otherwise the normal clock comparison below decides whether to save.
			if (dbItemForTag != null && newItem.getLive() && newItem.getIdSalesPoint() != null) {
				logSerialized(newItem);
				// another live item already has this external id: take it out of live before saving the new one
				ItemSqliteManager itemManager = new ItemSqliteManager(sqlLiteDatabase);
				ItemDetailFilter updateFilter = new ItemDetailFilter();
				updateFilter.ids = new String[] { dbItemForTag.getId() };
				// The existing row is marked not live and only the live column is written, so its
				// other fields stay as stored.
				dbItemForTag.setLive(Boolean.FALSE);
				FieldSelection liveField = new FieldSelection();
				liveField.put("live", Boolean.TRUE);
				logSerialized(dbItemForTag);
				itemManager.update(updateFilter, dbItemForTag, liveField);
				// This save bypasses the clock comparison, so the incoming item is always written
				// when it displaces another one.
				this.storageManager.saveItem(newItem, sqlLiteDatabase);
			} else {
				logSerialized(newItem);
				if (SyncEntityWriter.needsUpdateFromDaoIfLive(dbItem, newItem, syncClockTo)) {
					logSerialized(newItem);
					// The starred flag is kept from the stored row, so a synced item never
					// overwrites the local choice.
					if (dbItem != null) {
						newItem.setStarred(dbItem.getStarred());
					}

					this.storageManager.saveItem(newItem, sqlLiteDatabase);
				}
			}
		}
	}

	public final void savePermission(SQLiteDatabase sqlLiteDatabase, DAOPermission dbPermission, Permission newPermission, Long syncClockTo)
			throws ServiceException, DataAccessException {
		// Every failure, checked or not, is passed through rethrow so the declared exception types
		// reach the caller.
		try {
			if (SyncEntityWriter.needsUpdateFromDao(dbPermission, newPermission, syncClockTo)) {
				logSerialized(newPermission);
				synchronized (this.storageManager) {
					PermissionWriter dbManager = new PermissionWriter(sqlLiteDatabase);
					SqlitePermissionRetriever dbRetriever = new SqlitePermissionRetriever(sqlLiteDatabase);
					// The clock is resolved inside the lock on the storage manager, so concurrent
					// writers to the same tables do not interleave between reading the clock and
					// saving.
					long clock = this.storageManager.resolveClock(Boolean.TRUE, newPermission, sqlLiteDatabase, "permission");
					DAOPermissionImpl permissionImpl = new DAOPermissionImpl();
					permissionImpl.id = newPermission.getId();
					permissionImpl.permission = newPermission.getPermission();
					permissionImpl.idRole = newPermission.getIdRole();
					DAOPermission daoPermission = (DAOPermission) permissionImpl.setLive(newPermission.getLive())
							.setLastUpdate(newPermission.getLastUpdate()).setClock(clock);
					// A uniqueness violation aborts the save before any row is read or written.
					if (!StorageUniqueValidator.validatePermission(daoPermission, sqlLiteDatabase).getResult()) {
						throw new ServiceException("CONSTRAINT NOT SATISFIED");
					} else {
						PermissionFilter2 filter = new PermissionFilter2();
						filter.id = new String[] { newPermission.getId() };
						PagedResult savedPermission = dbRetriever.query(null, null, filter);
						// One stored row is updated in place; any count above one matches neither
						// branch and nothing is written.
						if (savedPermission.totalCount.intValue() == 1) {
							dbManager.update(filter, daoPermission);
						} else if (savedPermission.totalCount.intValue() == 0) {
							// not stored yet: insert a new row
							System.currentTimeMillis();
							try {
								ContentValues values = PermissionWriter.toContentValues(daoPermission);
								try {
									// CONFLICT_FAIL makes a clash with an existing key raise
									// instead of replacing the row, and the error is wrapped as a
									// data access failure.
									sqlLiteDatabase.insertWithOnConflict("permission", null, values, SQLiteDatabase.CONFLICT_FAIL);
								} catch (Throwable insertError) {
									throw new DataAccessException(insertError);
								}
							} finally {
								if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
									System.currentTimeMillis();
								}
							}
						}

					}
				}
			}
		} catch (Throwable thrown) {
			throw Lombok.sneakyThrow(thrown);
		}
	}

	public final void loadCashFlowMovements(SQLiteDatabase sqlLiteDatabase, long syncClockFrom, HashMap entities) throws ServiceException {
		CashFlowMovementFilterImpl filter = new CashFlowMovementFilterImpl();
		filter.clockFrom = syncClockFrom;
		// The window is fixed at 200 clock units from the start, so a call with syncClockFrom 1000
		// reads movements with clock 1000 to 1200; larger gaps need repeated calls with an
		// advanced start.
		filter.clockTo = 200L + syncClockFrom;
		CashFlowMovementMapper converter = new CashFlowMovementMapper(new SqliteCashFlowMovementRetriever(sqlLiteDatabase));
		PagedResult cashFlowMovements = converter.findMovements(this.filterParams, filter);
		this.collectEntities(entities, SyncEntityList.cashFlowMovementsList, cashFlowMovements, Long.valueOf(syncClockFrom));
	}

	public final void syncItemTags(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse, Long syncClockTo) throws DataAccessException,
			SyncException {
		// Every failure, checked or not, is passed through rethrow so the declared exception types
		// reach the caller.
		try {
			Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.itemTagsList).iterator();

			while (iterator.hasNext()) {
				ItemTag newItemTag = (ItemTag) iterator.next();
				logSerialized(newItemTag);
				filter.ItemTagFilter idFilter = new filter.ItemTagFilter();
				idFilter.ids = new String[] { newItemTag.getId() };
				DAOItemTag dbItemTag = (DAOItemTag) this.firstEntity(new ItemTagSqliteRetriever(sqlLiteDatabase).query(null, null, idFilter));
				filter.ItemTagFilter itemAndTagFilter = new filter.ItemTagFilter();
				itemAndTagFilter.live = Boolean.TRUE;
				itemAndTagFilter.itemIds = new String[] { newItemTag.getIdItem() };
				itemAndTagFilter.tagIds = new String[] { newItemTag.getIdTag() };
				DAOItemTag dbItemTagForTag = (DAOItemTag) this.firstEntity(new ItemTagSqliteRetriever(sqlLiteDatabase).query(null, null,
						itemAndTagFilter));
				// As with items, a match on item and tag that is the same row as the id match is
				// not a conflict.
				if (dbItemTagForTag != null && dbItemTag != null && dbItemTagForTag.getId().equals(dbItemTag.getId())) {
					dbItemTagForTag = null;
				}

				// A second live row for the same item and tag pair stops the whole sync with the
				// serialized tag as the error, rather than replacing the existing row.
				if (dbItemTagForTag != null && newItemTag.getLive() && newItemTag.getIdSalesPoint() != null) {
					throw SyncEntityWriter.toSerializedResult(newItemTag);
				}

				logSerialized(newItemTag);
				if (SyncEntityWriter.needsUpdateFromDao(dbItemTag, newItemTag, syncClockTo)) {
					logSerialized(newItemTag);
					synchronized (this.storageManager) {
						ItemTagSqliteRetriever dbRetriever = new ItemTagSqliteRetriever(sqlLiteDatabase);
						ItemTagSqliteManager dbManager = new ItemTagSqliteManager();
						dbManager.database = sqlLiteDatabase;
						dbManager.tableName = "item_tag";
						long clock = this.storageManager.resolveClock(Boolean.TRUE, newItemTag, sqlLiteDatabase, "item_tag");
						DAOItemTagImpl itemTagImpl = new DAOItemTagImpl();
						itemTagImpl.id = newItemTag.getId();
						itemTagImpl.idItem = newItemTag.getIdItem();
						itemTagImpl.idTag = newItemTag.getIdTag();
						DAOItemTag daoItemTag = (DAOItemTag) itemTagImpl.setLive(newItemTag.getLive()).setLastUpdate(newItemTag.getLastUpdate())
								.setClock(clock);
						// When validation fails nothing is written and no error is raised, unlike
						// prices and permissions which throw.
						if (StorageUniqueValidator.validateItemTag(daoItemTag, sqlLiteDatabase).getResult()) {
							filter.ItemTagFilter savedFilter = new filter.ItemTagFilter();
							savedFilter.ids = new String[] { newItemTag.getId() };
							PagedResult savedItemTag = dbRetriever.query(null, null, savedFilter);
							// One stored row is updated in place; any count above one matches
							// neither branch and nothing is written.
							if (savedItemTag.totalCount.intValue() == 1) {
								dbManager.update(savedFilter, daoItemTag);
							} else if (savedItemTag.totalCount.intValue() == 0) {
								// not stored yet: insert a new row
								System.currentTimeMillis();
								try {
									ContentValues values = ItemTagSqliteManager.toContentValues(daoItemTag);
									try {
										sqlLiteDatabase.insertWithOnConflict("item_tag", null, values, SQLiteDatabase.CONFLICT_FAIL);
									} catch (Throwable insertError) {
										throw new DataAccessException(insertError);
									}
								} finally {
									if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
										System.currentTimeMillis();
									}
								}
							}

							new StorageResponseImpl().setResult(Boolean.TRUE);
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw Lombok.sneakyThrow(thrown);
		}

	}

	public final void savePrice(SQLiteDatabase sqlLiteDatabase, DAOPrice dbPrice, Price newPrice, Long syncClockTo) throws ServiceException,
			DataAccessException {
		// Every failure, checked or not, is passed through rethrow so the declared exception types
		// reach the caller.
		try {
			if (SyncEntityWriter.needsUpdateFromDao(dbPrice, newPrice, syncClockTo)) {
				logSerialized(newPrice);
				synchronized (this.storageManager) {
					PriceUpdater dbManager = new PriceUpdater(sqlLiteDatabase);
					SqlitePriceDao dbRetriever = new SqlitePriceDao(sqlLiteDatabase);
					// The clock is resolved inside the lock on the storage manager, so concurrent
					// writers to the same tables do not interleave between reading the clock and
					// saving.
					long clock = this.storageManager.resolveClock(Boolean.TRUE, newPrice, sqlLiteDatabase, "price");
					// A price without an explicit local flag counts as local exactly when it has a
					// sales point.
					DAOPriceImpl daoPrice = new DAOPriceImpl(newPrice.getId(), newPrice.getIdItem(), newPrice.getIdSku(), newPrice
							.getIdOptionValueBinding(), newPrice.getIdSalesMode(), newPrice.getIdCourseChoice(), newPrice.getPrice(), newPrice
							.getPercentagePrice(), Boolean.valueOf(newPrice.getLocal() == null ? newPrice.getIdSalesPoint() != null
							: newPrice.getLocal().booleanValue()), Long.valueOf(clock), newPrice.getLastUpdate(), newPrice.getLive());
					// A uniqueness violation aborts the save before any row is read or written.
					if (!StorageUniqueValidator.validatePrice(daoPrice, sqlLiteDatabase).getResult()) {
						throw new ServiceException("CONSTRAINT NOT SATISFIED");
					} else {
						CourseFilter2 filter = new CourseFilter2();
						filter.ids = new String[] { newPrice.getId() };
						PagedResult savedPrice = dbRetriever.query(null, null, filter);
						// One stored row is updated in place; any count above one matches neither
						// branch and nothing is written.
						if (savedPrice.totalCount.intValue() == 1) {
							dbManager.update(filter, daoPrice);
						} else if (savedPrice.totalCount.intValue() == 0) {
							// not stored yet: insert a new row
							System.currentTimeMillis();
							try {
								ContentValues values = PriceUpdater.implToValues(daoPrice);
								try {
									sqlLiteDatabase.insertWithOnConflict("price", null, values, SQLiteDatabase.CONFLICT_FAIL);
								} catch (Throwable insertError) {
									throw new DataAccessException(insertError);
								}
							} finally {
								if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
									System.currentTimeMillis();
								}
							}
						}

					}
				}
			}
		} catch (Throwable thrown) {
			throw Lombok.sneakyThrow(thrown);
		}
	}

	public final void loadCosts(SQLiteDatabase sqlLiteDatabase, long syncClockFrom, HashMap entities) throws ServiceException {
		// Only the clock is set on the cost filter, so every other storage filter field copied
		// below carries the filter's default.
		CostFilter filter = new CostFilterImpl();
		filter.setClock(syncClockFrom);
		SqliteCostReader dbRetriever = new SqliteCostReader(sqlLiteDatabase);
		CostConverter converter = new CostConverter();
		converter.costDao = dbRetriever;
		MultiValueFilter storageFilter = new MultiValueFilter();
		storageFilter.ids = filter.getId();
		storageFilter.roleIds = filter.getIdItem();
		storageFilter.usernames = filter.getIdSku();
		storageFilter.passwords = filter.getIdSupplier();
		storageFilter.id = filter.getClock();
		storageFilter.clock = filter.getClockFrom();
		storageFilter.live = filter.getClockTo();
		storageFilter.lastUpdate = filter.getZeroClock();
		storageFilter.administrator = filter.getLive();
		storageFilter.active = filter.getLocal();
		// With no filter parameters the query is unsorted; otherwise unknown keys are dropped
		// rather than passed to the cost query.
		AbstractMap params = this.filterParams;
		SortOrder sortParams;
		if (params != null) {
			sortParams = new SortOrder();
			// only the known cost columns are passed on as sort parameters
			for (String key : (Set<String>) params.keySet()) {
				if (key.equals("idItem")) {
					sortParams.put("idItem", params.get("idItem"));
				}

				if (key.equals("idSku")) {
					sortParams.put("idSku", params.get("idSku"));
				}

				if (key.equals("idSupplier")) {
					sortParams.put("idSupplier", params.get("idSupplier"));
				}

				if (key.equals("cost")) {
					sortParams.put("cost", params.get("cost"));
				}

				if (key.equals("variation1")) {
					sortParams.put("variation1", params.get("variation1"));
				}

				if (key.equals("variation2")) {
					sortParams.put("variation2", params.get("variation2"));
				}

				if (key.equals("variation3")) {
					sortParams.put("variation3", params.get("variation3"));
				}

				if (key.equals("variation4")) {
					sortParams.put("variation4", params.get("variation4"));
				}

				if (key.equals("local")) {
					sortParams.put("local", params.get("local"));
				}

				if (key.equals("idDepartment")) {
					sortParams.put("idDepartment", params.get("idDepartment"));
				}

				if (key.equals("clock")) {
					sortParams.put("clock", params.get("clock"));
				}

				if (key.equals("lastUpdate")) {
					sortParams.put("lastUpdate", params.get("lastUpdate"));
				}

				if (key.equals("live")) {
					sortParams.put("live", params.get("live"));
				}

				if (key.equals("id")) {
					sortParams.put("id", params.get("id"));
				}
			}
		} else {
			sortParams = null;
		}

		PagedResult costs;
		try {
			PagedResult result = ((SqliteCostReader) converter.costDao).retrieve(null, sortParams, storageFilter);
			// The count from storage becomes the paged total, so it reflects the whole match and
			// not just the converted list.
			costs = new PagedResult<>(result.totalCount, CostConverter.toCosts(result.records));
		} catch (DataAccessException dataAccessException) {
			// Storage errors are turned into service errors so callers only handle
			// ServiceException.
			throw new ServiceException(dataAccessException);
		}

		this.putRecords(entities, SyncEntityList.costsList, costs);
	}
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
                long c2 = this.storageManager.resolveClock(Boolean.TRUE, record, db, "role_log");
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
                filter.id = new String[] { record.getId() };
                final PagedResult find = queryDao.query(null, null, filter);
                // The lookup is by a single id, so only 0 or 1 is expected. Any other count writes
                // nothing. The count is narrowed to int before comparing.
                if ((int) find.totalCount == 1) {
                    sqlInsertDao.update(filter, daoRoleLog2);
                }
                else if ((int) find.totalCount == 0) {
                    // no row with this id yet: insert it, timing the write
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = RoleLogUpdater.toValues(daoRoleLog2);
                        try {
                            // An insert that hits a constraint raises an error, which is wrapped as
                            // DataAccessException below.
                            db.insertWithOnConflict("role_log", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        }
                        catch (Throwable cause) {
                            throw new DataAccessException(cause);
                        }
                    }
                    finally {
                        // This branch runs only when that tag is loggable
                        // at INFO or lower.
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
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
        final QueryResult queryResult = (QueryResult) CustomPaymentManager.findPayments(db, filter, null, null, null).blockingGet();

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
            if ((int) result.totalCount != 0) {
                daoOptionBinding = (DAOOptionBinding) result.records.iterator().next();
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
                if ((int) result2.totalCount != 0) {
                    daoOptionBinding2 = (DAOOptionBinding) result2.records.iterator().next();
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
                    final long c = this.storageManager.resolveClock(Boolean.TRUE, optionBinding, db, "option_binding");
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
                        if ((int) existing.totalCount == 1) {
                            sqliteTable.update(filter3, optionBindingImpl);
                        }
                        else if ((int) existing.totalCount == 0) {
                            System.currentTimeMillis();
                            try {
                                final ContentValues a = OptionBindingTable.toContentValues(optionBindingImpl);
                                try {
                                    db.insertWithOnConflict("option_binding", null, a, SQLiteDatabase.CONFLICT_FAIL);
                                }
                                catch (Throwable cause) {
                                    throw new DataAccessException(cause);
                                }
                            }
                            finally {
                                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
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
                final long c = this.storageManager.resolveClock(Boolean.TRUE, record, db, "settings");
                // local falls back to "has a sales point" when the record gives null. lastUpdate
                // is the current time, and clock is the value computed by storageManager for the
                // settings table.
                final DAOSettingImpl toSave = new DAOSettingImpl(record.getId(), record.getKey(), record.getValue(), record.getIdDevice() != null, (record.getLocal() != null) ? record.getLocal() : (record.getIdSalesPoint() != null), c, new Date(), record.getLive());
                final SettingFilter2 filter = new SettingFilter2();
                filter.ids = new String[] { record.getId() };
                // Settings are matched only by id here, and no uniqueness validation runs before
                // the write, unlike the role log and binding paths.
                final PagedResult retrieve = queryDao.retrieve(null, null, null, null, filter);
                if ((int) retrieve.totalCount == 1) {
                    sqlInsertDao.update(filter, toSave, null);
                }
                else if ((int) retrieve.totalCount == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = SettingWriter.toValues(toSave);
                        try {
                            db.insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        }
                        catch (Throwable cause) {
                            throw new DataAccessException(cause);
                        }
                    }
                    finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Puts customer authenticator bindings changed since clock into hashMap under
     * customerAuthenticatorBindingsList. The order comes from the filterParams field.
     */
    public final void collectCustomerAuthenticatorBindings(final SQLiteDatabase db, final long clock, final HashMap hashMap) throws ServiceException {
        final CustomerAuthenticatorBindingFilterImpl filter = new CustomerAuthenticatorBindingFilterImpl();
        filter.clock = clock;
        final SqliteCustomerAuthenticatorBindingReader sqliteCustomerAuthenticatorBindingDao = new SqliteCustomerAuthenticatorBindingReader(db);
        final PagedResult queryResult = new DaoLoader(sqliteCustomerAuthenticatorBindingDao).findCustomerAuthenticatorBindings(filterParams, filter);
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
     * by filterParams.
     */
    public final void collectCustomerDisplays(final SQLiteDatabase db, final Long clock, final HashMap hashMap) throws ServiceException {
        final CustomerDisplayFilterImpl filter = new CustomerDisplayFilterImpl();
        filter.clock = clock;
        final CustomerDisplaySqlReader sqliteCustomerDisplayDao = new CustomerDisplaySqlReader(db);
        final RecordLoader dal_DAOUtils = new RecordLoader(sqliteCustomerDisplayDao);
        final PagedResult queryResult = dal_DAOUtils.findCustomerDisplays(null, null, null, filterParams, filter);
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
            if ((int) result.totalCount != 0) {
                daoOptionValueBinding = (DAOOptionValueBinding) result.records.iterator().next();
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
                filter2.rates = new String[] { optionValueBinding.getIdOptionValue() };
                if (optionValueBinding.getIdItem() != null) {
                    filter2.names = new String[] { optionValueBinding.getIdItem() };
                }
                else {
                    filter2.codes = new String[] { optionValueBinding.getIdCategory() };
                }
                final PagedResult result2 = queryDao2.query(null, null, filter2);
                if ((int) result2.totalCount != 0) {
                    daoOptionValueBinding2 = (DAOOptionValueBinding) result2.records.iterator().next();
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
                    sqliteTable.db = db;
                    sqliteTable.table = "option_value_binding";
                    final OptionValueBindingReader queryDao3 = new OptionValueBindingReader(db);
                    final long c = this.storageManager.resolveClock(Boolean.TRUE, optionValueBinding, db, "option_value_binding");
                    // local falls back to "has a sales point" when null. lastUpdate is the current
                    // time.
                    final DAOOptionValueBindingImpl optionValueBindingImpl = new DAOOptionValueBindingImpl(optionValueBinding.getId(), optionValueBinding.getIdOptionValue(), optionValueBinding.getIdItem(), optionValueBinding.getIdCategory(), (optionValueBinding.getLocal() != null) ? optionValueBinding.getLocal() : (optionValueBinding.getIdSalesPoint() != null), optionValueBinding.getIsDefault(), c, new Date(), optionValueBinding.getLive());
                    // When validation passes, the update or insert runs and continue skips the
                    // throw. Otherwise the ServiceException below is raised.
                    if (StorageUniqueValidator.validateOptionValueBinding(optionValueBindingImpl, db).getResult()) {
                        final TaxFilter2 filter3 = new TaxFilter2();
                        filter3.ids = new String[] { optionValueBinding.getId() };
                        final PagedResult existing = queryDao3.query(null, null, filter3);
                        if ((int) existing.totalCount == 1) {
                            sqliteTable.update(filter3, optionValueBindingImpl);
                        }
                        else if ((int) existing.totalCount == 0) {
                            System.currentTimeMillis();
                            try {
                                final ContentValues a = OptionValueUpdater.toContentValues(optionValueBindingImpl);
                                try {
                                    db.insertWithOnConflict("option_value_binding", null, a, SQLiteDatabase.CONFLICT_FAIL);
                                }
                                catch (Throwable cause) {
                                    throw new DataAccessException(cause);
                                }
                            }
                            finally {
                                if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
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
                final long c = this.storageManager.resolveClock(Boolean.TRUE, record, db, "sku_scale_map");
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
                if ((int) find.totalCount == 1) {
                    sqlInsertDao.update(filter, daoSkuScaleMap2);
                }
                else if ((int) find.totalCount == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = SkuScaleMapWriter.toContentValues(daoSkuScaleMap2);
                        try {
                            db.insertWithOnConflict("sku_scale_map", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        }
                        catch (Throwable cause) {
                            throw new DataAccessException(cause);
                        }
                    }
                    finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }
    /**
     * Collects customer display features changed since clock into the map sent with the sync
     * request.
     */
    public final void syncCustomerDisplayFeatures(SQLiteDatabase database, Long clock, HashMap map) throws ServiceException {
        CustomerDisplayFeatureFilterImpl filter = new CustomerDisplayFeatureFilterImpl();
        filter.clock = clock;
        SqliteCustomerDisplayFeatureReader sqliteCustomerDisplayFeatureReader = new SqliteCustomerDisplayFeatureReader(database);
        CustomerDisplayFeatureLoader customerDisplayFeatureLoader = new CustomerDisplayFeatureLoader(sqliteCustomerDisplayFeatureReader);
        PagedResult result = customerDisplayFeatureLoader.search(null, null, null, filterParams, filter);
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
                    StockConfigFilter filter = new StockConfigFilter();
                    filter.ids = new String[]{entity.getId()};
                    QueryResult result = stockConfigSqliteReader.find(null, null, filter);
                    // Exactly one match updates, zero inserts; any other count writes nothing.
                    if (result.totalCount.intValue() == 1) {
                        ItemStockFilter updateFilter = new ItemStockFilter();
                        updateFilter.ids = filter.ids;
                        stockConfigWriter.update(updateFilter, toInsert);
                    } else if (result.totalCount.intValue() == 0) {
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
        PagedResult result = documentNumberingsLoader.queryPage(null, filterParams, filter);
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
                    if (fenteMexItemCourseSkuOptionValueSqlReader.retrieve(null, null, filter2).totalCount.intValue() == 1) {
                        fenteMexItemCourseSkuOptionValueWriter.updateBySearchCriteria(filter2, toInsert);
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
        // A failed lookup yields an empty page.
        QueryResult result = (QueryResult) DocumentReasonManager.findReasons(database, filter, null, null, null).blockingGet();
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

            FenteMexItemCourseSkuFilter2 filter = new FenteMexItemCourseSkuFilter2();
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
                throw new SyncException(e.errorCode);
            }
        }
    }

    public final void syncIncomingMovements(SQLiteDatabase database, Long clock, HashMap map) throws ServiceException {
        IncomingMovementFilterImpl movementFilter = new IncomingMovementFilterImpl();
        // Reads the movements whose clock lies between clock and clock + 200
        movementFilter.clockFrom = clock;
        movementFilter.clockTo = clock + 200L;
        IncomingMovementReader reader = new IncomingMovementReader(database);
        androidx.navigation.DaoLoader movementsLoader = new androidx.navigation.DaoLoader(reader);
        QueryResult movementsList = movementsLoader.findIncomingMovements(null, movementFilter);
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
            FenteMexItemOptionValueFilter2 filter = new FenteMexItemOptionValueFilter2();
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
        PagedResult result = recordLoader.findItemConnections(filterParams, filter);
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
        PagedResult result = itemImagesLoader.fetchItemImages(null, filterParams, filter);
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
                    if (fenteMexSQLReader.retrieve(null, null, queryOptions).totalCount.intValue() > 0) {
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
    /**
     * Fills records with every entity kind that changed for one sync pass, one entry per
     * SyncEntityList key. Two clocks drive it: salesPointClock is the lower bound for master data
     * (users, items, tables and so on), while clock opens a window of clock to clock + 200 for
     * bills, purchase documents, stock movements and order summaries. Swapping the two in any
     * block changes which rows are sent. idSalesPoint and salesPointClock are unboxed below, so a
     * null for either throws NullPointerException before anything is read. Any ServiceException
     * from the hand-built queries comes out as ServiceException, so a failure part way leaves
     * records holding only the blocks already done.
     */
    public final void loadChangedEntities(SQLiteDatabase db, Long idSalesPoint, Long salesPointClock, long clock, HashMap records) throws ServiceException {
        //USERS
        UserFilterImpl userFilter = new UserFilterImpl();
        userFilter.clock = salesPointClock.longValue();
        UserDbReader userDao = new UserDbReader(db);
        UserRepositoryImpl userRepository = new UserRepositoryImpl(userDao);
        PagedResult users = userRepository.searchUsers(null, filterParams, userFilter);
        putRecords(records, SyncEntityList.usersList, users);

        //ORGANIZATIONS
        long organizationClock = salesPointClock;
        // Unboxed once here and then written onto every local organization. This throws if
        // idSalesPoint is null, even when no organization is local.
        long organizationSalesPointId = idSalesPoint;
        OrganizationFilterImpl organizationFilter = new OrganizationFilterImpl();
        organizationFilter.until = organizationClock;
        SqliteOrganizationRetriever organizationDao = new SqliteOrganizationRetriever(db);
        PagedResult organizations = new OrganizationGateway(organizationDao).search(null, filterParams, organizationFilter);
        for (Organization organization : (Collection<Organization>) organizations.getRecords()) {
            // getLocal() is a Boolean, so the null check stops auto-unboxing from throwing. Rows
            // with a null or false flag keep their own idSalesPoint.
            if (organization.getLocal() != null && organization.getLocal()) {
                // Local rows are stamped with this sales point before they go out, so the receiver
                // can tell which point owns them. This changes the entity objects themselves and
                // not a copy.
                organization.setIdSalesPoint(organizationSalesPointId);
            }
        }
        putRecords(records, SyncEntityList.organizationsList, organizations);

        //CUSTOMERS
        long customerClock = salesPointClock;
        long customerSalesPointId = idSalesPoint;
        CustomerFilter customerFilter = new CustomerFilterImpl();
        customerFilter.setClock(customerClock);
        CustomerSqliteQuery customerDao = new CustomerSqliteQuery(db);
        PagedResult customers = new CustomerLoader(customerDao).queryCustomers(null, filterParams, customerFilter);
        for (Customer customer : (Collection<Customer>) customers.getRecords()) {
            // Same rule as for organizations: only customers flagged local get the sales point id,
            // and a null flag is skipped.
            if (customer.getLocal() != null && customer.getLocal()) {
                customer.setIdSalesPoint(customerSalesPointId);
            }
        }
        putRecords(records, SyncEntityList.customersList, customers);

        //TAXES
        TaxFilterImpl taxFilter = new TaxFilterImpl();
        taxFilter.clock = salesPointClock.longValue();
        TaxSqliteRetriever taxDao = new TaxSqliteRetriever(db);
        PagedResult taxes = new TaxLoader(taxDao, null).query(null, filterParams, taxFilter);
        putRecords(records, SyncEntityList.taxesList, taxes);

        //CATEGORIES
        CategoryFilterImpl categoryFilter = new CategoryFilterImpl();
        categoryFilter.clock = salesPointClock.longValue();
        CategoryQuery categoryDao = new CategoryQuery(db);
        PagedResult categories = new CategoryConverter(categoryDao).fetchPage(null, filterParams, categoryFilter);
        putRecords(records, SyncEntityList.categoriesList, categories);

        //DEPARTMENTS
        DepartmentFilterImpl departmentFilter = new DepartmentFilterImpl();
        departmentFilter.clock = salesPointClock.longValue();
        DepartmentSqliteDao departmentDao = new DepartmentSqliteDao(db);
        PagedResult departments = new DepartmentConverter(departmentDao).fetchPage(null, filterParams, departmentFilter);
        putRecords(records, SyncEntityList.departmentsList, departments);

        //PRINTERS
        PrinterFilterImpl printerFilter = new PrinterFilterImpl();
        printerFilter.clock = salesPointClock;
        PrinterRetriever printerDao = new PrinterRetriever(db);
        PagedResult printers = new EntityQueryAdapter(printerDao).searchPrinters(null, filterParams, printerFilter);
        putRecords(records, SyncEntityList.printersList, printers);

        //DEPARTMENTPRINTERMAPS
        DepartmentPrinterMapFilterImpl departmentPrinterMapFilter = new DepartmentPrinterMapFilterImpl();
        departmentPrinterMapFilter.clock = salesPointClock;
        DepartmentPrinterMapReader departmentPrinterMapDao = new DepartmentPrinterMapReader(db);
        PagedResult departmentPrinterMaps = new RecordLoader(departmentPrinterMapDao).findDepartmentPrinterMaps(filterParams, departmentPrinterMapFilter);
        putRecords(records, SyncEntityList.departmentPrinterMapsList, departmentPrinterMaps);

        //PAYMENTPRINTERMAPS
        DaltaVelFilterImpl daltaVelFilter = new DaltaVelFilterImpl();
        daltaVelFilter.clock = salesPointClock;
        DaltaVelReader daltaVelDao = new DaltaVelReader(db);
        PagedResult paymentPrinterMaps = new RecordLoader(daltaVelDao).findPaymentPrinterMaps(null, null, null, filterParams, daltaVelFilter);
        putRecords(records, SyncEntityList.paymentPrinterMapsList, paymentPrinterMaps);

        //ITEMS
        ItemFilterImpl itemFilter = new ItemFilterImpl();
        itemFilter.clock = salesPointClock.longValue();
        SqliteItemRepository itemDao = new SqliteItemRepository(db);
        PagedResult items = new ItemListBuilder(itemDao).fetchItems(null, null, filterParams, itemFilter);
        putRecords(records, SyncEntityList.itemsList, items);

        //SKUS
        SkuFilterImpl skuFilter = new SkuFilterImpl();
        skuFilter.clock = salesPointClock.longValue();
        SQLiteSkuDao skuDao = new SQLiteSkuDao(db);
        PagedResult skus = new SkuMapper(skuDao).query(null, filterParams, skuFilter);
        putRecords(records, SyncEntityList.skusList, skus);

        //PRICES
        PriceFilterImpl priceFilter = new PriceFilterImpl();
        priceFilter.clock = salesPointClock;
        SqlitePriceDao priceDao = new SqlitePriceDao(db);
        PagedResult prices = new PriceLoader(priceDao, null, null).fetchPrices(null, filterParams, priceFilter);
        putRecords(records, SyncEntityList.pricesList, prices);

        //SALESMODES
        SalesModeFilterImpl salesModeFilter = new SalesModeFilterImpl();
        salesModeFilter.clock = salesPointClock;
        SalesModeReader salesModeDao = new SalesModeReader(db);
        PagedResult salesModes = new SalesModeLoader(salesModeDao).fetchSalesModes(null, filterParams, salesModeFilter);
        putRecords(records, SyncEntityList.salesModesList, salesModes);

        //BILLS
        BillFilter billFilter = new BillFilterImpl().setClockFrom(clock).setClockTo(clock + 200L);
        SqliteBillRepository billDao = new SqliteBillRepository(db);
        BillDetailQuery billRepository = new BillDetailQuery(billDao, null);
        SqlitePaymentReader paymentDao = new SqlitePaymentReader(db);
        // Every child loader has to be attached before billRepository.findBills runs. A child left
        // unset means that part of each bill is not loaded, or is read through a null field.
        billRepository.paymentDao = new PaymentRecordMapper(paymentDao, 900, 1);
        BillPromoSqliteReader billPromoDao = new BillPromoSqliteReader(db);
        billRepository.billPromoDao = new BillPromoAdapter(billPromoDao, 900, 1);
        SqliteReceiptReader receiptDao = new SqliteReceiptReader(db);
        // Receipts are read through a chain: deferred bill invoices are linked under the receipt
        // loader, and it is that chain that is attached to the bill.
        EntityLoader receiptRepository = new EntityLoader(receiptDao, null, 900, 4);
        DeferredBillInvoiceReader fiscalReceiptDao = new DeferredBillInvoiceReader(db);
        receiptRepository.subclasses = new EntityLoader(fiscalReceiptDao, null, 900, 0);
        billRepository.receiptService = receiptRepository;
        SqliteDeferredInvoiceBillDao fiscalDocumentDao = new SqliteDeferredInvoiceBillDao(db);
        EntityLoader fiscalDocumentRepository = new EntityLoader(fiscalDocumentDao, null, 900, 1);
        SqliteInvoiceDao invoiceDao = new SqliteInvoiceDao(db);
        EntityLoader invoiceRepository = new EntityLoader(invoiceDao, null, 900, 2);
        // The invoice loader sits on top of deferred invoice bills. The invoice loader, not the
        // plain deferred one, is what becomes billRepository.invoiceService.
        invoiceRepository.subclasses = fiscalDocumentRepository;
        billRepository.invoiceService = invoiceRepository;
        SqliteCreditNoteReader creditNoteDao = new SqliteCreditNoteReader(db);
        billRepository.creditNoteService = new RecordLoader(creditNoteDao, null, 900, 0);
        DocumentConnectionSqliteDao billConnectionDao = new DocumentConnectionSqliteDao(db);
        billRepository.documentConnectionDao = new androidx.navigation.DaoLoader(billConnectionDao, null, 900, 15);
        SqliteBillItemDao billRowDao = new SqliteBillItemDao(db);
        BillItemConverter billRowRepository = new BillItemConverter(billRowDao, 900);
        BillItemOptionValueReader itemOptionValueDao = new BillItemOptionValueReader(db);
        billRowRepository.optionValueDao = new RecordLoader(itemOptionValueDao, null, 900, 3);
        BillItemPromoReader billRowPromoDao = new BillItemPromoReader(db);
        billRowRepository.promoDao = new BillPromoAdapter(billRowPromoDao, 900, 0);
        SqliteBillItemCourseSkuDao billRowCourseSkuDao = new SqliteBillItemCourseSkuDao(db);
        // Bill rows carry course SKUs, which in turn carry options. The whole tree is built
        // bottom-up and then attached as billItemDao.
        BillItemCourseSkuLoader courseSkuRepository = new BillItemCourseSkuLoader(billRowCourseSkuDao, 900);
        SqliteBillItemCourseSkuOptionValueDao billRowCourseSkuOptionDao = new SqliteBillItemCourseSkuOptionValueDao(db);
        courseSkuRepository.optionValueRepository = new RecordLoader(billRowCourseSkuOptionDao, null, 900, 4);
        billRowRepository.courseSkuDao = courseSkuRepository;
        billRepository.billItemDao = billRowRepository;
        DdtSqliteRetriever fiscalDocumentAssociationDao = new DdtSqliteRetriever(db);
        billRepository.ddtDao = new androidx.navigation.DaoLoader(fiscalDocumentAssociationDao, null, 900, 14);
        DocumentOrderSqliteRepository billOrderDao = new DocumentOrderSqliteRepository(db);
        billRepository.documentOrderDao = new BillDocumentRepository(billOrderDao, 900, 1);
        SqliteQuotationDao paymentStatusDao = new SqliteQuotationDao(db);
        billRepository.quotationDao = new androidx.navigation.DaoLoader(paymentStatusDao, null, 900, 21);
        PagedResult bills = billRepository.findBills(billFilter, null, filterParams);
        // Ranged entities go through collectEntities with clock, not through putRecords, so they
        // are treated apart from the clock-filtered master data.
        collectEntities(records, SyncEntityList.billsList, bills, clock);

        //PURCHASEDOCUMENTS
        PurchaseDocumentFilterImpl purchaseDocumentFilter = new PurchaseDocumentFilterImpl();
        // Same clock to clock + 200 window as bills, so purchase documents line up with the bills
        // of the same pass.
        purchaseDocumentFilter.fromId = clock;
        purchaseDocumentFilter.toId = clock + 200L;
        PurchaseDocumentDao2 purchaseDocumentDao = new PurchaseDocumentDao2(db);
        PurchaseDocumentAssembler purchaseDocumentRepository = new PurchaseDocumentAssembler(purchaseDocumentDao);
        PurchaseInvoiceRetriever purchaseDocumentListDao = new PurchaseInvoiceRetriever(db);
        purchaseDocumentRepository.invoiceService = new androidx.navigation.DaoLoader(purchaseDocumentListDao);
        SqlitePaymentReader purchaseDocumentPaymentDao = new SqlitePaymentReader(db);
        // This gets its own payment reader instance, separate from the one used for bills.
        purchaseDocumentRepository.paymentService = new PaymentRecordMapper(purchaseDocumentPaymentDao);
        PurchaseItemDao purchaseDocumentRowDao = new PurchaseItemDao(db);
        purchaseDocumentRepository.documentItemService = new BillDocumentRepository(purchaseDocumentRowDao);
        PurchaseDdtDao purchaseDocumentDdtDao = new PurchaseDdtDao(db);
        purchaseDocumentRepository.ddtService = new androidx.navigation.DaoLoader(purchaseDocumentDdtDao);
        SqlitePurchaseOrderDao purchaseDocumentItemDao = new SqlitePurchaseOrderDao(db);
        purchaseDocumentRepository.orderService = new androidx.navigation.DaoLoader(purchaseDocumentItemDao);
        DocumentConnectionSqliteDao purchaseDocumentConnectionDao = new DocumentConnectionSqliteDao(db);
        purchaseDocumentRepository.connectionService = new androidx.navigation.DaoLoader(purchaseDocumentConnectionDao);
        PagedResult purchaseDocuments = purchaseDocumentRepository.searchPurchaseDocuments(filterParams, purchaseDocumentFilter);
        collectEntities(records, SyncEntityList.purchaseDocumentsList, purchaseDocuments, clock);

        //STOCKCONFIGS
        StockConfigFilterImpl stockConfigFilter = new StockConfigFilterImpl();
        stockConfigFilter.clock = salesPointClock;
        StockConfigSqliteDao stockConfigDao = new StockConfigSqliteDao(db);
        PagedResult stockConfigs = new StockConfigLoader(stockConfigDao, null).fetchStockConfigs(null, filterParams, stockConfigFilter);
        putRecords(records, SyncEntityList.stockConfigsList, stockConfigs);

        //STOCKSTATUS
        StockStatusFilterImpl stockStatusFilter = new StockStatusFilterImpl();
        stockStatusFilter.clock = salesPointClock;
        StockStatusRetriever stockStatusDao = new StockStatusRetriever(db);
        PagedResult stockStatus = new StockStatusRepository(stockStatusDao).fetchStockStatuses(null, filterParams, stockStatusFilter);
        putRecords(records, SyncEntityList.stockStatusList, stockStatus);

        //STOCKMOVEMENTS
        StockMovementFilterImpl stockMovementsFilter = new StockMovementFilterImpl();
        // Movements use the ranged window but are written by hand below rather than through
        // collectEntities.
        stockMovementsFilter.clockFrom = clock;
        stockMovementsFilter.clockTo = clock + 200L;
        StockMovementSqlReader stockMovementDao = new StockMovementSqlReader(db);
        PagedResult stockMovements = new androidx.navigation.DaoLoader(stockMovementDao).findStockMovements(null, stockMovementsFilter);

        HashMap groupedEntities = entityMap;
        // Clearing first keeps groups from an earlier call from mixing with this pass. When there
        // are no movements, the map simply stays empty.
        groupedEntities.clear();

        // This checks the total count and not the size of the loaded page. When the count is zero,
        // no stockMovementsList key is written at all, instead of an empty list.
        if (stockMovements.getTotalCount() > 0) {
            LinkedList datas = new LinkedList<>();
            // Starts at 0, so syncClock can only move up to a positive movement clock.
            // Non-positive clocks never raise it.
            long maxClock = 0L;
            for (StockMovement movement : (Collection<StockMovement>) stockMovements.getRecords()) {
                // Each movement is logged before it is grouped.
                logSerialized(movement);
                if (movement.getClock() > maxClock) {
                    maxClock = movement.getClock();
                }
                // movements grouped by their stock status
                List data = (List) groupedEntities.get(movement.getIdStockStatus());
                if (data == null)
                    data = new ArrayList<>();

                data.add(movement);
                groupedEntities.put(movement.getIdStockStatus(), data);
                // datas keeps the movements in their original order no matter how they were
                // grouped, and it is this list, not the map, that goes into records.
                datas.add(movement);
            }
            // Raises the shared mark to the newest movement clock. For example, movements at 1005
            // and 1180 with syncClock at 1100 set it to 1180.
            if (maxClock > syncClock) {
                syncClock = maxClock;
            }
            records.put(SyncEntityList.stockMovementsList, datas);
        }

        //SCALES
        ScaleFilterImpl scaleFilter = new ScaleFilterImpl();
        scaleFilter.clock = salesPointClock;
        ScaleReader scaleDao = new ScaleReader(db);
        EntityQueryAdapter scaleRepository = new EntityQueryAdapter(scaleDao);
        // Scales are read straight from the DAO: each filter field is copied into a ScaleDto,
        // then fields and sort order are resolved through the adapter. Only the clock was set on
        // the filter.
        ScaleDto scaleQuery = new ScaleDto();
        scaleQuery.ids = scaleFilter.getId();
        scaleQuery.live = scaleFilter.getLive();
        scaleQuery.clockEquals = scaleFilter.getClock();
        scaleQuery.codes = scaleFilter.getCode();
        scaleQuery.models = scaleFilter.getModel();
        scaleQuery.clockAfter = scaleFilter.getClockFrom();
        scaleQuery.clockUpTo = scaleFilter.getClockTo();
        scaleQuery.clockAfterSecond = scaleFilter.getZeroClock();
        FieldSelection scaleFields = scaleRepository.mapFieldSelection(null);
        SortOrder scalePage = scaleRepository.mapSortOrder(filterParams);
        PagedResult scales;
        try {
            PagedResult scaleRows = ((ScaleReader) scaleRepository.service).query(scaleFields, scalePage, scaleQuery);
            // The total from the DAO becomes the result count, and the rows are turned into
            // entities by the adapter.
            scales = new PagedResult<>(scaleRows.totalCount, scaleRepository.toImpls(scaleRows.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.scalesList, scales);

        //SKUSCALEMAPS
        SkuScaleMapFilterImpl skuScaleMapFilter = new SkuScaleMapFilterImpl();
        skuScaleMapFilter.clock = salesPointClock;
        SkuScaleMapDao skuScaleMapDao = new SkuScaleMapDao(db);
        RecordLoader skuScaleMapRepository = new RecordLoader(skuScaleMapDao);
        // Same hand-built query pattern as for scales. The filter fields are copied one by one, so
        // a new filter field has no effect unless it is also copied here.
        SkuScaleMapDto skuScaleMapQuery = new SkuScaleMapDto();
        skuScaleMapQuery.ids = skuScaleMapFilter.getId();
        skuScaleMapQuery.idScale = skuScaleMapFilter.getIdScale();
        skuScaleMapQuery.idSkus = skuScaleMapFilter.getIdSku();
        skuScaleMapQuery.value = skuScaleMapFilter.getValue();
        skuScaleMapQuery.clockExact = skuScaleMapFilter.getClock();
        skuScaleMapQuery.live = skuScaleMapFilter.getLive();
        skuScaleMapQuery.clock = skuScaleMapFilter.getClockFrom();
        skuScaleMapQuery.clockTo = skuScaleMapFilter.getClockTo();
        skuScaleMapQuery.clockFrom = skuScaleMapFilter.getZeroClock();
        FieldSelection skuScaleMapFields = skuScaleMapRepository.buildSelection(null);
        SortOrder skuScaleMapPage = skuScaleMapRepository.buildValues(filterParams);
        PagedResult skuScaleMaps;
        try {
            PagedResult skuScaleMapRows = skuScaleMapDao.query(skuScaleMapFields, skuScaleMapPage, skuScaleMapQuery);
            // This mapRecords call takes a second, null argument, unlike the scale and parked bill
            // versions.
            skuScaleMaps = new PagedResult<>(skuScaleMapRows.totalCount, skuScaleMapRepository.mapRecords(skuScaleMapRows.records, null));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.skuScaleMapsList, skuScaleMaps);

        //PARKEDBILLS
        FenteMexFilterImpl fenteMexFilter = new FenteMexFilterImpl();
        fenteMexFilter.clock = salesPointClock;
        FenteMexRetriever fenteMexDao = new FenteMexRetriever(db);
        EntityQueryAdapter fenteMexRepository = new EntityQueryAdapter(fenteMexDao);
        // Parked bills follow the same pattern: copy the filter to a query, select, then wrap the
        // result in PagedResult.
        QueryOptions fenteMexQuery = new QueryOptions();
        fenteMexQuery.ids = fenteMexFilter.getId();
        fenteMexQuery.updatedAt = fenteMexFilter.getClock();
        fenteMexQuery.active = fenteMexFilter.getLive();
        fenteMexQuery.offset = fenteMexFilter.getClockFrom();
        fenteMexQuery.createdTo = fenteMexFilter.getClockTo();
        fenteMexQuery.createdFrom = fenteMexFilter.getZeroClock();
        FieldSelection fenteMexFields = fenteMexRepository.mapFieldSelection(null);
        SortOrder fenteMexPage = fenteMexRepository.mapSortOrder(filterParams);
        PagedResult parkedBills;
        try {
            PagedResult fenteMexRows = ((FenteMexRetriever) fenteMexRepository.service).retrieve(fenteMexFields, fenteMexPage, fenteMexQuery);
            parkedBills = new PagedResult<>(fenteMexRows.totalCount, fenteMexRepository.toImpls(fenteMexRows.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.parkedBillsList, parkedBills);

        //PARKEDBILLITEMS
        FenteMexItemFilterImpl fenteMexItemFilter = new FenteMexItemFilterImpl();
        fenteMexItemFilter.clock = salesPointClock;
        FenteMexItemReader fenteMexItemDao = new FenteMexItemReader(db);
        PagedResult fenteMexItems = new FenteMexItemMapper(fenteMexItemDao).findFenteMexItems(filterParams, fenteMexItemFilter);
        putRecords(records, SyncEntityList.fenteMexItemsList, fenteMexItems);

        //PARKEDBILLITEMOPTIONVALUES
        FenteMexItemOptionValueFilterImpl fenteMexItemOptionValueFilter = new FenteMexItemOptionValueFilterImpl();
        fenteMexItemOptionValueFilter.clock = salesPointClock;
        FenteMexItemOptionValueRetriever fenteMexItemOptionValueDao = new FenteMexItemOptionValueRetriever(db);
        PagedResult fenteMexItemOptionValues = new EntityQueryAdapter(fenteMexItemOptionValueDao).searchFenteMexItemOptionValues(null, filterParams, fenteMexItemOptionValueFilter);
        putRecords(records, SyncEntityList.fenteMexItemOptionValuesList, fenteMexItemOptionValues);

        //SCANNERS
        BarcodeScannerFilterImpl barcodeScannerFilter = new BarcodeScannerFilterImpl();
        barcodeScannerFilter.clock = salesPointClock;
        BarcodeScannerReader barcodeScannerDao = new BarcodeScannerReader(db);
        androidx.navigation.DaoLoader barcodeScannerRepository = new androidx.navigation.DaoLoader(barcodeScannerDao);
        // Scanners copy only id, live, clock and active onto the query. No range or zeroClock
        // fields are copied.
        RecordFilter barcodeScannerQuery = new RecordFilter();
        barcodeScannerQuery.ids = barcodeScannerFilter.getId();
        barcodeScannerQuery.enabled = barcodeScannerFilter.getLive();
        barcodeScannerQuery.clock = barcodeScannerFilter.getClock();
        barcodeScannerQuery.live = barcodeScannerFilter.getActive();
        FieldSelection barcodeScannerFields = barcodeScannerRepository.toDaoSelection(null);
        SortOrder barcodeScannerPage = barcodeScannerRepository.toDaoSortOrder(filterParams);
        PagedResult barcodeScanners;
        try {
            PagedResult barcodeScannerRows = ((BarcodeScannerReader) barcodeScannerRepository.dao).query(barcodeScannerFields, barcodeScannerPage, barcodeScannerQuery);
            barcodeScanners = new PagedResult<>(barcodeScannerRows.totalCount, barcodeScannerRepository.toEntities(barcodeScannerRows.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.scannersList, barcodeScanners);

        //OPTIONS
        OptionFilterImpl optionFilter = new OptionFilterImpl();
        optionFilter.clock = salesPointClock;
        OptionQuery optionDao = new OptionQuery(db);
        PagedResult options = new OptionDataSource(optionDao).query(null, filterParams, optionFilter);
        putRecords(records, SyncEntityList.optionsList, options);

        //OPTIONVALUES
        OptionValueFilterImpl optionValueFilter = new OptionValueFilterImpl();
        optionValueFilter.clock = salesPointClock;
        OptionValueRetriever optionValueDao = new OptionValueRetriever(db);
        PagedResult optionValues = new OptionValueLoader2(optionValueDao).query(null, filterParams, optionValueFilter);
        putRecords(records, SyncEntityList.optionValuesList, optionValues);

        //OPTIONBINDINGS
        OptionBindingFilterImpl optionBindingFilter = new OptionBindingFilterImpl();
        optionBindingFilter.clock = salesPointClock;
        OptionBindingRetriever optionBindingDao = new OptionBindingRetriever(db);
        PagedResult optionBindings = new OptionBindingDataSource(optionBindingDao, null).query(null, filterParams, optionBindingFilter);
        putRecords(records, SyncEntityList.optionBindingsList, optionBindings);

        //OPTIONVALUEBINDINGS
        OptionValueBindingFilterImpl optionValueBindingFilter = new OptionValueBindingFilterImpl();
        optionValueBindingFilter.clock = salesPointClock;
        OptionValueBindingReader optionValueBindingDao = new OptionValueBindingReader(db);
        PagedResult optionValueBindings = new OptionValueBindingDataSource(optionValueBindingDao, null, null).query(null, filterParams, optionValueBindingFilter);
        putRecords(records, SyncEntityList.optionValueBindingsList, optionValueBindings);

        //SKUOPTIONVALUES
        SkuOptionValueFilterImpl skuOptionValueFilter = new SkuOptionValueFilterImpl();
        skuOptionValueFilter.untilTimestamp = salesPointClock;
        SkuOptionValueReader skuOptionValueDao = new SkuOptionValueReader(db);
        PagedResult skuOptionValues = new SkuOptionValueLoader(skuOptionValueDao, null).loadSkuOptionValues(null, filterParams, skuOptionValueFilter);
        putRecords(records, SyncEntityList.skuOptionValuesList, skuOptionValues);

        //BARCODES
        BarcodeFilterImpl barcodeFilter = new BarcodeFilterImpl();
        barcodeFilter.clock = salesPointClock.longValue();
        BarcodeSqliteReader barcodeDao = new BarcodeSqliteReader(db);
        PagedResult barcodes = new androidx.navigation.DaoLoader(barcodeDao).findBarcodes(null, filterParams, barcodeFilter);
        putRecords(records, SyncEntityList.barcodesList, barcodes);

        //COURSES
        CourseFilterImpl courseFilter = new CourseFilterImpl();
        courseFilter.clock = salesPointClock;
        CourseReader courseDao = new CourseReader(db);
        PagedResult courses = new CourseLoader(courseDao).queryPage(null, filterParams, courseFilter);
        putRecords(records, SyncEntityList.coursesList, courses);

        //COURSECHOICES
        CourseChoiceFilterImpl courseChoiceFilter = new CourseChoiceFilterImpl();
        courseChoiceFilter.clock = salesPointClock;
        CourseChoiceReader courseChoiceDao = new CourseChoiceReader(db);
        PagedResult courseChoices = new EntityLoader(courseChoiceDao).findCourseChoices(null, filterParams, courseChoiceFilter);
        putRecords(records, SyncEntityList.courseChoicesList, courseChoices);

        //PARKEDBILLITEMCOURSESKUS
        FenteMexItemCourseSkuFilterImpl fenteMexItemCourseSkuFilter = new FenteMexItemCourseSkuFilterImpl();
        fenteMexItemCourseSkuFilter.lastUpdateTo = salesPointClock;
        FenteMexItemCourseSkuDao fenteMexItemCourseSkuDao = new FenteMexItemCourseSkuDao(db);
        PagedResult fenteMexItemCourseSkus = new FenteMexItemCourseSkuSearch(fenteMexItemCourseSkuDao).search(null, filterParams, fenteMexItemCourseSkuFilter);
        putRecords(records, SyncEntityList.fenteMexItemCourseSkusList, fenteMexItemCourseSkus);

        //PARKEDBILLITEMCOURSESKUOPTIONVALUES
        FenteMexItemCourseSkuOptionValueFilterImpl courseSkuOptionValueFilter = new FenteMexItemCourseSkuOptionValueFilterImpl();
        courseSkuOptionValueFilter.clock = salesPointClock;
        FenteMexItemCourseSkuOptionValueSqlDao courseSkuOptionValueDao = new FenteMexItemCourseSkuOptionValueSqlDao(db);
        RecordLoader courseSkuOptionValueRepository = new RecordLoader(courseSkuOptionValueDao);
        // The filter fields are read directly as fields here, not through getters as in the other
        // blocks. The DAO has no parked bill item criterion, so idFenteMexItem is not copied.
        FenteMexItemCourseSkuOptionValueFilter courseSkuOptionValueQuery = new FenteMexItemCourseSkuOptionValueFilter();
        courseSkuOptionValueQuery.ids = courseSkuOptionValueFilter.id;
        courseSkuOptionValueQuery.fenteMexItemCourseSkuIds = courseSkuOptionValueFilter.idFenteMexItemCourseSku;
        courseSkuOptionValueQuery.optionValueIds = courseSkuOptionValueFilter.idOptionValue;
        courseSkuOptionValueQuery.live = courseSkuOptionValueFilter.live;
        courseSkuOptionValueQuery.clockEquals = courseSkuOptionValueFilter.clock;
        courseSkuOptionValueQuery.clockGreaterThan = courseSkuOptionValueFilter.clockFrom;
        courseSkuOptionValueQuery.clockUpTo = courseSkuOptionValueFilter.clockTo;
        courseSkuOptionValueQuery.clockAfter = courseSkuOptionValueFilter.zeroClock;
        FieldSelection courseSkuOptionValueFields = courseSkuOptionValueRepository.buildSelection(null);
        SortOrder courseSkuOptionValuePage = courseSkuOptionValueRepository.buildValues(filterParams);
        PagedResult fenteMexItemCourseSkuOptionValues;
        try {
            PagedResult courseSkuOptionValueRows = ((FenteMexItemCourseSkuOptionValueSqlDao) courseSkuOptionValueRepository.service).retrieve(courseSkuOptionValueFields, courseSkuOptionValuePage, courseSkuOptionValueQuery);
            fenteMexItemCourseSkuOptionValues = new PagedResult<>(courseSkuOptionValueRows.totalCount, courseSkuOptionValueRepository.mapRecords(courseSkuOptionValueRows.records, null));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.fenteMexItemCourseSkuOptionValuesList, fenteMexItemCourseSkuOptionValues);

        //TABLESTATUSES
        TableStatusFilterImpl tableStatusFilter = new TableStatusFilterImpl();
        tableStatusFilter.setClock(salesPointClock.longValue());
        SqliteTableStatusRepository tableStatusDao = new SqliteTableStatusRepository(db);
        PagedResult tableStatuses = new EntityQueryAdapter(tableStatusDao).searchTableStatuses(filterParams, tableStatusFilter);
        putRecords(records, SyncEntityList.tableStatusesList, tableStatuses);

        //COVERCHARGES
        CoverChargeFilterImpl coverChargeFilter = new CoverChargeFilterImpl();
        coverChargeFilter.setClock(salesPointClock.longValue());
        CoverChargeSqliteRetriever coverChargeDao = new CoverChargeSqliteRetriever(db);
        PagedResult coverCharges = new CoverChargeQueryImpl(coverChargeDao).fetchCoverCharges(null, filterParams, coverChargeFilter);
        putRecords(records, SyncEntityList.coverChargesList, coverCharges);

        //TABLES
        TableFilterImpl tableFilter = new TableFilterImpl();
        tableFilter.setClock(salesPointClock.longValue());
        BaseHeaderFragment tableDao = new BaseHeaderFragment(db);
        PagedResult tables = new TableRepositoryImpl(tableDao).searchTables(null, filterParams, tableFilter);
        putRecords(records, SyncEntityList.tablesList, tables);

        //ROOMS
        RoomFilterImpl roomFilter = new RoomFilterImpl();
        roomFilter.setClock(salesPointClock.longValue());
        RoomQuery roomDao = new RoomQuery(db);
        PagedResult rooms = new RoomRepository(roomDao).queryRooms(null, filterParams, roomFilter);
        putRecords(records, SyncEntityList.roomsList, rooms);

        //SETTINGS
        SettingFilterImpl settingFilter = new SettingFilterImpl();
        settingFilter.clock = salesPointClock;
        SqliteSettingDao settingDao = new SqliteSettingDao(db);
        PagedResult settings = new androidx.navigation.DaoLoader(settingDao).findSettings(settingFilter);
        putRecords(records, SyncEntityList.settingsList, settings);

        //SHAREDBILLREASONS
        SharedBillReasonFilter sharedBillReasonFilter = new SharedBillReasonFilterImpl();
        sharedBillReasonFilter.setClock(salesPointClock.longValue());
        BillReasonReader sharedBillReasonDao = new BillReasonReader(db);
        SharedBillReasonLoader sharedBillReasonRepository = new SharedBillReasonLoader(sharedBillReasonDao, 3);
        SharedBillReasonDto sharedBillReasonQuery = new SharedBillReasonDto();
        sharedBillReasonQuery.ids = sharedBillReasonFilter.getId();
        sharedBillReasonQuery.descriptions = sharedBillReasonFilter.getDescription();
        sharedBillReasonQuery.clockEqual = sharedBillReasonFilter.getClock();
        sharedBillReasonQuery.clockFrom = sharedBillReasonFilter.getClockFrom();
        sharedBillReasonQuery.clockTo = sharedBillReasonFilter.getClockTo();
        sharedBillReasonQuery.clockAfter = sharedBillReasonFilter.getZeroClock();
        sharedBillReasonQuery.live = sharedBillReasonFilter.getLive();
        SortOrder sharedBillReasonPage = sharedBillReasonRepository.copyAllowedFields(filterParams);
        PagedResult sharedBillReasons;
        try {
            // The select passes null for the field selection instead of resolving fields through
            // the loader, as the other hand-built blocks do.
            PagedResult sharedBillReasonRows = ((BillReasonReader) sharedBillReasonRepository.context).query(null, sharedBillReasonPage, sharedBillReasonQuery);
            sharedBillReasons = new PagedResult<>(sharedBillReasonRows.totalCount, sharedBillReasonRepository.convertToEntities(sharedBillReasonRows.records, null));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.sharedBillReasonsList, sharedBillReasons);

        //ORDERSUMMARIES
        OrderSummaryFilter orderPagedResultFilter = new OrderSummaryFilterImpl();
        orderPagedResultFilter.setClockFrom(clock);
        orderPagedResultFilter.setClockTo(clock + 200L);
        OrderSummaryQuery orderSummaryDao = new OrderSummaryQuery(db);
        EntityQueryAdapter orderSummaryRepository = new EntityQueryAdapter(orderSummaryDao);
        PagedResult orders = orderSummaryRepository.searchOrderSummaries(filterParams, orderPagedResultFilter);

        // A second bill query in the same window reads only id and idOrderSummary. It is used to
        // find bills whose order summary was not picked up by the window above.
        BillFilter billFilter2 = new BillFilterImpl();
        billFilter2.setClockFrom(clock);
        billFilter2.setClockTo(clock + 200L);
        SqliteBillRepository billDao2 = new SqliteBillRepository(db);
        BillDetailQuery billRepository2 = new BillDetailQuery(billDao2, null);
        FieldSelection attributes = new FieldSelection();
        Boolean selected = Boolean.TRUE;
        attributes.put("id", selected);
        attributes.put("idOrderSummary", selected);
        PagedResult bills2 = billRepository2.findBills(billFilter2, attributes, filterParams);

        LinkedList billOrderSummaryIds = new LinkedList<>();
        boolean found;
        for (Bill bill : (Collection<Bill>) bills2.getRecords()) {
            found = false;
            for (OrderSummary order : (Collection<OrderSummary>) orders.getRecords()) {
                // A bill with a null idOrderSummary counts as found, so null is never added to the
                // id list. A non-null id counts as found only if it matches a summary already
                // loaded.
                if (bill.getIdOrderSummary() == null || bill.getIdOrderSummary().equals(order.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Duplicate ids are dropped, so each missing summary is asked for once. contains()
                // scans the list, so this costs time in proportion to the list size for every
                // bill.
                if (!billOrderSummaryIds.contains(bill.getIdOrderSummary())) {
                    billOrderSummaryIds.add(bill.getIdOrderSummary());
                }
            }
        }

        //CARICA PER ID LE COMANDE DEI CONTI NON ANCORA CARICATE
        OrderSummaryFilter orderPagedResultFilter2 = new OrderSummaryFilterImpl();
        // Loads by id the summaries of bills that the clock window missed, so every bill sent has
        // its order summary.
        orderPagedResultFilter2.setId((String[]) billOrderSummaryIds.toArray(new String[0]));
        PagedResult orders2 = orderSummaryRepository.searchOrderSummaries(filterParams, orderPagedResultFilter2);
        // This appends to the records list of the first result in place.
        orders.getRecords().addAll(orders2.getRecords());
        // Reset to the merged size, so the count matches the records now in the list and no longer
        // the total from the first query.
        orders.totalCount = orders.getRecords().size();
        // Order summaries are sent as ranged records, like bills, using the same clock.
        collectEntities(records, SyncEntityList.orderSummariesList, orders, clock);

        //POSITIONS
        PositionFilterImpl positionFilter = new PositionFilterImpl();
        positionFilter.clock = salesPointClock.longValue();
        PositionSqliteReader positionDao = new PositionSqliteReader(db);
        EntityQueryAdapter positionRepository = new EntityQueryAdapter(positionDao);
        // Same hand-built query pattern again. Every position filter field is copied, including
        // the ones for department, item and category.
        EntityFilter positionQuery = new EntityFilter();
        positionQuery.entityTables = positionFilter.getId();
        positionQuery.types = positionFilter.getPosition();
        positionQuery.ids = positionFilter.getIdDepartment();
        positionQuery.codes = positionFilter.getIdItem();
        positionQuery.names = positionFilter.getIdCategory();
        positionQuery.updatedAt = positionFilter.getClock();
        positionQuery.startTime = positionFilter.getClockFrom();
        positionQuery.createdAt = positionFilter.getClockTo();
        positionQuery.endTime = positionFilter.getZeroClock();
        positionQuery.syncedFlag = positionFilter.getLive();
        FieldSelection positionFields = positionRepository.mapFieldSelection(null);
        SortOrder positionPage = positionRepository.mapSortOrder(filterParams);
        PagedResult positions;
        try {
            PagedResult positionRows = ((PositionSqliteReader) positionRepository.service).queryPositions(positionFields, positionPage, positionQuery);
            positions = new PagedResult<>(positionRows.totalCount, positionRepository.toImpls(positionRows.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
        putRecords(records, SyncEntityList.positionsList, positions);

        // These calls add the remaining entity kinds to the same records map. Some take clock and
        // others salesPointClock; keep each as it is, since that picks between the window and the
        // master-data bound.
        syncWorkShifts(db, salesPointClock, records);
        syncSkuSupplierCodes(db, salesPointClock, records);
        syncPaymentDevices(db, salesPointClock, records);
        collectItemTags(db, salesPointClock, records);
        syncItemImages(db, salesPointClock, records);
        syncItemConnections(db, salesPointClock, records);
        syncSuppliers(db, salesPointClock, records);
        collectItemSuppliers(db, salesPointClock, records);
        loadCosts(db, salesPointClock, records);

        syncTags(db, salesPointClock, records);
        syncReservations(db, salesPointClock, records);
        syncWorkstations(db, salesPointClock, records);
        syncRolePermissions(db, salesPointClock, records);

        collectCustomerDisplays(db, salesPointClock, records);
        syncWorkstationBindings(db, salesPointClock, records);
        // Role logs are filtered on the ranged clock, not on salesPointClock.
        syncRoleLogs(db, clock, records);
        collectOutgoingMovements(db, salesPointClock, records);
        syncIncomingMovements(db, clock, records);
        // This is the only trailing call that also gets idSalesPoint.
        syncDocumentReasons(db, clock, idSalesPoint, records);
        collectCustomPayments(db, salesPointClock, records);
        loadCashFlowMovements(db, salesPointClock, records);
        collectCustomerAuthenticatorBindings(db, clock, records);
        syncCustomerDisplayFeatures(db, salesPointClock, records);
        syncReconciliations(db, salesPointClock, records);
        collectAlroVioMaps(db, clock, records);
        syncDocumentNumberings(db, salesPointClock, records);
    }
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
        criteria.ids = filter.getId();
        criteria.itemIds = filter.getIdItem();
        criteria.supplierIds = filter.getIdSupplier();
        criteria.clock = filter.getClock();
        criteria.clockFrom = filter.getClockFrom();
        criteria.clockUntil = filter.getClockTo();
        criteria.clockAfter = filter.getZeroClock();
        criteria.live = filter.getLive();
        criteria.local = filter.getLocal();
        // The adapter decides which of the shared filter params apply to suppliers.
        SortOrder fields = adapter.pickFields(filterParams);
        PagedResult result;
        try {
            PagedResult page = retriever.query(null, fields, criteria);
            result = new PagedResult<>(page.totalCount, adapter.toEntities(page.records));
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
            DeviceMapCriteria byIdCriteria = new DeviceMapCriteria();
            byIdCriteria.ids = ids;
            DAOAlroVioMap conflicting = null;
            // Look the incoming map up by its id first. A null result means no local row carries
            // that id yet.
            DAOAlroVioMap existing = (DAOAlroVioMap) firstEntity(byIdQuery.retrieve(null, null, byIdCriteria));
            AlroVioMapQuery byKeyQuery = new AlroVioMapQuery(database);
            DeviceMapCriteria byKeyCriteria = new DeviceMapCriteria();
            idPaymentDevices[0] = deviceMap.getIdAlroVio();
            byKeyCriteria.alroVioIds = idPaymentDevices;
            // This throws if the incoming map has no payment type, because toString is called on
            // it directly.
            paymentTypes[0] = deviceMap.getPaymentType().toString();
            byKeyCriteria.paymentTypes = paymentTypes;
            PagedResult byKeyPage = byKeyQuery.retrieve(null, null, byKeyCriteria);
            DAOAlroVioMap sameKey;
            // Only the first row with the same device and payment type is used. Any further
            // matches are ignored.
            if (byKeyPage.totalCount.intValue() != 0) {
                sameKey = (DAOAlroVioMap) byKeyPage.records.iterator().next();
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
                DeviceMapCriteria updateCriteria = new DeviceMapCriteria();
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
        converter.repository = retriever;
        filter.ItemTagFilter criteria = new filter.ItemTagFilter();
        criteria.ids = filter.getId();
        criteria.itemIds = filter.getIdItem();
        criteria.tagIds = filter.getIdTag();
        criteria.live = filter.getLive();
        criteria.clock = filter.getClock();
        criteria.clockGreaterThan = filter.getClockFrom();
        criteria.clockAtMost = filter.getClockTo();
        criteria.clockAfter = filter.getZeroClock();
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

        PagedResult result;
        try {
            PagedResult page = ((ItemTagSqliteRetriever) converter.repository).query(null, fields, criteria);
            result = new PagedResult<>(page.totalCount, ItemTagConverter.toItemTags(page.records));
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
            // blockingGet() waits for the storage query to finish before going on.
            QueryResult byIdResult = (QueryResult) DaltaVelStorage.queryPaymentPrinterMaps(storage, database, byIdFilter).blockingGet();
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
            QueryResult byKeyResult = (QueryResult) DaltaVelStorage.queryPaymentPrinterMaps(storage, database, byKeyFilter).blockingGet();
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
        PagedResult result = new AlroVioMapService(query, null).find(null, filterParams, filter);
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
            byIdFilter.id = ids;
            DAOPermission conflicting = null;
            PagedResult byIdPage = byIdRetriever.query(null, null, byIdFilter);
            DAOPermission existing;
            if (byIdPage.totalCount.intValue() != 0) {
                existing = (DAOPermission) byIdPage.records.iterator().next();
                logSerialized(existing);
            } else {
                existing = null;
            }
            SqlitePermissionRetriever byKeyRetriever = new SqlitePermissionRetriever(database);
            PermissionFilter2 byKeyFilter = new PermissionFilter2();
            // The key is the pair of permission name and role id. Only the first match is used.
            byKeyFilter.permission = new String[]{permission.getPermission()};
            byKeyFilter.idRole = new String[]{permission.getIdRole()};
            PagedResult byKeyPage = byKeyRetriever.query(null, null, byKeyFilter);
            DAOPermission sameKey;
            if (byKeyPage.totalCount.intValue() != 0) {
                sameKey = (DAOPermission) byKeyPage.records.iterator().next();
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
                updateFilter.id = new String[]{conflicting.getId()};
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
