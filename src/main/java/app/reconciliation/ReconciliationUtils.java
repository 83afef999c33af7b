/*
 * Builds, prints and stores end-of-period reconciliation (closing) reports for a point-of-sale
 * device. buildReconciliation first makes a numbered skeleton with one zeroed entry per live tax,
 * covering that tax's departments and payment types. Given a date range, it then sorts the
 * device's invoices, receipts, credit notes and bills into per-category sum-ups, which addSumUps
 * folds into totals at reconciliation, tax, department and payment level. closeReconciliation
 * takes the range from the stored closure date, builds and prints the report, copies each original
 * figure into its final field, saves it in a transaction and records the new closure date.
 * saveReconciliation links child rows by id and, through updateWorkShiftClocks, stamps workshifts
 * and their movements, reconciliations and bills with the current sync clock.
 */
package app.reconciliation;

import static app.bill.ReceiptUtils.decimalPrecision;
import static java.math.BigDecimal.ZERO;
import static java.math.RoundingMode.HALF_DOWN;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShift;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementFilterImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.WorkShiftFilterImpl;
import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.Chiusura;
import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.impl.ChiusuraImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.PrinterReconciliationResponse;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.ReconciliationType;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationFilterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxPaymentImpl;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.WorkingHours;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.CashFlowQueries;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.manager.CustomPaymentManager;
import com.torvifen.fenlevia.manager.ReconciliationStorage;
import com.torvifen.fenlevia.manager.CashFlowManager;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.sync.bl.ClockManager;

import app.bill.BillTotals;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;
import app.bill.TaxPaymentInfo;
import app.catalog.DepartmentConverter;
import app.catalog.TaxLoader;
import app.cashflow.WorkShiftSqliteDao;
import app.dao2.TaxSqliteRetriever;
import app.database.SharedDatabase;
import app.db.query.DepartmentQuery;
import app.helpers.LicenseUtils;
import app.printer2.PrinterDriver;
import app.printer2.PrinterException;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;
import app.sales.support.PaymentHelpersKt;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import locale.LocalizedStringService;
import localstore.LocalizedStringReader;
import paging.PagedResult;
import query.QueryResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.time.DateUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

/**
 * Every method is static. The tax and department lists built here are later appended to by the
 * find-or-create helpers, so whatever replaces them must accept additions.
 */
public final class ReconciliationUtils {

    /**
     * Shared instance. All methods below are static, so it carries no state and callers never need
     * it.
     */
    public static final ReconciliationUtils INSTANCE = new ReconciliationUtils();

