/*
 * Gives screens and the payment and printing code one application-wide storage object. Small
 * settings are JSON files in the app's private storage, read through readFile with defaults filled
 * in by each loader. Everything else is a query or save on the shared SQLite database. Each
 * database method pairs SharedDatabase acquire with release in a finally block, and multi-step
 * saves run in a transaction that commits only when every step succeeded. Checked service and
 * data-access errors are mostly rewrapped as SyncServiceException. init must run before
 * getInstance.
 */
package com.torvifen.fenlevia.storage;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl;
import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.Chiusura;
import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.ReceiptNumber;
import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.impl.ChiusuraImpl;
import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.impl.ReceiptNumberImpl;
import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.impl.ReceiptDocumentSettingsImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.DrameLorFidelityConfig;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.DrameLorFidelityConfigImpl;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.managment.entity.impl.CompanyInfoImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.DaltaVelFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.DepartmentPrinterMapFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableFilterImpl;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.DaltaVelStorage;
import com.torvifen.fenlevia.manager.SalesModeManager;
import com.torvifen.fenlevia.printer.ReceiptType;

import java.io.FileInputStream;
import lombok.Lombok;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

import app.alrovio.AlroVioMapFinder;
import app.billing.sync.BillDetailQuery;
import app.billing.sync.BillItemConverter;
import app.catalog.DepartmentConverter;
import app.catalog.TaxLoader;
import app.creditnote.sqlite.SqliteCreditNoteReader;
import app.dao2.TaxSqliteRetriever;
import app.db.payment.SqlitePaymentReader;
import app.db.query.DepartmentQuery;
import app.db.sqlite.SqliteBillItemDao;
import app.loader.RecordLoader;
import app.receipt.sqlite.SqliteReceiptReader;
import dao.mapping.EntityLoader;
import db.invoice.SqliteInvoiceDao;
import payment.mapping.PaymentRecordMapper;
import app.catalog.PriceLoader;
import app.dao2.SqlitePriceDao;
import app.database.SharedDatabase;
import app.database.printer.DepartmentPrinterMapReader;
import app.database.printer.PrinterRetriever;
import app.db.sqlite.SqliteBillRepository;
import app.device.db.AlroVioDao;
import app.device.db.AlroVioMapQuery;
import app.fentemex.EntityQueryAdapter;
import app.helpers.LicenseUtils;
import app.loader.RecordLoader;
import app.order.TableRepositoryImpl;
import app.reconciliation.SyncServiceException;
import app.customer.query.CustomerSqliteQuery;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.CustomerFilter;
import customerservice.CustomerLoader;
import fe.BaseHeaderFragment;
import app.ticket.SettingKey;
import app.workstation.WorkstationBindingLoader;
import app.workstation.WorkstationService;
import app.workstation.storage.SqliteBindingRetriever;
import app.workstation.storage.WorkstationQuerier;
import dataaccess.DataAccessException;
import payment.device.AlroVioMapService;
import payment.device.AlroVioService;
import paging.PagedResult;
import query.FieldSelection;
import query.QueryResult;
import service.ServiceException;

import org.apache.commons.io.IOUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.json.JSONObject;

/**
 * Entry point of the storage for the screens and the payment and printing steps: settings kept in
 * private files (receipt document settings, receipt number, non-fiscal closure, DrameLor
 * configuration) and queries on the shared database.
 */
public final class StorageHandle {

    /**
     * Assigned only by init, and only the first time.
     */
    public static StorageHandle instance;

    public final Context context;
    public final Listener listener;

    /**
     * Told after a bill was saved through saveBillAndNotify.
     */
    public interface Listener {
        void prefetch();
    }

    /**
     * init passes the application context here, so the singleton does not keep an activity alive.
     */
    public StorageHandle(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Throws UnsupportedOperationException until init has run.
     */
    public static StorageHandle getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    /**
     * Only the first call has any effect; later calls with another context or listener are
     * ignored. The lock on the class keeps two early callers from creating two instances.
     */
    public synchronized static void init(Context context, Listener listener) {
        if (instance == null) {
            instance = new StorageHandle(context.getApplicationContext(), listener);
        }
    }

    // --- private files ---

    public final <T> T readFile(String fileName, Class<T> type) {
        try (FileInputStream fis = context.openFileInput(fileName)) {
            return JSONSerializer.getInstance().fromJSON(new JSONObject(IOUtils.toString(fis, "UTF-8")), type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * MODE_PRIVATE replaces the file's whole content on every write. Any failure is rethrown as
     * SyncServiceException through sneakyThrow, so it propagates without a throws clause.
     */
    public final void writeFile(String fileName, Object value) {
        try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            fos.write(JSONSerializer.getInstance().getJSON(value).toString().getBytes("UTF-8"));
        } catch (Exception e) {
            throw Lombok.sneakyThrow(new SyncServiceException(e.getMessage(), e));
        }
    }

    /**
     * The settings saved by the receipt settings screen; the defaults when nothing was saved.
     */
    public final ReceiptDocumentSettings loadReceiptDocumentSettings() {
        // With no usable file, a fresh settings object with EMAIL as e-receipt type is returned. A
        // saved file lacking that type gets EMAIL filled in memory only, and it is not written
        // back.
        ReceiptDocumentSettings settings = readFile("receipt_document_settings", ReceiptDocumentSettingsImpl.class);
        if (settings == null) {
            return new ReceiptDocumentSettingsImpl(false, true, true, ReceiptType.EMAIL.toString());
        }
        if (settings.getEReceiptType() == null) {
            settings.setEReceiptType(ReceiptType.EMAIL.toString());
        }
        return settings;
    }

    public final Chiusura loadNonFiscalClosure() {
        Chiusura chiusura = readFile("chiusura_non_fiscale", ChiusuraImpl.class);
        // Never returns null: a missing or unreadable file gives an empty ChiusuraImpl.
        return chiusura != null ? chiusura : new ChiusuraImpl();
    }

    public final ReceiptNumber loadReceiptNumber() {
        ReceiptNumber receiptNumber = readFile("receipt_number", ReceiptNumberImpl.class);
        // Example: no file, or a saved file whose receiptNumber is null, yields a new object set
        // to 0L, while a saved 42 is returned unchanged.
        return receiptNumber != null && receiptNumber.getReceiptNumber() != null ? receiptNumber : new ReceiptNumberImpl().setReceiptNumber(0L);
    }

    public final void saveReceiptNumber(ReceiptNumber receiptNumber) {
        // Replaces the stored number file as a whole; a write failure surfaces as
        // SyncServiceException.
        writeFile("receipt_number", receiptNumber);
    }

    public final DrameLorFidelityConfig loadDrameLorFidelityConfig() {
        // No default here: returns null when nothing was saved or the file cannot be read.
        return readFile("dramelor_fidelity_config", DrameLorFidelityConfigImpl.class);
    }

    // --- activation ---

    public static Activation getActivation() {
        // Static and independent of init; loadCompanyInfo handles a null result as not yet
        // activated.
        return ActivationManager.getInstance().getActivation();
    }

    public final Device getDevice() {
        return LicenseUtils.findActiveDevice(getActivation(), context);
    }

    /**
     * The company data of the activated sales point, or null before the activation.
     */
    public final CompanyInfo loadCompanyInfo() {
        Activation activation = getActivation();
        SalesPoint salesPoint = activation != null ? activation.getSalesPoint() : null;
        if (salesPoint == null) {
            return null;
        }
        // Copies the sales point fields one by one, with the tax code going into cf; later changes
        // to the sales point do not reach this object.
        CompanyInfoImpl companyInfo = new CompanyInfoImpl();
        companyInfo.name = salesPoint.getName();
        companyInfo.brand = salesPoint.getBrand();
        companyInfo.street = salesPoint.getStreet();
        companyInfo.zipcode = salesPoint.getZipcode();
        companyInfo.city = salesPoint.getCity();
        companyInfo.vatNumber = salesPoint.getVatNumber();
        companyInfo.cf = salesPoint.getTaxCode();
        companyInfo.phoneNumber = salesPoint.getPhoneNumber();
        companyInfo.district = salesPoint.getDistrict();
        companyInfo.country = salesPoint.getCountry();
        companyInfo.email = salesPoint.getEmail();
        return companyInfo;
    }

    public final SalesMode getSalesMode() {
        SalesModeManager salesModeManager = SalesModeManager.getInstance();
        // Reads salesMode while holding the manager's monitor, the same lock any synchronized
        // method of SalesModeManager takes.
        synchronized (salesModeManager) {
            return salesModeManager.salesMode;
        }
    }

    // --- database ---

    public static Object execute(SettingKey settingKey) throws ServiceException {
        // Static; the shared database is held only for this one setting read and is released even
        // when the read throws.
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            return StorageManager.getSettingValue(db, settingKey);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * Uses the database the caller passes and neither acquires nor releases it, so the caller must
     * keep it open; ServiceException becomes SyncServiceException.
     */
    public final QueryResult queryPrices(SQLiteDatabase db, PriceFilterImpl filter) throws SyncServiceException {
        try {
            return new PriceLoader(new SqlitePriceDao(db), null, null).fetchPrices(null, null, filter);
        } catch (ServiceException e) {
            throw new SyncServiceException(e.getMessage(), e);
        }
    }

    /**
     * Static, so it works without init; ServiceException passes through unchanged.
     */
    public static QueryResult queryWorkstations(WorkstationFilterImpl filter) throws ServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            return new WorkstationService(new WorkstationQuerier(db)).findWorkstations(null, null, filter);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    public static QueryResult queryWorkstationBindings(WorkstationBindingFilterImpl filter) throws ServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            return new WorkstationBindingLoader(new SqliteBindingRetriever(db), null).findBindings(null, null, filter);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * Like queryPrices, it works on a caller-owned database and does no acquire or release.
     */
    public static QueryResult queryTables(TableFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        return new TableRepositoryImpl(new BaseHeaderFragment(db)).searchTables(null, null, filter);
    }

    /**
     * The bills with the rows (their department and its tax), payments and documents that the
     * payment path stores with them.
     */
    public static QueryResult queryBillsInDatabase(FieldSelection fields, BillFilter filter, SQLiteDatabase db) throws ServiceException {
        // The wiring runs bottom-up: departments get a tax loader, rows get the department
        // converter, and the bill query gets rows, payments, receipts, invoices and credit notes.
        // This lets findBills fill every nested part from the same caller-owned database.
        BillDetailQuery query = new BillDetailQuery(new SqliteBillRepository(db), null);
        BillItemConverter items = new BillItemConverter(new SqliteBillItemDao(db), null);
        DepartmentConverter departments = new DepartmentConverter(new DepartmentQuery(db), new DepartmentFilterImpl(), null);
        departments.productLoader = new TaxLoader(new TaxSqliteRetriever(db), null);
        items.departmentDao = departments;
        query.billItemDao = items;
        query.paymentDao = new PaymentRecordMapper(new SqlitePaymentReader(db));
        query.receiptService = new EntityLoader(new SqliteReceiptReader(db));
        query.invoiceService = new EntityLoader(new SqliteInvoiceDao(db));
        query.creditNoteService = new RecordLoader(new SqliteCreditNoteReader(db));
        return query.findBills(filter, fields, null);
    }

    public final QueryResult queryBills(BillFilter filter, FieldSelection fields) throws ServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // The argument order differs between the two methods: queryBillsInDatabase takes
            // fields first, and queryBills takes the filter first.
            return queryBillsInDatabase(fields, filter, db);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * The live deferred invoices dated in the range, issued on this device.
     */
    public final QueryResult queryDeferredInvoices(Date dateFrom, Date dateTo) throws ServiceException {
        // Example: a range covering one month gives the live bills of type DEFERRED_INVOICE with
        // this device's id and dates in that month; the field selection goes on as null.
        BillFilter filter = new BillFilterImpl()
                .setDateFrom(dateFrom)
                .setDateTo(dateTo)
                .setIdDevice(ActivationManager.getInstance().getDeviceId())
                .setLive(true)
                .setBillType(new String[]{BillType.DEFERRED_INVOICE.toString()});
        return queryBills(filter, null);
    }

    /**
     * The first printer matching the filter, or null.
     */
    public final Printer findPrinter(PrinterFilterImpl filter) throws SyncServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            PagedResult result = new EntityQueryAdapter(new PrinterRetriever(db)).searchPrinters(null, null, filter);
            // Only the first record is returned; a null or empty record list gives null rather
            // than an exception.
            return result.getRecords() != null && !result.getRecords().isEmpty() ? (Printer) result.getRecords().iterator().next() : null;
        } catch (ServiceException e) {
            throw new SyncServiceException(e.getMessage(), e);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    public final QueryResult<DepartmentPrinterMap> queryDepartmentPrinterMaps(String idPrinter) throws SyncServiceException {
        DepartmentPrinterMapFilterImpl filter = new DepartmentPrinterMapFilterImpl();
        // Restricts the maps to the given printer and to rows still live.
        filter.idPrinter = idPrinter;
        filter.live = Boolean.TRUE;
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            return new RecordLoader(new DepartmentPrinterMapReader(db)).findDepartmentPrinterMaps(null, filter);
        } catch (ServiceException e) {
            throw new SyncServiceException(e.getMessage(), e);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    public final QueryResult queryPaymentPrinterMaps(String idPrinter) throws SyncServiceException {
        DaltaVelFilterImpl filter = new DaltaVelFilterImpl();
        filter.idPrinter = idPrinter;
        filter.live = Boolean.TRUE;
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // blockingGet waits on this thread until the query finishes, which keeps it inside the
            // acquire and release pair; an error comes out as a RuntimeException and is rewrapped.
            return (QueryResult) DaltaVelStorage.queryPaymentPrinterMaps(DaltaVelStorage.INSTANCE, db, filter).blockingGet();
        } catch (RuntimeException e) {
            throw new SyncServiceException(e.getMessage(), e);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * The payment devices matching the filter, each with its payment type maps.
     */
    public final QueryResult queryPaymentDevices(AlroVioFilter filter) throws SyncServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            AlroVioService service = new AlroVioService(new AlroVioDao(db));
            // Must be set before findPaymentDevices, because the "alroVioMap" field below asks the
            // service to attach each device's maps.
            service.mapService = new AlroVioMapService(new AlroVioMapQuery(db), null);
            FieldSelection fields = new FieldSelection();
            // "*" selects all of the device's own fields, and "alroVioMap" adds the nested payment
            // type maps.
            fields.put("*", true);
            fields.put("alroVioMap", true);
            return service.findPaymentDevices(fields, null, filter);
        } catch (ServiceException e) {
            throw new SyncServiceException(e.getMessage(), e);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * Saves the printer and its department and payment maps in one transaction.
     */
    public final void savePrinter(Printer printer, List<DepartmentPrinterMap> departmentPrinterMaps, List<DaltaVel> paymentPrinterMaps) throws SyncServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        // The transaction starts after acquire. In finally it ends before release, and without
        // setTransactionSuccessful it rolls back.
        db.beginTransaction();
        try {
            StorageManager storageManager = StorageManager.getInstance();
            storageManager.savePrinter(false, printer, db);
            // Null lists are skipped, so deletePrinter writes only the printer row and leaves its
            // maps untouched.
            if (departmentPrinterMaps != null) {
                for (DepartmentPrinterMap departmentPrinterMap : departmentPrinterMaps) {
                    storageManager.saveDepartmentPrinterMap(false, departmentPrinterMap, db);
                }
            }
            if (paymentPrinterMaps != null) {
                for (DaltaVel daltaVel : paymentPrinterMaps) {
                    DaltaVelStorage.INSTANCE.saveDaltaVel(false, daltaVel, db);
                }
            }
            db.setTransactionSuccessful();
        } catch (DataAccessException | ServiceException e) {
            throw new SyncServiceException(e.getMessage(), e);
        } finally {
            db.endTransaction();
            SharedDatabase.getInstance().release();
        }
        // The printer lists (PrinterRepository.findPrinters) query again.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.torvifen.fenlevia.action.PRINTER_CHANGES"));
    }

    /**
     * Marks the printer as deleted; it stays in the table so that the deletion is synchronized.
     */
    public final void deletePrinter(Printer printer) throws SyncServiceException {
        // Example: deleting a printer sets live to false and lastUpdate to now, then calls
        // savePrinter with no maps, which also sends the printer change broadcast.
        printer.setLive(false);
        printer.setLastUpdate(new Date());
        savePrinter(printer, null, null);
    }

    public final void saveWorkstation(Workstation workstation) throws ServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // A single save with no explicit transaction; DataAccessException becomes
            // ServiceException here, not SyncServiceException as on the printer path.
            StorageManager.getInstance().saveWorkstation(false, workstation, db);
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        } finally {
            SharedDatabase.getInstance().release();
        }
        // The workstation lists (WorkstationRepository.loadWorkstations) query again.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.torvifen.fenlevia.action.WORKSTATION_CHANGES"));
    }

    /**
     * Saves the bill with its rows and payments (and its receipt, when printed) in one
     * transaction, then tells the listener.
     */
    public final void saveBillAndNotify(Bill bill, Receipt receipt, String procedureType) throws SyncServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        db.beginTransaction();
        try {
            StorageManager storageManager = StorageManager.getInstance();
            // A bill closed on this kiosk is stored as the kiosk's own entities are: live, stamped
            // now, on the client's clock.
            if (bill.getLive() == null) {
                // An explicit FALSE stays as it is; only a missing flag becomes TRUE.
                bill.setLive(Boolean.TRUE);
            }
            bill.setLastUpdate(new Date());
            // Resolved before saveBill, inside the same transaction, so the saved bill row carries
            // this clock.
            bill.setClock(storageManager.resolveClock(false, bill, db, "bill"));
            storageManager.saveBill(bill, db);
            if (bill.getItems() != null) {
                for (BillItem item : bill.getItems()) {
                    // Each row gets its bill id only after saveBill has run, so it takes the id
                    // the bill holds after the save; the payments below follow the same order.
                    storageManager.saveBillItem(item.setIdBill(bill.getId()), db);
                }
            }
            if (bill.getPayments() != null) {
                for (Payment payment : bill.getPayments()) {
                    storageManager.savePayment(payment.setIdBill(bill.getId()), db);
                }
            }
            // A null receipt is skipped, so a bill without a printed receipt still commits.
            if (receipt != null) {
                storageManager.saveReceipt(receipt, db);
            }
            db.setTransactionSuccessful();
        } catch (ServiceException e) {
            throw new SyncServiceException(e.getMessage(), e);
        } finally {
            db.endTransaction();
            SharedDatabase.getInstance().release();
        }
        // Reached only after a committed save, since any failure throws first; the listener runs
        // on the caller's thread.
        if (listener != null) {
            listener.prefetch();
        }
    }

    /**
     * The customers matching the filter.
     */
    public final QueryResult<Customer> queryCustomers(CustomerFilter filter) throws SyncServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // ServiceException from the loader becomes SyncServiceException, and the database is
            // released either way.
            return new CustomerLoader(new CustomerSqliteQuery(db)).queryCustomers(null, null, filter);
        } catch (ServiceException e) {
            throw new SyncServiceException(e.getMessage(), e);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }
}