    /**
     * Returns a reconciliation numbered one past the latest stored one. When dateFrom is null it
     * returns only that skeleton. Otherwise it also sums every document of this device dated, or
     * cancelled, within dateFrom..dateTo inclusive. When originalRefundOfferReceipts is TRUE, each
     * credit note also counts as a receipt. Throws SyncServiceException when the printer driver
     * for the totals cannot be created.
     */
    public static ReconciliationImpl buildReconciliation(
            final Application context,
            final Date dateFrom,
            final Date dateTo,
            final Boolean originalRefundOfferReceipts
    ) throws ServiceException, SyncServiceException {
        // The receipt document settings name the printer whose capabilities decide the
        // reconciliation type here and the payment split later.
        final DocumentSettings documentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();
        ReconciliationType reconciliationType = null;
        try {
            final ReceiptPrinter printer = ReceiptPrinting.createPrinterDriver(context, documentSettings.getIdPrinter());
            // A fiscal printer using the RT model gives RT_10 for a direct printer model,
            // otherwise RT. A fiscal printer not using the RT model gives MF, and a non-fiscal
            // printer gives NON_FISCAL. If the driver cannot be created, the PrinterException is
            // swallowed and the type stays null.
            reconciliationType = printer.isFiscalPrinter() ? printer.usesRtModel() ? (PaymentUtilsKt.isDirectPrinterModel(printer.printerModel) ? ReconciliationType.RT_10 : ReconciliationType.RT) : ReconciliationType.MF : ReconciliationType.NON_FISCAL;
        } catch (PrinterException e) {

        }

        final ReconciliationImpl reconciliation = new ReconciliationImpl();
        // Every counter starts at 0 and every amount at zero with the receipt precision as its
        // scale, so a precision of 2 gives 0.00. Later steps always do getX().add(...) or getX() +
        // 1, and those would throw on a null field.
        reconciliation.setOriginalReceiptsCount(0);
        reconciliation.setOriginalReceiptsAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalCreditNotesAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalCreditNotesCount(0);
        reconciliation.setOriginalInvoicesAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalInvoicesCount(0);
        reconciliation.setOriginalNotCashedAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalReceiptsCanceledCount(0);
        reconciliation.setOriginalReceiptsCanceledAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalCreditNotesCount(0);
        reconciliation.setOriginalCreditNotesAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalDeferredInvoiceAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalDeferredReceiptsAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalCashAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalElectronicAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalDiscountOnPaymentAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalTicketsAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalTicketsCount(0);
        reconciliation.setOriginalBillsCount(0);
        reconciliation.setOriginalBillsAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalBillsCanceledCount(0);
        reconciliation.setOriginalBillsCanceledAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));
        reconciliation.setOriginalInvoicesCanceledCount(0);
        reconciliation.setOriginalInvoicesCanceledAmount(ZERO.setScale(decimalPrecision.intValue(), HALF_DOWN));

        // The creation time also seeds the reference date below. Number 0 is only a placeholder
        // until the lookup of the latest reconciliation.
        reconciliation.setDate(new Date());
        reconciliation.setNumber(0L);
        reconciliation.setIdDevice(ActivationManager.getInstance().getDeviceId());
        // With no logged-in operator, both the user and its id stay null. closeReconciliation
        // later overwrites both with the user that closes the period.
        final User currentUser = CurrentOperatorManager.getInstance().getCurrentUser();
        reconciliation.setIdUserApp(currentUser != null ? currentUser.getId() : null);
        reconciliation.setUserApp(CurrentOperatorManager.getInstance().getCurrentUser());
        reconciliation.setReconciliationType(reconciliationType);
        // The reference date is the business day the report belongs to. It starts as the creation
        // time and may be shifted back before being truncated to midnight.
        Date referenceDate = reconciliation.getDate();
        final Activation activation = ActivationManager.getInstance().getActivation();
        // The working-hours shift applies only to a real activation. A demo flag that is null
        // counts as not demo.
        if (activation != null && (activation.getDemo() == null || !activation.getDemo())) {
            final Activation currentActivation = ActivationManager.getInstance().getActivation();
            final SalesPoint salesPoint = currentActivation != null ? currentActivation.getSalesPoint() : null;
            final List<WorkingHours> workingHours = salesPoint != null ? salesPoint.getWorkingHours() : null;

            // For example, with an end hour of 3, a report made at 01:30 on the 5th moves to 22:30
            // on the 4th and so belongs to the 4th. A report made at 10:00 stays on the 5th. Only
            // the first working-hours entry is read.
            if (workingHours != null && !workingHours.isEmpty()) {
                // The business day ends at the sales point's closing hour
                referenceDate = DateUtils.addHours(referenceDate, -workingHours.get(0).getEndHour());
            }
        }
        // Truncating to Calendar.DATE drops the time of day, so every report of one business day
        // shares the same reference date.
        reconciliation.setReferenceDate(DateUtils.truncate(referenceDate, Calendar.DATE));

        // Reconciliation-level payments start empty. Payment totals live on each tax entry
        // instead, built by createTaxPayments.
        reconciliation.setReconciliationPayments(new ArrayList<>());

        // Both this filter and loaderFilter ask for live departments. This one is passed to
        // fetchPage, while loaderFilter is handed to the converter itself.
        final DepartmentFilterImpl filter = new DepartmentFilterImpl();
        final Boolean liveOnly = Boolean.TRUE;
        filter.live = liveOnly;
        // The shared database is acquired once for the whole department load and released in the
        // finally block, even if loading throws.
        final SQLiteDatabase database = SharedDatabase.getInstance().acquire();
        PagedResult result;
        try {
            final TaxSqliteRetriever taxRetriever = new TaxSqliteRetriever(database);
            final DepartmentQuery departmentQuery = new DepartmentQuery(database);
            final LocalizedStringReader localizedStringReader = new LocalizedStringReader();
            // Localized department texts are read from the localized_string table of the same
            // acquired database.
            localizedStringReader.database = database;
            localizedStringReader.tableName = "localized_string";
            final LocalizedStringService localizedStrings = new LocalizedStringService(localizedStringReader);
            final TaxLoader taxLoader = new TaxLoader(taxRetriever, null);
            final DepartmentFilterImpl loaderFilter = new DepartmentFilterImpl();
            loaderFilter.live = liveOnly;
            final DepartmentConverter departmentLoader = new DepartmentConverter(departmentQuery, loaderFilter, null);
            departmentLoader.productLoader = taxLoader;
            departmentLoader.localizer = localizedStrings;
            // A value of 1 sorts departments by description in ascending order.
            final SortOrder departmentOrder = new SortOrder();
            departmentOrder.put("description", 1);
            final LinkedList<Department> liveDepartments = new LinkedList<>();
            result = new PagedResult();
            final QueryResult departmentsResult = departmentLoader.fetchPage(null, departmentOrder, filter);
            // liveOnly is TRUE here, so this branch always runs. It keeps only departments whose
            // tax is set and live, and totalCount becomes the size of the filtered list rather
            // than the query's own count.
            if (liveOnly != null) {
                for (Department department : (Collection<Department>) departmentsResult.getRecords()) {
                    if (department.getTax() != null
                            && department.getTax().getLive() != null
                            && department.getTax().getLive()) {
                        liveDepartments.add(department);
                    }
                }
                result.totalCount = liveDepartments.size();
                result.records = liveDepartments;
            } else {
                result.totalCount = departmentsResult.getTotalCount();
                result.records = departmentsResult.getRecords();
            }
        } finally {
            SharedDatabase.getInstance().release();
        }

        // Only departments with a non-null tax survive the filter above, so this list holds no
        // nulls. It repeats a tax once for every department that uses it.
        final List<Tax> departmentTaxes = new ArrayList<>();
        for (Department department : (Collection<Department>) result.getRecords()) {
            departmentTaxes.add(department.getTax());
        }
        // HashSet.add returns false for an id already seen, so only the first Tax object per id is
        // kept, in department order.
        final HashSet<String> taxIds = new HashSet<>();
        final List<Tax> distinctTaxes = new ArrayList<>();
        for (Tax tax : departmentTaxes) {
            if (taxIds.add(tax.getId())) {
                distinctTaxes.add(tax);
            }
        }
        // Sorts taxes by rate, then by description when rates are equal. Rates 10 "B", 4 "X" and
        // 10 "A" come out as 4 "X", 10 "A", 10 "B". Kotlin's compareValues treats null as smaller
        // than any value.
        final Comparator<Tax> byRate = (first, second) -> ComparisonsKt.compareValues(first.getRate(), second.getRate());
        final List<Tax> taxes = CollectionsKt.sortedWith(distinctTaxes, (first, second) -> {
            final int comparison = byRate.compare(first, second);
            return comparison != 0 ? comparison : ComparisonsKt.compareValues(first.getDescription(), second.getDescription());
        });

        final List<ReconciliationTax> taxesImpl = new ArrayList<>();
        for (final Tax tax : taxes) {
            // The tax entry gets its UUID now because createTaxPayments uses it as the parent id
            // of every payment entry it makes.
            final String idReconciliationTax = LicenseUtils.randomUuid();
            final ReconciliationTaxImpl reconciliationTaxImp = new ReconciliationTaxImpl();
            reconciliationTaxImp.setId(idReconciliationTax);
            reconciliationTaxImp.setIdTax(tax.getId());
            reconciliationTaxImp.setTax(tax);
            // All per-tax amounts start at BigDecimal.ZERO so that addSumUps can add to them
            // directly.
            reconciliationTaxImp.setOriginalReceiptsAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalInvoicesAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalNotCashedAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalReceiptsCanceledAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalCreditNotesAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalDeferredReceiptsAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalCashAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalElectronicAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalDiscountOnPaymentAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalTicketsAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalBillsAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalBillsCanceledAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalInvoicesCanceledAmount(BigDecimal.ZERO);

            // These three amounts are set only on entries built here. The final-value copy in
            // closeReconciliation reads them for every tax.
            reconciliationTaxImp.setOriginalPendingGoodsAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalNotCashedServicesAmount(BigDecimal.ZERO);
            reconciliationTaxImp.setOriginalNotCashedGiftsAmount(BigDecimal.ZERO);

            // Departments are matched to this tax by idTax, ignoring case, so "abc" and "ABC" are
            // treated as the same tax.
            final Collection<Department> departmentRecords = (Collection<Department>) result.getRecords();
            final List<ReconciliationTaxDepartment> taxDepartments;
            if (departmentRecords != null) {
                final List<Department> departmentsOfTax = new ArrayList<>();
                for (Department department : departmentRecords) {
                    if (StringsKt.equals(department.getIdTax(), tax.getId(), true)) {
                        departmentsOfTax.add(department);
                    }
                }
                taxDepartments = new ArrayList<>();
                // Departments under each tax are listed in ascending description order. A null
                // description sorts first.
                for (Department department : CollectionsKt.sortedWith(departmentsOfTax, new Comparator<Department>() {

                    @Override
                    public int compare(Department o1, Department o2) {
                        return ComparisonsKt.compareValues(o1.getDescription(), o2.getDescription());
                    }

                })) {
                    // Department entries get no id here. saveReconciliation assigns one and links
                    // it to the tax id.
                    final ReconciliationTaxDepartmentImpl rptd = new ReconciliationTaxDepartmentImpl();

                    rptd.setIdDepartment(department.getId());
                    rptd.setDepartment(department);
                    rptd.setOriginalReceiptsAmount(BigDecimal.ZERO);
                    rptd.setOriginalInvoicesAmount(BigDecimal.ZERO);
                    rptd.setOriginalNotCashedAmount(BigDecimal.ZERO);
                    rptd.setOriginalReceiptsCanceledAmount(BigDecimal.ZERO);
                    rptd.setOriginalCreditNotesAmount(BigDecimal.ZERO);
                    rptd.setOriginalDeferredReceiptsAmount(BigDecimal.ZERO);
                    rptd.setOriginalCashAmount(BigDecimal.ZERO);
                    rptd.setOriginalElectronicAmount(BigDecimal.ZERO);
                    rptd.setOriginalDiscountOnPaymentAmount(BigDecimal.ZERO);
                    rptd.setOriginalTicketsAmount(BigDecimal.ZERO);
                    rptd.setOriginalBillsAmount(BigDecimal.ZERO);
                    rptd.setOriginalBillsCanceledAmount(BigDecimal.ZERO);
                    rptd.setOriginalInvoicesCanceledAmount(BigDecimal.ZERO);

                    taxDepartments.add(rptd);
                }
            } else {
                // With no department records, the tax still gets an empty list that
                // findOrCreateDepartment can append to.
                taxDepartments = new LinkedList<>();
            }
            reconciliationTaxImp.setReconciliationTaxDepartments(taxDepartments);

            // Each tax gets its own full set of payment entries: one per built-in payment type,
            // then the custom ones.
            reconciliationTaxImp.setReconciliationTaxPayments(createTaxPayments(idReconciliationTax));

            taxesImpl.add(reconciliationTaxImp);
        }
        reconciliation.setReconciliationTaxes(taxesImpl);

        // A sort of -1 orders by date descending, so the first record is the most recent live
        // reconciliation. Only its serial number and number are loaded.
        final SortOrder lastReconciliationOrder = new SortOrder();
        lastReconciliationOrder.put("date", -1);
        final FieldSelection lastReconciliationFields = new FieldSelection();
        lastReconciliationFields.put("serialNumber", Boolean.TRUE);
        lastReconciliationFields.put("number", Boolean.TRUE);
        final ReconciliationFilterImpl lastReconciliationFilter = new ReconciliationFilterImpl();
        lastReconciliationFilter.live = Boolean.TRUE;
        // Offset 0 and limit 1 fetch at most that single latest reconciliation.
        final QueryResult lastReconciliations = queryReconciliations(lastReconciliationFilter, lastReconciliationFields, lastReconciliationOrder, 0, 1);
        final Collection lastRecords = lastReconciliations.getRecords();
        final Reconciliation lastNumber = lastRecords != null ? (Reconciliation) CollectionsKt.firstOrNull((Iterable) lastRecords) : null;
        reconciliation.setSerialNumber(lastNumber == null ? null : lastNumber.getSerialNumber());
        // The new number follows the latest one: a last number of 41 gives 42. With no stored
        // reconciliation, or a null number, the result is 1. The serial number is carried over
        // unchanged, or stays null.
        reconciliation.setNumber((lastNumber == null || lastNumber.getNumber() == null ? 0L : lastNumber.getNumber()) + 1L);

        // Without a start date, the caller gets only the numbered skeleton with zeroed totals. No
        // documents are read and no workshift data is attached.
        if (dateFrom == null) return reconciliation;

        // The printer is looked up again. This time a failure ends the build with a
        // SyncServiceException instead of being ignored.
        final DocumentSettings printerDocumentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();
        final ReceiptPrinter printerDriver;
        try {
            printerDriver = ReceiptPrinting.createPrinterDriver(context, printerDocumentSettings.getIdPrinter());
        } catch (PrinterException e) {
            throw new SyncServiceException("", e);
        }

        // The first query takes documents of this device whose date falls in the range, across
        // five bill types.
        final BillFilter documentFilter = new BillFilterImpl()
                .setDateFrom(dateFrom)
                .setDateTo(dateTo)
                .setIdDevice(ActivationManager.getInstance().getDeviceId())
                .setDocument(true)
                .setBillType(new String[]{BillType.BILL.toString(), BillType.INVOICE.toString(),
                        BillType.CREDITNOTE_ON_RECEIPT.toString(), BillType.RECEIPT.toString(),
                        BillType.RECEIPT_FOR_DEFERRED_INVOICE.toString()});
        final QueryResult billQueryResult = StorageHandle.getInstance().queryBills(documentFilter, null);

        // The second query takes documents that are no longer live and whose last update falls in
        // the range. These are cancellations made during the period, even of documents dated
        // earlier.
        final BillFilter documentLiveFilter = new BillFilterImpl()
                .setLastUpdateFrom(dateFrom)
                .setLastUpdateTo(dateTo)
                .setIdDevice(ActivationManager.getInstance().getDeviceId())
                .setDocument(true)
                .setLive(false)
                .setBillType(new String[]{BillType.RECEIPT.toString(), BillType.BILL.toString(), BillType.INVOICE.toString()});
        final QueryResult billQueryResultLive = StorageHandle.getInstance().queryBills(documentLiveFilter, null);

        // A document found by both queries would be summed twice. The id set keeps only its first
        // copy, which is the one from the dated query.
        final List<Bill> billsExtended = new ArrayList<>();
        billsExtended.addAll(billQueryResult.getRecords());
        billsExtended.addAll(billQueryResultLive.getRecords());
        final HashSet<String> billIds = new HashSet<>();
        final List<Bill> bills = new ArrayList<>();
        for (Bill bill : billsExtended) {
            if (billIds.add(bill.getId())) {
                bills.add(bill);
            }
        }

        // Deferred invoices in the range are counted here. The bills they cover are summed after
        // the main loop.
        final QueryResult deferredInvoicesQueryResult = StorageHandle.getInstance().queryDeferredInvoices(dateFrom, dateTo);

        BigDecimal originalDeferredInvoiceAmount = BigDecimal.ZERO;
        if (deferredInvoicesQueryResult.getRecords() != null) {
            for (Bill billDeferred : (Collection<Bill>) deferredInvoicesQueryResult.getRecords()) {
                // Each deferred invoice adds its full amount and one to the invoice count. The
                // invoice count then grows again in the main loop for ordinary invoices.
                originalDeferredInvoiceAmount = originalDeferredInvoiceAmount.add(billDeferred.getAmount());
                reconciliation.setOriginalInvoicesCount(reconciliation.getOriginalInvoicesCount() + 1);
            }
        }

        reconciliation.setOriginalDeferredInvoiceAmount(originalDeferredInvoiceAmount);

        // Each sum-up starts null. Every buildSumUp call receives the running sum-up and returns
        // the next one, which replaces it. A category with no documents therefore stays null, and
        // addSumUps skips it.
        BillSumUp sumUpInvoices = null;
        BillSumUp sumUpReceipts = null;
        BillSumUp sumUpReceiptsCanceled = null;
        BillSumUp sumUpCreditNotes = null;
        BillSumUp sumUpBills = null;
        BillSumUp sumUpCanceledInvoices = null;
        BillSumUp sumUpCanceledBills = null;
        // The earliest and latest invoices in the range are tracked by date. Their formatted
        // numbers become the report's first and last invoice.
        String firstInvoiceNumber = null;
        Date firstInvoiceDate = null;
        String lastInvoiceNumber = null;
        Date lastInvoiceDate = null;
        for (final Bill item : bills) {
            // The fidelity item is added to every document without an invoice, before the
            // non-fiscal check, so skipped receipts are also handled.
            if (item.getInvoice() == null) BillTotals.addFidelityItem(item, printerDriver.printerModel);
            // A receipt whose items are all non-fiscal is left out of every count and total.
            if (item.getBillType() == BillType.RECEIPT && com.bugsnag.android.n_2.allItemsNonFiscal(item)) {
                continue;
            }
            // An attached invoice decides the branch before the bill type does, so an invoiced
            // document is always summed as an invoice.
            if (item.getInvoice() != null) {
                // Both range checks are inclusive. A document dated exactly at dateFrom or dateTo
                // is counted.
                if (item.getDate().compareTo(dateFrom) >= 0 && item.getDate().compareTo(dateTo) <= 0) {

                    Invoice invoice = item.getInvoice();
                    // Strict before and after keep the first document seen when two invoices share
                    // the earliest or latest date.
                    if (firstInvoiceDate == null || item.getDate().before(firstInvoiceDate)) {
                        firstInvoiceDate = item.getDate();
                        firstInvoiceNumber = ReceiptUtils.formatDocumentNumber(invoice.getDocumentNumbering(), invoice.getNumber());
                    }
                    if (lastInvoiceDate == null || item.getDate().after(lastInvoiceDate)) {
                        lastInvoiceDate = item.getDate();
                        lastInvoiceNumber = ReceiptUtils.formatDocumentNumber(invoice.getDocumentNumbering(), invoice.getNumber());
                    }
                    reconciliation.setOriginalInvoicesCount(reconciliation.getOriginalInvoicesCount() + 1);

                    // Receipts pass true as the fourth sum-up argument, while invoices,
                    // cancellations of invoices and bills pass false.
                    sumUpInvoices = BillTotals.buildSumUpWithOptions(sumUpInvoices, item, decimalPrecision.intValue(), false, new TaxPaymentInfo(true, printerDriver.printerModel));
                }
                // The cancellation check does not depend on the date check. An invoice both issued
                // and cancelled in the range is counted in the invoices and in the cancelled
                // invoices.
                if (!item.getLive()) {
                    if (item.getLastUpdate().compareTo(dateFrom) >= 0 && item.getLastUpdate().compareTo(dateTo) <= 0) {
                        reconciliation.setOriginalInvoicesCanceledCount(reconciliation.getOriginalInvoicesCanceledCount() + 1);
                        sumUpCanceledInvoices = BillTotals.buildSumUpWithOptions(sumUpCanceledInvoices, item, decimalPrecision.intValue(), false, new TaxPaymentInfo(true, printerDriver.printerModel));
                    }
                }
            } else if (item.getCreditNote() != null && item.getBillType().compareTo(BillType.CREDITNOTE_ON_RECEIPT) == 0) {
                // A credit note is counted only by its date. Non-live credit notes are not looked
                // for separately.
                if (item.getDate().compareTo(dateFrom) >= 0 && item.getDate().compareTo(dateTo) <= 0) {
                    reconciliation.setOriginalCreditNotesCount(reconciliation.getOriginalCreditNotesCount() + 1);
                    // For example, with the flag TRUE, one credit note raises the credit note
                    // count and the receipt count by one each.
                    if (originalRefundOfferReceipts != null && originalRefundOfferReceipts)
                        reconciliation.setOriginalReceiptsCount(reconciliation.getOriginalReceiptsCount() + 1);

                    // Credit notes use the plain buildSumUp with no payment information, and
                    // addSumUps never reads their payments.
                    sumUpCreditNotes = BillTotals.buildSumUp(sumUpCreditNotes, item, decimalPrecision.intValue(), false);
                }
            } else if ((item.getBillType() == BillType.RECEIPT || item.getBillType() == BillType.RECEIPT_FOR_DEFERRED_INVOICE) && item.getReceipt() != null) {
                // Deferred-invoice receipts are counted and summed exactly like ordinary receipts.
                if (item.getDate().compareTo(dateFrom) >= 0 && item.getDate().compareTo(dateTo) <= 0) {
                    reconciliation.setOriginalReceiptsCount(reconciliation.getOriginalReceiptsCount() + 1);

                    // The ticket count adds up the ticketNumber of every ticket payment, with null
                    // counting as 0. Ticket payments of 3 and null raise it by 3.
                    final List<Payment> payments = PaymentUtilsKt.buildPaymentsSplit(item, false, printerDriver.printerModel);
                    int ticketsCount = reconciliation.getOriginalTicketsCount();
                    ticketsCount += payments
                            .stream()
                            .filter(e -> PaymentHelpersKt.isTicket(e))
                            .mapToInt(e -> e.getTicketNumber() == null ? 0 : e.getTicketNumber())
                            .sum();
                    reconciliation.setOriginalTicketsCount(ticketsCount);

                    sumUpReceipts =
                            BillTotals.buildSumUpWithOptions(sumUpReceipts, item, decimalPrecision.intValue(), true, new TaxPaymentInfo(true, printerDriver.printerModel));
                }
                if (!item.getLive()) {
                    if (item.getLastUpdate().compareTo(dateFrom) >= 0 && item.getLastUpdate().compareTo(dateTo) <= 0) {
                        // On an RT-model printer, a cancelled receipt also counts as a receipt,
                        // besides being counted as cancelled.
                        if (printerDriver.usesRtModel()) {
                            reconciliation.setOriginalReceiptsCount(reconciliation.getOriginalReceiptsCount() + 1);
                        }
                        reconciliation.setOriginalReceiptsCanceledCount(reconciliation.getOriginalReceiptsCanceledCount() + 1);
                        sumUpReceiptsCanceled = BillTotals.buildSumUpWithOptions(sumUpReceiptsCanceled, item, decimalPrecision.intValue(), true, new TaxPaymentInfo(true, printerDriver.printerModel));
                    }
                }
            } else if (item.getBillType() == BillType.BILL) {
                // Bills, like invoices, pass false when their sum-ups are built.
                if (item.getDate().compareTo(dateFrom) >= 0 && item.getDate().compareTo(dateTo) <= 0) {
                    reconciliation.setOriginalBillsCount(reconciliation.getOriginalBillsCount() + 1);
                    sumUpBills = BillTotals.buildSumUpWithOptions(sumUpBills, item, decimalPrecision.intValue(), false, new TaxPaymentInfo(true, printerDriver.printerModel));
                }
                if (!item.getLive()) {
                    if (item.getLastUpdate().compareTo(dateFrom) >= 0 && item.getLastUpdate().compareTo(dateTo) <= 0) {
                        reconciliation.setOriginalBillsCanceledCount(reconciliation.getOriginalBillsCanceledCount() + 1);
                        sumUpCanceledBills = BillTotals.buildSumUpWithOptions(sumUpCanceledBills, item, decimalPrecision.intValue(), false, new TaxPaymentInfo(true, printerDriver.printerModel));
                    }
                }

            }
        }

        // Deferred invoices contribute the bills they cover, paid with the invoice's payments
        if (deferredInvoicesQueryResult.getRecords() != null) {
            // Deferred invoices with no invoice data or no covered bills add nothing here. Their
            // amounts were already added to the deferred invoice total above.
            for (Bill billDeferred : (Collection<Bill>) deferredInvoicesQueryResult.getRecords()) {
                final Invoice invoice = billDeferred.getInvoice();
                if (invoice != null) {
                    final List<DeferredInvoiceBill> deferredBills = invoice.getDeferredBills();
                    if (deferredBills != null) {
                        for (final DeferredInvoiceBill deferredInvoiceBill : deferredBills) {
                            // Each covered bill is given the deferred invoice's payments before it
                            // is summed, so its payment split follows how the invoice was paid.
                            // setPayments is used here for the bill it returns.
                            final Bill bill = deferredInvoiceBill.getBill().setPayments(billDeferred.getPayments());
                            sumUpInvoices = BillTotals.buildSumUpWithOptions(sumUpInvoices, bill, decimalPrecision.intValue(), false, new TaxPaymentInfo(true, printerDriver.printerModel));
                        }
                    }
                }
            }
        }

        // With no invoice dated in the range, both the first and last invoice stay null.
        reconciliation.setOriginalFirstInvoice(firstInvoiceNumber);

        reconciliation.setOriginalLastInvoice(lastInvoiceNumber);

        // Whether the printer model is direct decides whether receipt payments are split into
        // cash, electronic, ticket and other totals, or only the not-cashed total is kept.
        addSumUps(reconciliation, sumUpInvoices, sumUpReceipts, sumUpReceiptsCanceled, sumUpCreditNotes, sumUpBills, sumUpCanceledInvoices, sumUpCanceledBills, PaymentUtilsKt.isDirectPrinterModel(printerDriver.printerModel));

        // A fiscal printer not using the RT model (type MF) gets one extra receipt in the count. A
        // null count becomes 1.
        if (printerDriver.isFiscalPrinter() && !printerDriver.usesRtModel())
            reconciliation.setOriginalReceiptsCount(reconciliation.getOriginalReceiptsCount() != null ? reconciliation.getOriginalReceiptsCount() + 1 : 1);

        // Workshift data is attached while holding the shared database. It is released in finally
        // even if a query throws.
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // blockingGet makes the calling thread wait for the stored workshift type.
            WorkshiftType workshiftType = (WorkshiftType) CashFlowManager.observeWorkshiftType(db).blockingGet();

            if (workshiftType != WorkshiftType.DISABLED) {
                final WorkShiftFilterImpl workShiftFilter = new WorkShiftFilterImpl();
                workShiftFilter.live = Boolean.TRUE;
                // All live workshifts are loaded with no paging or sorting, and only the filter is
                // applied.
                final Collection workShiftRecords = new androidx.navigation.DaoLoader(new WorkShiftSqliteDao(db)).findWorkShifts(null, null, null, null, workShiftFilter).getRecords();
                final List<WorkShift> workshifts = CollectionsKt.toList((Collection<WorkShift>) workShiftRecords);

                final CashFlowMovementFilterImpl cashFlowFilter = new CashFlowMovementFilterImpl();
                final List<String> workShiftIds = new ArrayList<>();
                for (WorkShift workShift : workshifts) {
                    workShiftIds.add(workShift.getId());
                }
                // Cash flow movements are fetched only for the ids of those live workshifts.
                cashFlowFilter.idWorkShift = workShiftIds.toArray(new String[0]);
                final Collection cashFlows = CashFlowQueries.findMovements(db, cashFlowFilter).getRecords();

                reconciliation.setCashflowMovements(CollectionsKt.toList((Iterable) cashFlows));
                reconciliation.setWorkshifts(workshifts);
                reconciliation.setWorkshiftType(workshiftType);
            }
        } finally {
            SharedDatabase.getInstance().release();
        }

        return reconciliation;
    }

    /**
     * Folds each non-null sum-up into the reconciliation in place. Every TaxSumUp adds to the
     * reconciliation total, to its tax entry and to that tax's department and payment entries,
     * creating any entry not yet present. directPrinterModel decides how many payment categories
     * are split out for receipts. Calling it twice with the same sum-ups counts them twice.
     */
    public static void addSumUps(ReconciliationImpl reconciliation, BillSumUp sumUpInvoices, BillSumUp sumUpReceipts, BillSumUp sumUpReceiptsCanceled, BillSumUp sumUpCreditNotes, BillSumUp sumUpBills, BillSumUp sumUpInvoicesCanceled, BillSumUp sumUpBillsCanceled, boolean directPrinterModel) {
        // This is the live list on the reconciliation. findOrCreateTax appends to it, so taxes
        // first seen in the documents are added as new entries.
        final List<ReconciliationTax> reconciliationTaxes = reconciliation.getReconciliationTaxes();

        // Each category block runs only when its sum-up and its tax list are non-null, so an empty
        // category leaves its zeros untouched.
        if (sumUpInvoices != null && sumUpInvoices.getTaxes() != null) {
            for (final TaxSumUp taxSumUp : sumUpInvoices.getTaxes()) {

                // The invoice total is the sum of the per-tax amounts. Taxes of 10.00 and 2.20 add
                // 12.20.
                reconciliation.setOriginalInvoicesAmount(reconciliation.getOriginalInvoicesAmount().add(taxSumUp.getAmount()));

                final ReconciliationTax reconciliationTax = findOrCreateTax(reconciliationTaxes, taxSumUp);
                reconciliationTax.setOriginalInvoicesAmount(reconciliationTax.getOriginalInvoicesAmount().add(taxSumUp.getAmount()));

                // Department amounts go to the department entry with the same department id under
                // this tax, or to a new one if none matches.
                for (final DepartmentSumpUp departmentSumUp : taxSumUp.getDepartments()) {
                    final ReconciliationTaxDepartment reconciliationTaxDepartment = findOrCreateDepartment(reconciliationTax.getReconciliationTaxDepartments(), departmentSumUp);
                    reconciliationTaxDepartment.setOriginalInvoicesAmount(reconciliationTaxDepartment.getOriginalInvoicesAmount().add(departmentSumUp.getAmount()));
                }

                // Payment amounts are matched by payment type plus custom payment id through
                // findOrCreatePayment.
                if (taxSumUp.getPayments() != null) {
                    for (final PaymentSumpUp paymentSumUp : taxSumUp.getPayments()) {
                        final ReconciliationTaxPayment reconciliationTaxPayment = findOrCreatePayment(reconciliationTax.getReconciliationTaxPayments(), paymentSumUp);
                        reconciliationTaxPayment.setOriginalInvoicesAmount(reconciliationTaxPayment.getOriginalInvoicesAmount().add(paymentSumUp.getAmount()));
                    }
                }
            }
        }

        // Receipts feed the most fields: the receipt total, a payment-category split, department
        // splits and payment-entry totals.
        if (sumUpReceipts != null && sumUpReceipts.getTaxes() != null) {
            for (final TaxSumUp taxSumUp : sumUpReceipts.getTaxes()) {

                reconciliation.setOriginalReceiptsAmount(reconciliation.getOriginalReceiptsAmount().add(taxSumUp.getAmount()));

                // With a direct printer model, the receipt's payments are sorted into six
                // reconciliation totals by kind. If a tax line is paid 8.00 cash and 4.00 card,
                // the cash amount gains 8.00 and the electronic amount gains 4.00.
                if (directPrinterModel) {
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalNotCashedAmount(), sum -> { reconciliation.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalDeferredReceiptsAmount(), sum -> { reconciliation.setOriginalDeferredReceiptsAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isDeferred(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalCashAmount(), sum -> { reconciliation.setOriginalCashAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isCashOrCheck(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalElectronicAmount(), sum -> { reconciliation.setOriginalElectronicAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isCardOrCollected(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalDiscountOnPaymentAmount(), sum -> { reconciliation.setOriginalDiscountOnPaymentAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isFidelityCard(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalTicketsAmount(), sum -> { reconciliation.setOriginalTicketsAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isTicket(payment.getPayment()), payment -> payment.getAmount());
                } else {
                    // Without a direct printer model, only the not-collected custom payments are
                    // added, and the other five totals stay as they were.
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalNotCashedAmount(), sum -> { reconciliation.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), payment -> payment.getAmount());
                }

                // The tax entry is found after the reconciliation-level totals, but either order
                // gives the same result because the two sets of fields are separate.
                final ReconciliationTax reconciliationTax = findOrCreateTax(reconciliationTaxes, taxSumUp);
                reconciliationTax.setOriginalReceiptsAmount(reconciliationTax.getOriginalReceiptsAmount().add(taxSumUp.getAmount()));

                // The same six categories are summed again at tax level from the same payments of
                // this TaxSumUp.
                if (directPrinterModel) {
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalNotCashedAmount(), sum -> { reconciliationTax.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalCashAmount(), sum -> { reconciliationTax.setOriginalCashAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isCashOrCheck(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalElectronicAmount(), sum -> { reconciliationTax.setOriginalElectronicAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isCardOrCollected(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalTicketsAmount(), sum -> { reconciliationTax.setOriginalTicketsAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isTicket(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalDeferredReceiptsAmount(), sum -> { reconciliationTax.setOriginalDeferredReceiptsAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isDeferred(payment.getPayment()), payment -> payment.getAmount());
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalDiscountOnPaymentAmount(), sum -> { reconciliationTax.setOriginalDiscountOnPaymentAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isFidelityCard(payment.getPayment()), payment -> payment.getAmount());
                } else {
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalNotCashedAmount(), sum -> { reconciliationTax.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), payment -> payment.getAmount());
                }

                // Unlike the other categories, receipts check the department list for null before
                // looping.
                if (taxSumUp.getDepartments() != null) {
                    for (final DepartmentSumpUp departmentSumUp : taxSumUp.getDepartments()) {
                        final ReconciliationTaxDepartment reconciliationTaxDepartment = findOrCreateDepartment(reconciliationTax.getReconciliationTaxDepartments(), departmentSumUp);
                        reconciliationTaxDepartment.setOriginalReceiptsAmount(reconciliationTaxDepartment.getOriginalReceiptsAmount().add(departmentSumUp.getAmount()));
                        if (directPrinterModel) {
                            // At department level, only the department shares inside the matching
                            // payments that carry this department's id are summed, not the whole
                            // payment amounts.
                            sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalNotCashedAmount(), sum -> { reconciliationTaxDepartment.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), departmentTotal -> departmentTotal.getAmount(), departmentSumUp.getDepartment().getId());
                            sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalCashAmount(), sum -> { reconciliationTaxDepartment.setOriginalCashAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isCashOrCheck(payment.getPayment()), departmentTotal -> departmentTotal.getAmount(), departmentSumUp.getDepartment().getId());
                            sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalElectronicAmount(), sum -> { reconciliationTaxDepartment.setOriginalElectronicAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isCardOrCollected(payment.getPayment()), departmentTotal -> departmentTotal.getAmount(), departmentSumUp.getDepartment().getId());
                            sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalTicketsAmount(), sum -> { reconciliationTaxDepartment.setOriginalTicketsAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isTicket(payment.getPayment()), departmentTotal -> departmentTotal.getAmount(), departmentSumUp.getDepartment().getId());
                            sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalDeferredReceiptsAmount(), sum -> { reconciliationTaxDepartment.setOriginalDeferredReceiptsAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isDeferred(payment.getPayment()), departmentTotal -> departmentTotal.getAmount(), departmentSumUp.getDepartment().getId());
                            sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalDiscountOnPaymentAmount(), sum -> { reconciliationTaxDepartment.setOriginalDiscountOnPaymentAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isFidelityCard(payment.getPayment()), departmentTotal -> departmentTotal.getAmount(), departmentSumUp.getDepartment().getId());
                        } else {
                            sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalNotCashedAmount(), sum -> { reconciliationTaxDepartment.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), departmentTotal -> departmentTotal.getAmount(), departmentSumUp.getDepartment().getId());
                        }
                    }
                }

                // Payment entries under the tax collect the gross receipt amount per payment key.
                if (taxSumUp.getPayments() != null) {
                    for (final PaymentSumpUp paymentSumUp : taxSumUp.getPayments()) {
                        final ReconciliationTaxPayment reconciliationTaxPayment = findOrCreatePayment(reconciliationTax.getReconciliationTaxPayments(), paymentSumUp);
                        reconciliationTaxPayment.setOriginalReceiptsAmount(reconciliationTaxPayment.getOriginalReceiptsAmount().add(paymentSumUp.getAmount()));
                    }
                }
            }
        }

        // Cancelled receipts add to the cancelled total. They also take back their not-collected
        // payments.
        if (sumUpReceiptsCanceled != null && sumUpReceiptsCanceled.getTaxes() != null) {
            for (final TaxSumUp taxSumUp : sumUpReceiptsCanceled.getTaxes()) {

                reconciliation.setOriginalReceiptsCanceledAmount(reconciliation.getOriginalReceiptsCanceledAmount().add(taxSumUp.getAmount()));

                // The negated amount lowers the not-cashed total. A total of 20.00 with a
                // cancelled receipt holding 5.00 not collected becomes 15.00. This happens at
                // reconciliation level for every printer model.
                sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliation.getOriginalNotCashedAmount(), sum -> { reconciliation.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), payment -> payment.getAmount().negate());

                final ReconciliationTax reconciliationTax = findOrCreateTax(reconciliationTaxes, taxSumUp);
                reconciliationTax.setOriginalReceiptsCanceledAmount(reconciliationTax.getOriginalReceiptsCanceledAmount().add(taxSumUp.getAmount()));
                // At tax and department level, the not-cashed reduction applies only with a direct
                // printer model.
                if (directPrinterModel) {
                    sumPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTax.getOriginalNotCashedAmount(), sum -> { reconciliationTax.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), payment -> payment.getAmount().negate());
                }

                for (final DepartmentSumpUp departmentSumUp : taxSumUp.getDepartments()) {
                    final ReconciliationTaxDepartment reconciliationTaxDepartment = findOrCreateDepartment(reconciliationTax.getReconciliationTaxDepartments(), departmentSumUp);
                    reconciliationTaxDepartment.setOriginalReceiptsCanceledAmount(reconciliationTaxDepartment.getOriginalReceiptsCanceledAmount().add(departmentSumUp.getAmount()));
                    if (directPrinterModel) {
                        sumDepartmentPaymentAmounts(taxSumUp.getPayments(), () -> reconciliationTaxDepartment.getOriginalNotCashedAmount(), sum -> { reconciliationTaxDepartment.setOriginalNotCashedAmount(sum); return Unit.INSTANCE; }, payment -> PaymentHelpersKt.isNotCollectedCustom(payment.getPayment()), departmentTotal -> departmentTotal.getAmount().negate(), departmentSumUp.getDepartment().getId());
                    }
                }

                // Payment entries record cancelled amounts as positive values in their own field
                // rather than subtracting from receipts.
                if (taxSumUp.getPayments() != null) {
                    for (final PaymentSumpUp paymentSumUp : taxSumUp.getPayments()) {
                        final ReconciliationTaxPayment reconciliationTaxPayment = findOrCreatePayment(reconciliationTax.getReconciliationTaxPayments(), paymentSumUp);
                        reconciliationTaxPayment.setOriginalReceiptsCanceledAmount(reconciliationTaxPayment.getOriginalReceiptsCanceledAmount().add(paymentSumUp.getAmount()));
                    }
                }
            }
        }

        // Credit note amounts are added as absolute values, so a tax amount of -12.50 adds 12.50
        // at every level. Payments are not broken down.
        if (sumUpCreditNotes != null && sumUpCreditNotes.getTaxes() != null) {
            for (final TaxSumUp taxSumUp : sumUpCreditNotes.getTaxes()) {

                reconciliation.setOriginalCreditNotesAmount(reconciliation.getOriginalCreditNotesAmount().add(taxSumUp.getAmount().abs()));

                final ReconciliationTax reconciliationTax = findOrCreateTax(reconciliationTaxes, taxSumUp);
                reconciliationTax.setOriginalCreditNotesAmount(reconciliationTax.getOriginalCreditNotesAmount().add(taxSumUp.getAmount().abs()));

                for (final DepartmentSumpUp departmentSumUp : taxSumUp.getDepartments()) {
                    final ReconciliationTaxDepartment reconciliationTaxDepartment = findOrCreateDepartment(reconciliationTax.getReconciliationTaxDepartments(), departmentSumUp);
                    reconciliationTaxDepartment.setOriginalCreditNotesAmount(reconciliationTaxDepartment.getOriginalCreditNotesAmount().add(departmentSumUp.getAmount().abs()));
                }
            }
        }

        // Bills add to the bill totals at reconciliation, tax, department and payment level, with
        // no payment-category split.
        if (sumUpBills != null && sumUpBills.getTaxes() != null) {
            for (final TaxSumUp taxSumUp : sumUpBills.getTaxes()) {

                reconciliation.setOriginalBillsAmount(reconciliation.getOriginalBillsAmount().add(taxSumUp.getAmount()));

                final ReconciliationTax reconciliationTax = findOrCreateTax(reconciliationTaxes, taxSumUp);
                reconciliationTax.setOriginalBillsAmount(reconciliationTax.getOriginalBillsAmount().add(taxSumUp.getAmount()));

                for (final DepartmentSumpUp departmentSumUp : taxSumUp.getDepartments()) {
                    final ReconciliationTaxDepartment reconciliationTaxDepartment = findOrCreateDepartment(reconciliationTax.getReconciliationTaxDepartments(), departmentSumUp);
                    reconciliationTaxDepartment.setOriginalBillsAmount(reconciliationTaxDepartment.getOriginalBillsAmount().add(departmentSumUp.getAmount()));
                }

                if (taxSumUp.getPayments() != null) {
                    for (final PaymentSumpUp paymentSumUp : taxSumUp.getPayments()) {
                        final ReconciliationTaxPayment reconciliationTaxPayment = findOrCreatePayment(reconciliationTax.getReconciliationTaxPayments(), paymentSumUp);
                        reconciliationTaxPayment.setOriginalBillsAmount(reconciliationTaxPayment.getOriginalBillsAmount().add(paymentSumUp.getAmount()));
                    }
                }
            }
        }

        // Cancelled bills go into their own cancelled fields at every level and do not reduce the
        // bill totals.
        if (sumUpBillsCanceled != null && sumUpBillsCanceled.getTaxes() != null) {
            for (final TaxSumUp taxSumUp : sumUpBillsCanceled.getTaxes()) {

                reconciliation.setOriginalBillsCanceledAmount(reconciliation.getOriginalBillsCanceledAmount().add(taxSumUp.getAmount()));

                final ReconciliationTax reconciliationTax = findOrCreateTax(reconciliationTaxes, taxSumUp);
                reconciliationTax.setOriginalBillsCanceledAmount(reconciliationTax.getOriginalBillsCanceledAmount().add(taxSumUp.getAmount()));

                for (final DepartmentSumpUp departmentSumUp : taxSumUp.getDepartments()) {
                    final ReconciliationTaxDepartment reconciliationTaxDepartment = findOrCreateDepartment(reconciliationTax.getReconciliationTaxDepartments(), departmentSumUp);
                    reconciliationTaxDepartment.setOriginalBillsCanceledAmount(reconciliationTaxDepartment.getOriginalBillsCanceledAmount().add(departmentSumUp.getAmount()));
                }

                if (taxSumUp.getPayments() != null) {
                    for (final PaymentSumpUp paymentSumUp : taxSumUp.getPayments()) {
                        final ReconciliationTaxPayment reconciliationTaxPayment = findOrCreatePayment(reconciliationTax.getReconciliationTaxPayments(), paymentSumUp);
                        reconciliationTaxPayment.setOriginalBillsCanceledAmount(reconciliationTaxPayment.getOriginalBillsCanceledAmount().add(paymentSumUp.getAmount()));
                    }
                }
            }
        }

        // Cancelled invoices are handled the same way, in the cancelled-invoice fields, leaving
        // the invoice totals unchanged.
        if (sumUpInvoicesCanceled != null && sumUpInvoicesCanceled.getTaxes() != null) {
            for (final TaxSumUp taxSumUp : sumUpInvoicesCanceled.getTaxes()) {

                reconciliation.setOriginalInvoicesCanceledAmount(reconciliation.getOriginalInvoicesCanceledAmount().add(taxSumUp.getAmount()));

                final ReconciliationTax reconciliationTax = findOrCreateTax(reconciliationTaxes, taxSumUp);
                reconciliationTax.setOriginalInvoicesCanceledAmount(reconciliationTax.getOriginalInvoicesCanceledAmount().add(taxSumUp.getAmount()));

                for (final DepartmentSumpUp departmentSumUp : taxSumUp.getDepartments()) {
                    final ReconciliationTaxDepartment reconciliationTaxDepartment = findOrCreateDepartment(reconciliationTax.getReconciliationTaxDepartments(), departmentSumUp);
                    reconciliationTaxDepartment.setOriginalInvoicesCanceledAmount(reconciliationTaxDepartment.getOriginalInvoicesCanceledAmount().add(departmentSumUp.getAmount()));
                }

                if (taxSumUp.getPayments() != null) {
                    for (final PaymentSumpUp paymentSumUp : taxSumUp.getPayments()) {
                        final ReconciliationTaxPayment reconciliationTaxPayment = findOrCreatePayment(reconciliationTax.getReconciliationTaxPayments(), paymentSumUp);
                        reconciliationTaxPayment.setOriginalInvoicesCanceledAmount(reconciliationTaxPayment.getOriginalInvoicesCanceledAmount().add(paymentSumUp.getAmount()));
                    }
                }
            }
        }
    }

    /**
     * Returns a pair of the reconciliation, or null, and a status code. It returns (null, 1) for a
     * demo activation and (null, 4) when no printer is set or its driver cannot be created. A
     * printer error while printing returns (reconciliation, the error's code). Success returns
     * (reconciliation, null). Only on success is the reconciliation saved and the closure date
     * advanced.
     */
    public static Pair closeReconciliation(
            final Application context,
            final User user
    ) throws ServiceException, SyncServiceException {
        // A demo activation ends here, before any printer, document or database access.
        if (StorageHandle.getInstance().getActivation().getDemo()) {
            return Pair.create(null, 1);
        }

        final DocumentSettings receiptDocumentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();

        // A missing printer id and a failed driver creation both give code 4.
        if (receiptDocumentSettings.getIdPrinter() == null) {
            return Pair.create(null, 4);
        }

        PrinterDriver printerDriver = null;
        try {
            printerDriver = ReceiptPrinting.createPrinterDriver(context, receiptDocumentSettings.getIdPrinter());
        } catch (PrinterException e) {
            return Pair.create(null, 4);
        }

        final ChiusuraImpl chiusura = new ChiusuraImpl();
        final Date dateFrom;
        final Date dateTo;

        final ReconciliationImpl reconciliation;
        // The printer kind decides the start of the period and whether credit notes also count as
        // receipts.
        if (printerDriver.isFiscalPrinter()) {
            // On a fiscal printer with no stored closure date, dateFrom is null.
            // buildReconciliation then returns only the numbered skeleton without document totals.
            Chiusura chiusuraTemp = StorageHandle.getInstance().loadNonFiscalClosure();
            dateFrom = chiusuraTemp != null ? chiusuraTemp.getUltimaChiusura() : null;
            dateTo = new Date();

            // The new closure time is the same instant as dateTo. It is written to storage only
            // after the reconciliation is saved.
            chiusura.setUltimaChiusura(dateTo);
            reconciliation = buildReconciliation(context, dateFrom, dateTo, true);
        } else {
            Chiusura chiusuraTemp = StorageHandle.getInstance().loadNonFiscalClosure();
            // A stored closure object is required here, though its date may be null. With no date,
            // the period starts at the current moment moved to the year 2000, so every document
            // since then is included.
            if (chiusuraTemp.getUltimaChiusura() == null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.set(Calendar.YEAR, 2000);
                dateFrom = cal.getTime();
            } else {
                dateFrom = chiusuraTemp.getUltimaChiusura();
            }

            dateTo = new Date();
            chiusura.setUltimaChiusura(dateTo);
            // Null leaves credit notes out of the receipt count on non-fiscal printers.
            reconciliation = buildReconciliation(context, dateFrom, dateTo, null);
        }

        PrinterReconciliationResponse reconciliationResponse = null;
        try {
            // A printXZReport setting that is exactly TRUE prints the reconciliation itself. Null
            // or false prints a copy.
            if (Boolean.TRUE.equals(StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintXZReport())) {
                reconciliationResponse = printerDriver.printReconciliation(reconciliation);
            } else {
                reconciliationResponse = printerDriver.printReconciliationCopy(reconciliation);
            }

            // A number or serial number reported by the printer replaces the one worked out from
            // the latest stored reconciliation.
            if (reconciliationResponse != null) {
                if (reconciliationResponse.getReconciliationNumber() != null)
                    reconciliation.setNumber(reconciliationResponse.getReconciliationNumber().longValue());
            }

            if (reconciliationResponse != null && reconciliationResponse.getSerialNumber() != null) {
                reconciliation.setSerialNumber(reconciliationResponse.getSerialNumber());
            }


            // The report's final figures start as copies of the computed originals. Only the
            // cancelled receipt amount and count get defaults, ZERO and 0, when null.
            reconciliation.setReceiptsCanceledAmount(reconciliation.getOriginalReceiptsCanceledAmount() != null ? reconciliation.getOriginalReceiptsCanceledAmount() : ZERO);
            reconciliation.setReceiptsCanceledCount(reconciliation.getOriginalReceiptsCanceledCount() != null ? reconciliation.getOriginalReceiptsCanceledCount() : Integer.valueOf(0));
            reconciliation.setCreditNotesAmount(reconciliation.getOriginalCreditNotesAmount());
            reconciliation.setCreditNotesCount(reconciliation.getOriginalCreditNotesCount());
            reconciliation.setInvoicesAmount(reconciliation.getOriginalInvoicesAmount());
            reconciliation.setInvoicesCount(reconciliation.getOriginalInvoicesCount());
            reconciliation.setFirstInvoice(reconciliation.getOriginalFirstInvoice());
            reconciliation.setLastInvoice(reconciliation.getOriginalLastInvoice());
            reconciliation.setNotCashedAmount(reconciliation.getOriginalNotCashedAmount());
            reconciliation.setReceiptsAmount(reconciliation.getOriginalReceiptsAmount());
            reconciliation.setReceiptsCount(reconciliation.getOriginalReceiptsCount());
            reconciliation.setDeferredReceiptsAmount(reconciliation.getOriginalDeferredReceiptsAmount());
            reconciliation.setCashAmount(reconciliation.getOriginalCashAmount());
            reconciliation.setElectronicAmount(reconciliation.getOriginalElectronicAmount());
            reconciliation.setDiscountOnPaymentAmount(reconciliation.getOriginalDiscountOnPaymentAmount());
            reconciliation.setTicketsAmount(reconciliation.getOriginalTicketsAmount());
            reconciliation.setTicketsCount(reconciliation.getOriginalTicketsCount());

            // The closing user replaces the operator recorded when the report was built, and the
            // id follows it, null for a null user.
            reconciliation.setUserApp(user);
            reconciliation.setIdUserApp(user != null ? user.getId() : null);


            // The same original-to-final copy is made for every tax entry and each of its
            // departments. Payment entries copy only their receipt amount.
            if (reconciliation.getReconciliationTaxes() != null) {
                for (final ReconciliationTax tax : reconciliation.getReconciliationTaxes()) {
                    tax.setReceiptsCanceledAmount(tax.getOriginalReceiptsCanceledAmount());
                    tax.setNotCashedAmount(tax.getOriginalNotCashedAmount());
                    tax.setCreditNotesAmount(tax.getOriginalCreditNotesAmount());
                    tax.setInvoicesAmount(tax.getOriginalInvoicesAmount());
                    tax.setReceiptsAmount(tax.getOriginalReceiptsAmount());
                    tax.setDeferredReceiptsAmount(tax.getOriginalDeferredReceiptsAmount());
                    tax.setCashAmount(tax.getOriginalCashAmount());
                    tax.setElectronicAmount(tax.getOriginalElectronicAmount());
                    tax.setDiscountOnPaymentAmount(tax.getOriginalDiscountOnPaymentAmount());
                    tax.setTicketsAmount(tax.getOriginalTicketsAmount());
                    tax.setPendingGoodsAmount(tax.getOriginalPendingGoodsAmount());
                    tax.setNotCashedServicesAmount(tax.getOriginalNotCashedServicesAmount());
                    tax.setNotCashedGiftsAmount(tax.getOriginalNotCashedGiftsAmount());

                    for (final ReconciliationTaxDepartment department : tax.getReconciliationTaxDepartments()) {
                        department.setReceiptsCanceledAmount(department.getOriginalReceiptsCanceledAmount());
                        department.setNotCashedAmount(department.getOriginalNotCashedAmount());
                        department.setCreditNotesAmount(department.getOriginalCreditNotesAmount());
                        department.setInvoicesAmount(department.getOriginalInvoicesAmount());
                        department.setReceiptsAmount(department.getOriginalReceiptsAmount());
                        department.setDeferredReceiptsAmount(department.getOriginalDeferredReceiptsAmount());
                        department.setCashAmount(department.getOriginalCashAmount());
                        department.setElectronicAmount(department.getOriginalElectronicAmount());
                        department.setDiscountOnPaymentAmount(department.getOriginalDiscountOnPaymentAmount());
                        department.setTicketsAmount(department.getOriginalTicketsAmount());
                    }

                    for (final ReconciliationTaxPayment payment : tax.getReconciliationTaxPayments()) {
                        payment.setReceiptsAmount(payment.getOriginalReceiptsAmount());
                    }
                }
            }

            // The save runs in one transaction. endTransaction commits only if
            // setTransactionSuccessful was reached, so a failing save leaves no partial rows. The
            // database is released in either case.
            final SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            db.beginTransaction();
            try {
                saveReconciliation(reconciliation, db);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                SharedDatabase.getInstance().release();
            }

            final StorageHandle handle = StorageHandle.getInstance();
            // The new closure date is stored as JSON in a private app file. A failed write is
            // ignored, so the next closing would start again from the previous date.
            try (FileOutputStream stream = handle.context.openFileOutput("chiusura_non_fiscale", Context.MODE_PRIVATE)) {
                stream.write(JSONSerializer.getInstance().getJSON(chiusura).toString().getBytes("UTF-8"));
            } catch (JSONSerializerException | IOException e) {
            }
        } catch (PrinterException e) {
            // Any PrinterException raised in this block returns the built reconciliation with the
            // printer's error code. Printing comes first, so a printing failure skips both saving
            // and the closure file.
            return Pair.create(reconciliation, e.errorCode);
        }

        return Pair.create(reconciliation, null);
    }

    /**
     * Looks up the tax entry by tax id, where compareTo equal to zero means the same id. Entries
     * without a tax or tax id never match. A missing entry is created with zero amounts, an empty
     * department list and a full payment set. It is appended to the list, so the next call for the
     * same tax finds it. taxSumUp must carry a tax.
     */
    public static ReconciliationTax findOrCreateTax(final List<ReconciliationTax> reconciliationTaxes, final TaxSumUp taxSumUp) {
        return reconciliationTaxes.stream().filter(item -> item.getTax() != null && item.getTax().getId() != null && item.getTax().getId().compareTo(taxSumUp.getTax().getId()) == 0).findFirst().orElseGet(() -> {
                    final String idReconciliationTax = LicenseUtils.randomUuid();
                    final ReconciliationTaxImpl taxImpl = new ReconciliationTaxImpl();
                    taxImpl.setId(idReconciliationTax);
                    taxImpl.setTax(taxSumUp.getTax());
                    taxImpl.setIdTax(taxSumUp.getTax().getId());

                    taxImpl.setOriginalInvoicesAmount(ZERO);
                    taxImpl.setOriginalReceiptsAmount(ZERO);
                    taxImpl.setOriginalNotCashedAmount(ZERO);
                    taxImpl.setOriginalReceiptsCanceledAmount(ZERO);
                    taxImpl.setOriginalCreditNotesAmount(ZERO);
                    taxImpl.setOriginalDeferredReceiptsAmount(ZERO);
                    taxImpl.setOriginalCashAmount(ZERO);
                    taxImpl.setOriginalElectronicAmount(ZERO);
                    taxImpl.setOriginalDiscountOnPaymentAmount(ZERO);
                    taxImpl.setOriginalTicketsAmount(ZERO);
                    taxImpl.setOriginalBillsAmount(ZERO);
                    taxImpl.setOriginalBillsCanceledAmount(ZERO);
                    taxImpl.setOriginalInvoicesCanceledAmount(ZERO);

                    // A LinkedList is used so that findOrCreateDepartment can append to it later.
                    taxImpl.setReconciliationTaxDepartments(new LinkedList<>());
                    taxImpl.setReconciliationTaxPayments(createTaxPayments(idReconciliationTax));

                    reconciliationTaxes.add(taxImpl);
                    return taxImpl;
                }
        );
    }

    /**
     * Finds the department entry by department id, skipping null entries and entries without an
     * id. A missing entry is created with zero amounts and appended. It gets no id or parent link
     * until saveReconciliation assigns them.
     */
    public static ReconciliationTaxDepartment findOrCreateDepartment(final List<ReconciliationTaxDepartment> reconciliationTaxDepartments, final DepartmentSumpUp departmentSumUp) {
        return reconciliationTaxDepartments.stream().filter(item -> item != null && item.getDepartment() != null && item.getDepartment().getId() != null && item.getDepartment().getId().compareTo(departmentSumUp.getDepartment().getId()) == 0).findFirst().orElseGet(() -> {
                    final ReconciliationTaxDepartmentImpl department = new ReconciliationTaxDepartmentImpl();
                    department.setIdDepartment(departmentSumUp.getDepartment().getId());
                    department.setDepartment(departmentSumUp.getDepartment());

                    department.setOriginalInvoicesAmount(ZERO);
                    department.setOriginalReceiptsAmount(ZERO);
                    department.setOriginalNotCashedAmount(ZERO);
                    department.setOriginalReceiptsCanceledAmount(ZERO);
                    department.setOriginalCreditNotesAmount(ZERO);
                    department.setOriginalDeferredReceiptsAmount(ZERO);
                    department.setOriginalCashAmount(ZERO);
                    department.setOriginalElectronicAmount(ZERO);
                    department.setOriginalDiscountOnPaymentAmount(ZERO);
                    department.setOriginalTicketsAmount(ZERO);
                    department.setOriginalBillsAmount(ZERO);
                    department.setOriginalBillsCanceledAmount(ZERO);
                    department.setOriginalInvoicesCanceledAmount(ZERO);

                    reconciliationTaxDepartments.add(department);
                    return department;
                }
        );
    }

    /**
     * Matches on a key made of the payment type's string form followed by the custom payment id,
     * or nothing when there is none, and compares it with buildPaymentKey of the sum-up. A missing
     * entry copies the payment's type and custom payment, starts its six amounts at zero and is
     * appended.
     */
    public static ReconciliationTaxPayment findOrCreatePayment(final List<ReconciliationTaxPayment> reconciliationTaxPayments, final PaymentSumpUp paymentSumUp) {
        return reconciliationTaxPayments.stream().filter(item -> item != null && (item.getPaymentType() + (item.getIdCustomPayment() == null ? "" : item.getIdCustomPayment())).equals(PaymentUtilsKt.buildPaymentKey(paymentSumUp))).findFirst().orElseGet(() -> {
                    final ReconciliationTaxPaymentImpl payment = new ReconciliationTaxPaymentImpl();
                    payment.setPaymentType(paymentSumUp.getPayment().getPaymentType());
                    payment.setIdCustomPayment(paymentSumUp.getPayment().getIdCustomPayment());
                    payment.setCustomPayment(paymentSumUp.getPayment().getCustomPayment());

                    payment.setOriginalReceiptsAmount(ZERO);
                    payment.setOriginalReceiptsCanceledAmount(ZERO);
                    payment.setOriginalBillsAmount(ZERO);
                    payment.setOriginalBillsCanceledAmount(ZERO);
                    payment.setOriginalInvoicesCanceledAmount(ZERO);
                    payment.setOriginalInvoicesAmount(ZERO);

                    reconciliationTaxPayments.add(payment);
                    return payment;
                }
        );
    }

    /**
     * Builds one zeroed payment entry for every PaymentType except CUSTOM, in enum order. It then
     * adds one CUSTOM entry for each live custom payment that is not a payment gateway, sorted by
     * description. Every entry gets a fresh UUID and the given tax id as parent.
     */
    public static List<ReconciliationTaxPayment> createTaxPayments(final String idReconciliationTax) {
        final SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        final CustomPaymentFilterImpl filterCustom = new CustomPaymentFilterImpl();
        filterCustom.paymentGateway = Boolean.FALSE;
        filterCustom.mLive = Boolean.TRUE;
        // The custom payment query is awaited with blockingGet while the shared database is held,
        // and the database is released right after.
        final QueryResult result = (QueryResult) CustomPaymentManager.findPayments(db, filterCustom, null, null, null).blockingGet();
        SharedDatabase.getInstance().release();

        // CUSTOM is left out here because custom payments get one entry each below, told apart by
        // idCustomPayment.
        final List<ReconciliationTaxPayment> reconciliationTaxPaymentsFiscal = Stream.of(PaymentType.values()).filter(e -> e != PaymentType.CUSTOM).map(item -> {
            final ReconciliationTaxPaymentImpl reconciliationTaxPayment = new ReconciliationTaxPaymentImpl();
            reconciliationTaxPayment.setId(LicenseUtils.randomUuid());
            reconciliationTaxPayment.setIdReconciliationTax(idReconciliationTax);
            reconciliationTaxPayment.setPaymentType(item);
            reconciliationTaxPayment.setOriginalReceiptsAmount(ZERO);
            reconciliationTaxPayment.setOriginalReceiptsCanceledAmount(ZERO);
            reconciliationTaxPayment.setOriginalBillsAmount(ZERO);
            reconciliationTaxPayment.setOriginalBillsCanceledAmount(ZERO);
            reconciliationTaxPayment.setOriginalInvoicesCanceledAmount(ZERO);
            reconciliationTaxPayment.setOriginalInvoicesAmount(ZERO);
            return (ReconciliationTaxPayment) reconciliationTaxPayment;
        }).collect(Collectors.toList());

        final List<ReconciliationTaxPayment> reconciliationTaxes = new ArrayList<>();
        reconciliationTaxes.addAll(reconciliationTaxPaymentsFiscal);

        final Collection<CustomPayment> customPayments = (Collection<CustomPayment>) result.getRecords();
        if (customPayments != null) {
            for (final CustomPayment item : CollectionsKt.sortedWith(customPayments, new Comparator<CustomPayment>() {

                @Override
                public int compare(CustomPayment o1, CustomPayment o2) {
                    return ComparisonsKt.compareValues(o1.getDescription(), o2.getDescription());
                }

            })) {
                final ReconciliationTaxPaymentImpl reconciliationTaxPayment = new ReconciliationTaxPaymentImpl();
                reconciliationTaxPayment.setId(LicenseUtils.randomUuid());
                reconciliationTaxPayment.setIdReconciliationTax(idReconciliationTax);
                reconciliationTaxPayment.setPaymentType(PaymentType.CUSTOM);
                reconciliationTaxPayment.setOriginalReceiptsAmount(ZERO);
                reconciliationTaxPayment.setOriginalReceiptsCanceledAmount(ZERO);
                reconciliationTaxPayment.setOriginalBillsAmount(ZERO);
                reconciliationTaxPayment.setOriginalBillsCanceledAmount(ZERO);
                reconciliationTaxPayment.setOriginalInvoicesCanceledAmount(ZERO);
                reconciliationTaxPayment.setOriginalInvoicesAmount(ZERO);

                reconciliationTaxPayment.setIdCustomPayment(item.getId());
                reconciliationTaxPayment.setCustomPayment(item);

                reconciliationTaxes.add(reconciliationTaxPayment);
            }
        }

        // The built-in entries always come before the custom ones in the returned list.
        return CollectionsKt.toList(reconciliationTaxes);
    }

    /**
     * Adds to the current value the sum of totalAmountGetter over the payments that match the
     * predicate, then stores it with the setter. If the current value is 10.00 and the matching
     * payments give 5.00 and 3.00, 18.00 is stored. A null payment list or no matches adds ZERO.
     */
    public static void sumPaymentAmounts(final List<PaymentSumpUp> paymentsSumUp, final Function0<BigDecimal> amountGetter, final Function1<BigDecimal, Unit> amountSetter, final Function1<PaymentSumpUp, Boolean> predicate, final Function1<PaymentSumpUp, BigDecimal> totalAmountGetter) {
        amountSetter.invoke(amountGetter.invoke().add((paymentsSumUp != null ? paymentsSumUp.stream().filter(e -> predicate.invoke(e)).map(e -> totalAmountGetter.invoke(e)).reduce(ZERO, BigDecimal::add) : ZERO)));
    }

    /**
     * Sums department shares rather than whole payments. It keeps payments that match the
     * predicate, flattens their department lists, keeps the parts whose department id equals
     * idDepartment and adds their amounts to the current value. Objects.equals makes two null ids
     * match.
     */
    public static void sumDepartmentPaymentAmounts(
            final List<PaymentSumpUp> paymentsSumUp,
            final Function0<BigDecimal> amountGetter,
            final Function1<BigDecimal, Unit> amountSetter,
            final Function1<PaymentSumpUp, Boolean> predicate,
            final Function1<DepartmentSumpUp, BigDecimal> totalAmountGetter,
            final String idDepartment) {
        amountSetter.invoke(amountGetter.invoke().add((paymentsSumUp != null ?
                paymentsSumUp
                        .stream()
                        .filter(e -> predicate.invoke(e))
                        .map(e -> e.getDepartments())
                        .flatMap(List::stream)
                        .filter(e -> Objects.equals(e.getDepartment().getId(), idDepartment))
                        .map(e -> totalAmountGetter.invoke(e))
                        .reduce(ZERO, BigDecimal::add)
                : ZERO)));
    }

    /**
     * Reads reconciliations while holding the shared database, which is released in finally. A
     * ServiceException from storage is rethrown as a SyncServiceException.
     */
    public static PagedResult queryReconciliations(final ReconciliationFilterImpl filter, final FieldSelection fields, final SortOrder order, final Integer offset, final Integer limit) throws SyncServiceException {
        final SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            return ReconciliationStorage.queryReconciliations(db, offset, limit, order, fields, filter);
        } catch (ServiceException e) {
            throw new SyncServiceException("application exception", e);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * Prepares the reconciliation and its children for storage, then writes them through
     * ReconciliationStorage on the caller's database. Missing ids get UUIDs and child rows are
     * linked to parent ids. All clocks come from one reading. A ServiceException becomes a
     * SyncServiceException.
     */
    public static void saveReconciliation(ReconciliationImpl reconciliation, SQLiteDatabase db) throws SyncServiceException {
        // The clock is read once, so the reconciliation and every workshift row updated below
        // share the same value.
        final Long clock = ClockManager.getInstance().getClock();
        try {
            if (reconciliation.getId() == null) reconciliation.setId(LicenseUtils.randomUuid());
            reconciliation.setIdSalesAccount(reconciliation.getSalesAccount() != null ? reconciliation.getSalesAccount().getId() : null);
            // Workshift clocks are updated before the reconciliation's own clock is set.
            // updateWorkShiftClocks treats a null clock as a reconciliation that was never saved,
            // and setting the clock first would hide that. Reconciliations of type WORKSHIFT skip
            // this step.
            if (ReconciliationType.WORKSHIFT != reconciliation.getReconciliationType())
                updateWorkShiftClocks(db, clock, reconciliation);
            reconciliation.setClock(clock);
            reconciliation.setLastUpdate(new java.util.Date());
            // A reconciliation with no live flag is saved as live, while an explicit FALSE is
            // kept.
            reconciliation.setLive(reconciliation.getLive() != null ? reconciliation.getLive() : Boolean.TRUE);
            reconciliation.setIdUserApp(reconciliation.getUserApp() != null ? reconciliation.getUserApp().getId() : null);
            // Only the first tax entry for each idTax gets an id and links here. Later duplicates
            // stay on the reconciliation unchanged.
            final HashSet<String> taxIds = new HashSet<>();
            final List<ReconciliationTax> distinctTaxes = new ArrayList<>();
            for (final ReconciliationTax tax : reconciliation.getReconciliationTaxes()) {
                if (taxIds.add(tax.getIdTax())) {
                    distinctTaxes.add(tax);
                }
            }
            for (final ReconciliationTax tax : distinctTaxes) {
                if (tax.getId() == null) tax.setId(LicenseUtils.randomUuid());
                tax.setIdReconciliation(reconciliation.getId());
                if (tax.getReconciliationTaxDepartments() != null) {
                    for (final ReconciliationTaxDepartment department : tax.getReconciliationTaxDepartments()) {
                        if (department.getId() == null) department.setId(LicenseUtils.randomUuid());
                        department.setIdReconciliationTax(tax.getId());
                    }
                }

                if (tax.getReconciliationTaxPayments() != null) {
                    for (final ReconciliationTaxPayment payment : tax.getReconciliationTaxPayments()) {
                        if (payment.getId() == null) payment.setId(LicenseUtils.randomUuid());
                        payment.setIdReconciliationTax(tax.getId());
                    }
                }
            }

            // Storage receives the whole reconciliation after ids and links have been filled in.
            ReconciliationStorage.INSTANCE.saveReconciliation(reconciliation, db);
        } catch (ServiceException e) {
            throw new SyncServiceException("application exception", e);
        }
    }

    /**
     * Links workshifts to this reconciliation and stamps them with the given clock. It runs only
     * for a reconciliation never saved (null clock) or one whose clock is newer than the synced
     * history clock. A workshift's movements, reconciliations and bills are re-clocked only when
     * the workshift is new, or has no row already synced up to the history clock.
     */
    public static void updateWorkShiftClocks(SQLiteDatabase db, long clock, ReconciliationImpl reconciliation) throws ServiceException {
        final boolean isCloneReconciliation = reconciliation.getClock() == null;
        // A stored clock of 150 with a synced history clock of 100 must be updated, while a clock
        // of 80 is left as it is.
        final boolean isReconciliationMustBeClockUpdated = reconciliation.getClock() == null || reconciliation.getClock() > ClockManager.getInstance().getClockInfo().getSyncedHistoryClock();

        final String idReconciliation = reconciliation.getId();
        if (isCloneReconciliation || isReconciliationMustBeClockUpdated) {

            final WorkShiftFilterImpl workShiftFilter = new WorkShiftFilterImpl();
            // A reconciliation never saved takes all live workshifts. A saved one takes only the
            // workshifts already linked to its id.
            if (isCloneReconciliation) {
                workShiftFilter.live = Boolean.TRUE;
            } else {
                // A saved reconciliation takes the workshifts linked to it.
                workShiftFilter.idReconciliation = new String[]{idReconciliation};
            }

            final Collection records = new androidx.navigation.DaoLoader(new WorkShiftSqliteDao(db)).findWorkShifts(null, null, null, null, workShiftFilter).getRecords();
            final List<WorkShift> workshifts;
            if (records != null) {
                workshifts = new ArrayList<>();
                for (final WorkShift workShift : (Collection<WorkShift>) records) {
                    // Filling in the missing link in memory keeps these objects in line with the
                    // idReconciliation the update below writes to every selected workshift.
                    if (workShift.getIdReconciliation() == null) {
                        workShift.setIdReconciliation(idReconciliation);
                    }
                    workshifts.add(workShift);
                }
            } else {
                workshifts = CollectionsKt.emptyList();
            }

            // One placeholder is added per workshift. Two workshifts give "WHERE id IN (?, ?)",
            // bound to the time, the clock, the reconciliation id and then the two workshift ids.
            final StringBuilder placeholders = new StringBuilder();
            final List<Object> bindArgs = new ArrayList<>();
            // lastUpdate is written as whole seconds since the epoch, as a string. A time of
            // 1700000000123 ms gives "1700000000".
            bindArgs.add(String.valueOf(new Date().getTime() / 1000));
            bindArgs.add(clock);
            bindArgs.add(idReconciliation);
            for (final WorkShift workShift : workshifts) {
                if (placeholders.length() > 0) {
                    placeholders.append(", ");
                }
                placeholders.append('?');
                bindArgs.add(workShift.getId());
            }
            db.execSQL("UPDATE table_work_shift SET lastUpdate = ?, clock = ?, idReconciliation = ? WHERE id IN (" + placeholders + ")", bindArgs.toArray());

            for (final WorkShift workShift : workshifts) {
                final Long syncedHistoryClock = ClockManager.getInstance().getClockInfo().getSyncedHistoryClock();
                final boolean isNewWorkShift = workShift.getClock() == null;
                // A workshift keeps its clock once any of its rows was synced up to the history clock
                boolean isWorkShiftMustBeClockUpdated = false;
                // A workshift with a synced history clock of 100 and its own clock of 120 is a
                // candidate. If any movement, reconciliation or bill of that workshift already has
                // a clock of 100 or lower, the counting loop clears the flag and its clock stays.
                if (workShift.getClock() == null || workShift.getClock() > syncedHistoryClock) {
                    final long syncedClock = syncedHistoryClock;
                    isWorkShiftMustBeClockUpdated = true;
                    for (final String table : new String[]{"table_cash_flow_movement", "reconciliation", "bill"}) {
                        // Each count runs on the idWorkshift column of one table, with the
                        // workshift id bound as a parameter. The first table with a match stops
                        // the search.
                        final Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE idWorkshift = ? AND clock <= " + syncedClock, new String[]{workShift.getId()});
                        cursor.moveToFirst();
                        final int count = cursor.getInt(0);
                        cursor.close();
                        if (count > 0) {
                            isWorkShiftMustBeClockUpdated = false;
                            break;
                        }
                    }
                }

                final String idWorkShift = workShift.getId();
                // A workshift with no clock is always re-clocked, even when synced rows exist,
                // because isNewWorkShift does not depend on the count.
                if (isNewWorkShift || isWorkShiftMustBeClockUpdated) {
                    db.execSQL("UPDATE table_cash_flow_movement SET clock = ?, lastUpdate = ? WHERE idWorkshift = ?",
                            new Object[]{clock, String.valueOf(new Date().getTime() / 1000), idWorkShift});
                    db.execSQL("UPDATE reconciliation SET clock = ?, lastUpdate = ? WHERE idWorkshift = ?",
                            new Object[]{clock, String.valueOf(new Date().getTime() / 1000), idWorkShift});
                    final FieldSelection fields = new FieldSelection();
                    fields.put("clock", Boolean.TRUE);
                    fields.put("id", Boolean.TRUE);
                    fields.put("documentConnections", Boolean.TRUE);
                    // Only the clock, id and document connections of the workshift's bills are
                    // loaded, which is what syncBillClock receives.
                    final BillFilter billFilter = new BillFilterImpl().setIdWorkShift(new String[]{idWorkShift});
                    final Collection bills = StorageHandle.getInstance().queryBills(billFilter, fields).getRecords();
                    if (bills != null) {
                        for (final Bill bill : (Collection<Bill>) bills) {
                            // Each bill gets its own empty list in this call.
                            BillClockSyncer.syncBillClock(db, clock, bill, new ArrayList<>());
                        }
                    }
                }
            }
        }
    }
}
