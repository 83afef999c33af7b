/*
 * Checks a bill against printer settings and fiscal rules before printing, and throws a
 * PrinterException with a specific code at the first rule that is broken. Three static checks
 * cover department-to-printer mappings, payment-to-printer mappings, and goods mixed with services
 * under voucher or uncollected payments. The onBillPrinted hook runs a longer chain of checks, but
 * only for direct printer models. The checks share no state and each one rereads the bill, so the
 * order of checks in onBillPrinted decides which code a bill that breaks several rules gets.
 */
package app.printer2;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.items.entity.enumeration.TaxNatureCode;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.bill.BillTotals;
import app.bill.CrashReporter;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;
import app.printer.datecs.DatecsPrinter;
import app.sales.support.PaymentHelpersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Abstract base that the shared bill checks hang on; its text, reset and cut overrides have empty
 * bodies, and it reports itself fiscal unless it is a DatecsPrinter.
 */
public abstract class BillValidatingPrinter extends ReceiptPrinter {
    /**
     * Every non-subtotal item whose department has an id must find that id as a key in the
     * setting's department-printer map. A null bill, a null item list or an empty item list passes
     * without printerSetting being read. Once there are items, printerSetting and its map must be
     * non-null. Example: items in departments with ids A and B against a map holding only A throw
     * DEPARTMENT_MAPPING_MISSING when the loop reaches the B item.
     */
    public static void validateDepartments(Bill bill, PrinterSettingImpl printerSetting) throws PrinterException {
        if (bill != null && bill.getItems() != null && !bill.getItems().isEmpty()) {
            Map<String, DepartmentPrinterMap> departmentPrinterMaps = printerSetting.getDepartmentPrinterMap();
            for (BillItem item : bill.getItems()) {
                // Subtotal lines are never checked. Items with no department, or with a department
                // whose id is null, are skipped too.
                if (!item.getSubtotal() && item.getDepartment() != null && item.getDepartment().getId() != null) {
                    if (!departmentPrinterMaps.containsKey(item.getDepartment().getId())) {
                        throw new PrinterException(PrinterException.DEPARTMENT_MAPPING_MISSING);
                    }
                }
            }
        }
    }

    /**
     * Each payment that is not a fidelity card must match an entry of the setting's
     * payment-printer list through PaymentUtilsKt.findMatchingPrinterMap, otherwise
     * PAYMENT_MAPPING_MISSING is thrown. A null bill or a null payment list passes. A bill paid
     * only by fidelity card passes even with no list at all.
     */
    public static void validatePaymentPrinters(Bill bill, PrinterSettingImpl printerSetting, boolean allowFiscalPaymentsWithoutMapping) throws PrinterException {
        if (bill != null && bill.getPayments() != null) {
            List<DaltaVel> paymentPrinterMaps = printerSetting.getDaltaVel();
            for (Payment payment : bill.getPayments()) {
                // Payment types are compared by their string form, and a payment whose type is
                // null throws NullPointerException at this line.
                if (!payment.getPaymentType().toString().equals(PaymentType.FIDELITYCARD.toString())) {
                    // The list is null-checked only after a non-fidelity payment is found, so a
                    // null list fails with Kotlin's null-check exception rather than with
                    // PAYMENT_MAPPING_MISSING.
                    Intrinsics.checkNotNull(paymentPrinterMaps);
                    if (PaymentUtilsKt.findMatchingPrinterMap(paymentPrinterMaps, payment) == null) {
                        if (allowFiscalPaymentsWithoutMapping) {
                            if (PaymentUtilsKt.findMatchingPrinterMap(paymentPrinterMaps, payment) == null) {
                                throw new PrinterException(PrinterException.PAYMENT_MAPPING_MISSING);
                            }
                            continue;
                        }
                        if (!payment.getPaymentType().toString().equals(PaymentType.FIDELITYCARD.toString())
                                && PaymentUtilsKt.findMatchingPrinterMap(paymentPrinterMaps, payment) == null) {
                            throw new PrinterException(PrinterException.PAYMENT_MAPPING_MISSING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects a bill that holds both a services item and a goods item when any payment is of a
     * voucher or uncollected kind, and throws NOT_CASHED_MIXED_GOODS_AND_SERVICES. Four early-exit
     * scans set the flags: a payment accepted by isVoucherOrUncollectedServices, a payment
     * accepted by isVoucherGoodsOrUncollected, an item whose department sells SERVICES, and an
     * item whose department sells GOODS. A null payment list skips every check, and a null item
     * list leaves both item flags false.
     */
    public static void validateServiceAndGoodsPayments(Bill bill) throws PrinterException {
        // bill must be non-null; Kotlin's parameter check throws before any field of it is read.
        Intrinsics.checkNotNullParameter(bill, "bill");
        if (bill.getPayments() != null) {
            boolean hasVoucherServices = false;
            List<Payment> payments = bill.getPayments();
            Intrinsics.checkNotNullExpressionValue(payments, "getPayments(...)");
            Iterable paymentIterable = (Iterable) payments;
            boolean isCollection = paymentIterable instanceof Collection;
            // An empty payment list leaves the flag false without creating an iterator.
            if (!isCollection || !((Collection) paymentIterable).isEmpty()) {
                Iterator paymentIterator = paymentIterable.iterator();
                while (true) {
                    if (!paymentIterator.hasNext()) {
                        break;
                    }
                    Object element = paymentIterator.next();
                    Payment payment = (Payment) element;
                    // A null entry in the payment list fails this null check before the helper
                    // sees it.
                    Intrinsics.checkNotNull(payment);
                    if (PaymentHelpersKt.isVoucherOrUncollectedServices(payment)) {
                        hasVoucherServices = true;
                        break;
                    }
                }
            }

            boolean hasVoucherGoods = false;
            List<Payment> payments2 = bill.getPayments();
            Intrinsics.checkNotNullExpressionValue(payments2, "getPayments(...)");
            Iterable paymentIterable2 = (Iterable) payments2;
            if (!(paymentIterable2 instanceof Collection) || !((Collection) paymentIterable2).isEmpty()) {
                Iterator paymentIterator2 = paymentIterable2.iterator();
                while (true) {
                    if (!paymentIterator2.hasNext()) {
                        break;
                    }
                    Object element2 = paymentIterator2.next();
                    Payment payment2 = (Payment) element2;
                    Intrinsics.checkNotNull(payment2);
                    if (PaymentHelpersKt.isVoucherGoodsOrUncollected(payment2)) {
                        hasVoucherGoods = true;
                        break;
                    }
                }
            }

            // Items with no department, or whose department has no sales type, count as neither
            // services nor goods.
            boolean hasService = false;
            List<BillItem> items = bill.getItems();
            if (items != null) {
                Iterable itemIterable = (Iterable) items;
                // Both branches run the same first-match scan; the Collection branch only adds a
                // shortcut for an empty list.
                if (itemIterable instanceof Collection) {
                    if (!((Collection) itemIterable).isEmpty()) {
                        Iterator itemIterator = itemIterable.iterator();
                        while (true) {
                            if (!itemIterator.hasNext()) {
                                break;
                            }
                            Object element3 = itemIterator.next();
                            BillItem item = (BillItem) element3;
                            Department department = item.getDepartment();
                            SalesType salesType = department != null ? department.getSalesType() : null;
                            if (salesType == SalesType.SERVICES) {
                                hasService = true;
                                break;
                            }
                        }
                    }
                } else {
                    Iterator itemIterator2 = itemIterable.iterator();
                    while (true) {
                        if (!itemIterator2.hasNext()) {
                            break;
                        }
                        Object element4 = itemIterator2.next();
                        BillItem item2 = (BillItem) element4;
                        Department department2 = item2.getDepartment();
                        SalesType salesType2 = department2 != null ? department2.getSalesType() : null;
                        if (salesType2 == SalesType.SERVICES) {
                            hasService = true;
                            break;
                        }
                    }
                }
            }

            boolean hasGoods = false;
            List<BillItem> items2 = bill.getItems();
            if (items2 != null) {
                Iterable itemIterable2 = (Iterable) items2;
                if (itemIterable2 instanceof Collection) {
                    if (!((Collection) itemIterable2).isEmpty()) {
                        Iterator itemIterator3 = itemIterable2.iterator();
                        while (true) {
                            if (!itemIterator3.hasNext()) {
                                break;
                            }
                            Object element5 = itemIterator3.next();
                            BillItem item3 = (BillItem) element5;
                            Department department3 = item3.getDepartment();
                            SalesType salesType3 = department3 != null ? department3.getSalesType() : null;
                            if (salesType3 == SalesType.GOODS) {
                                hasGoods = true;
                                break;
                            }
                        }
                    }
                } else {
                    Iterator itemIterator4 = itemIterable2.iterator();
                    while (true) {
                        if (!itemIterator4.hasNext()) {
                            break;
                        }
                        Object element6 = itemIterator4.next();
                        BillItem item4 = (BillItem) element6;
                        Department department4 = item4.getDepartment();
                        SalesType salesType4 = department4 != null ? department4.getSalesType() : null;
                        if (salesType4 == SalesType.GOODS) {
                            hasGoods = true;
                            break;
                        }
                    }
                }
            }

            boolean orReturn = hasGoods;
            // All three conditions must hold at once. Example: one SERVICES item, one GOODS item
            // and one payment accepted by either helper throws. The same items paid only by
            // payments that neither helper accepts pass, and so does a bill of only services or
            // only goods, whatever its payments.
            if (hasService && orReturn && (hasVoucherGoods || hasVoucherServices)) {
                throw new PrinterException(PrinterException.NOT_CASHED_MIXED_GOODS_AND_SERVICES);
            }
        }
    }

    /**
     * The superclass receives printerModel and exceptionTracker before they are checked for null,
     * because the checks can only run after super returns.
     */
    public BillValidatingPrinter(Context context, PrinterModel printerModel, PrinterConfig config, CrashReporter exceptionTracker) {
        super(context, printerModel, config, exceptionTracker);
        Intrinsics.checkNotNullParameter(printerModel, "printerModel");
        Intrinsics.checkNotNullParameter(exceptionTracker, "exceptionTracker");
    }

    @Override
    public boolean isFiscalPrinter() {
        // instanceof also matches subclasses, so any printer extending DatecsPrinter reports
        // non-fiscal as well.
        return !(this instanceof DatecsPrinter);
    }

    @Override
    public void onBillPrinted(Bill bill, PrinterSettingImpl receiverSetting) throws PrinterException {
        Intrinsics.checkNotNullParameter(bill, "bill");
        if (PaymentUtilsKt.isDirectPrinterModel(printerModel)) {
            if (bill.getItems() != null && !bill.getItems().isEmpty()) {
                Iterator itemIterator = bill.getItems().iterator();
                while (true) {
                    if (!itemIterator.hasNext()) {
                        break;
                    }
                    BillItem item = (BillItem) itemIterator.next();
                    // An item that has a fidelity identifier, a department and a tax with a rate
                    // is rejected unless the rate is zero and the tax nature equals, ignoring
                    // case, the toString of N_2, N_2_1 or N_2_2. Example: a rate of 10 throws
                    // FIDELITY_WRONG_DEPARTMENT. A zero rate with a null nature also throws. Items
                    // missing any of the fidelity identifier, department, tax or rate are never
                    // rejected here.
                    if (item.getIdFidelityIdentifier() != null && item.getDepartment() != null && item.getTax() != null && item.getTax().getRate() != null && (item.getTax().getRate().compareTo(BigDecimal.ZERO) != 0 || (item.getTax().getRate().compareTo(BigDecimal.ZERO) == 0 && (item.getTax().getNature() == null || (item.getTax().getNature() != null && !StringsKt.equals(item.getTax().getNature(), TaxNatureCode.N_2.toString(), true) && !StringsKt.equals(item.getTax().getNature(), TaxNatureCode.N_2_1.toString(), true) && !StringsKt.equals(item.getTax().getNature(), TaxNatureCode.N_2_2.toString(), true)))))) {
                        throw new PrinterException(PrinterException.FIDELITY_WRONG_DEPARTMENT);
                    }
                }
            }
            if (bill.getItems() != null && !bill.getItems().isEmpty()) {
                Iterator itemIterator2 = bill.getItems().iterator();
                while (itemIterator2.hasNext()) {
                    BillItem item2 = (BillItem) itemIterator2.next();
                    // Later checks sort items and department sums by sales type, so a non-subtotal
                    // item whose department has an id but no sales type is stopped here instead of
                    // silently counting as neither goods nor services.
                    if (!item2.getSubtotal() && item2.getDepartment() != null && item2.getDepartment().getId() != null && (item2.getDepartment().getSalesType() == null)) {
                        throw new PrinterException(PrinterException.DEPARTMENT_SALES_TYPE_MISSING);
                    }
                }
            }
            if (bill.getPayments() != null) {
                List<Payment> payments = bill.getPayments();
                Intrinsics.checkNotNullExpressionValue(payments, "getPayments(...)");
                Iterable paymentIterable = (Iterable) payments;
                // Payments accepted by isNotCollectedCustom are summed with
                // PaymentUtilsKt.sumAmounts. Such payments are allowed only while that sum is zero
                // or less, or while hasNonFiscalItem reports false for the bill.
                Collection notCollected = new ArrayList();
                Iterator paymentIterator = paymentIterable.iterator();
                while (paymentIterator.hasNext()) {
                    Object element = paymentIterator.next();
                    Payment payment = (Payment) element;
                    Intrinsics.checkNotNull(payment);
                    if (PaymentHelpersKt.isNotCollectedCustom(payment)) {
                        notCollected.add(element);
                    }
                }
                List nc_payments = (List) notCollected;
                BigDecimal ncTotal = PaymentUtilsKt.sumAmounts(nc_payments);
                if (com.bugsnag.android.n_2.hasNonFiscalItem(bill) && ncTotal.compareTo(BigDecimal.ZERO) > 0) {
                    throw new PrinterException(PrinterException.NOT_CASHED_PAYMENT_WITH_EXEMPT);
                }
                List<Payment> payments2 = bill.getPayments();
                Intrinsics.checkNotNullExpressionValue(payments2, "getPayments(...)");
                Iterable paymentIterable2 = (Iterable) payments2;
                // Payments accepted by isVoucherOrUncollectedServices may cover at most the
                // services part of the bill. Their sum is compared with the total amount of every
                // department summary whose department sells SERVICES.
                Collection voucherServices = new ArrayList();
                for (Object element2 : paymentIterable2) {
                    Payment payment2 = (Payment) element2;
                    Intrinsics.checkNotNull(payment2);
                    if (PaymentHelpersKt.isVoucherOrUncollectedServices(payment2)) {
                        voucherServices.add(element2);
                    }
                }
                List voucherPayments = (List) voucherServices;
                BigDecimal totalVoucherPayments = PaymentUtilsKt.sumAmounts(voucherPayments);
                Number number = ReceiptUtils.decimalPrecision;
                Intrinsics.checkNotNullExpressionValue(number, "decimalPrecision");
                // BillTotals.buildSumUp is called at ReceiptUtils.decimalPrecision, and the
                // department lists of all tax summaries are flattened into one list. A department
                // that appears under several tax summaries therefore adds one amount for each
                // summary it is listed in.
                List<TaxSumUp> taxSums = BillTotals.buildSumUp(null, bill, number.intValue(),
                        false).getTaxSumUps();
                Intrinsics.checkNotNullExpressionValue(taxSums, "getTaxSumUps(...)");
                Iterable taxSumIterable = (Iterable) taxSums;
                Collection allDepartments = new ArrayList();
                for (Object taxElement : taxSumIterable) {
                    TaxSumUp taxSum = (TaxSumUp) taxElement;
                    List<DepartmentSumpUp> departments = taxSum.getDepartments();
                    Intrinsics.checkNotNullExpressionValue(departments, "getDepartments(...)");
                    Collection departmentList = departments;
                    CollectionsKt.addAll(allDepartments, (Iterable) departmentList);
                }
                Iterable departmentIterable = (Iterable) allDepartments;
                Collection serviceDepartments = new ArrayList();
                for (Object departmentElement : departmentIterable) {
                    DepartmentSumpUp departmentSum = (DepartmentSumpUp) departmentElement;
                    Department department = departmentSum.getDepartment();
                    SalesType salesType = department != null ? department.getSalesType() : null;
                    if (salesType == SalesType.SERVICES) {
                        serviceDepartments.add(departmentElement);
                    }
                }
                List documentServices = (List) serviceDepartments;
                Iterable documentServiceIterable = (Iterable) documentServices;
                // The amount list is presized to the number of service departments before their
                // amounts are copied in.
                Collection serviceAmounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(documentServiceIterable, 10));
                for (Object serviceElement : documentServiceIterable) {
                    DepartmentSumpUp serviceSum = (DepartmentSumpUp) serviceElement;
                    serviceAmounts.add(serviceSum.getAmount());
                }
                BigDecimal totalDocumentServices = BigDecimal.ZERO;
                for (BigDecimal serviceAmount : (List<BigDecimal>) serviceAmounts) {
                    totalDocumentServices = totalDocumentServices.add(serviceAmount);
                }
                // Only a strictly greater sum fails. Example: voucher-services payments of 30
                // against service departments totalling 25 throw
                // NOT_CASHED_PAYMENT_EXCEED_SERVICES, while payments of 25 pass.
                if (totalVoucherPayments.compareTo(totalDocumentServices) > 0) {
                    throw new PrinterException(PrinterException.NOT_CASHED_PAYMENT_EXCEED_SERVICES);
                }
                List<Payment> payments3 = bill.getPayments();
                Intrinsics.checkNotNullExpressionValue(payments3, "getPayments(...)");
                Iterable paymentIterable3 = (Iterable) payments3;
                Collection voucherGoods = new ArrayList();
                for (Object element3 : paymentIterable3) {
                    Payment payment3 = (Payment) element3;
                    Intrinsics.checkNotNull(payment3);
                    if (PaymentHelpersKt.isVoucherGoodsOrUncollected(payment3)) {
                        voucherGoods.add(element3);
                    }
                }
                List voucherGoodsPayments = (List) voucherGoods;
                BigDecimal totalVoucherGoodsPayments = PaymentUtilsKt.sumAmounts(voucherGoodsPayments);
                Number number2 = ReceiptUtils.decimalPrecision;
                Intrinsics.checkNotNullExpressionValue(number2, "decimalPrecision");
                // The sum-up is rebuilt and filtered to GOODS departments, so voucher-goods
                // payments are capped by the goods amount in the same way.
                List<TaxSumUp> taxSums2 = BillTotals.buildSumUp(null, bill,
                        number2.intValue(), false).getTaxSumUps();
                Intrinsics.checkNotNullExpressionValue(taxSums2, "getTaxSumUps(...)");
                Iterable taxSumIterable2 = (Iterable) taxSums2;
                Collection allDepartments2 = new ArrayList();
                for (Object taxElement2 : taxSumIterable2) {
                    TaxSumUp taxSum2 = (TaxSumUp) taxElement2;
                    List<DepartmentSumpUp> departments2 = taxSum2.getDepartments();
                    Intrinsics.checkNotNullExpressionValue(departments2, "getDepartments(...)");
                    Collection departmentList2 = departments2;
                    CollectionsKt.addAll(allDepartments2, (Iterable) departmentList2);
                }
                Iterable departmentIterable2 = (Iterable) allDepartments2;
                Collection goodsDepartments = new ArrayList();
                for (Object departmentElement2 : departmentIterable2) {
                    DepartmentSumpUp departmentSum2 = (DepartmentSumpUp) departmentElement2;
                    Department department2 = departmentSum2.getDepartment();
                    SalesType salesType2 = department2 != null ? department2.getSalesType() : null;
                    if (salesType2 == SalesType.GOODS) {
                        goodsDepartments.add(departmentElement2);
                    }
                }
                List documentGoods = (List) goodsDepartments;
                Iterable documentGoodsIterable = (Iterable) documentGoods;
                Collection goodsAmounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(documentGoodsIterable, 10));
                for (Object goodsElement : documentGoodsIterable) {
                    DepartmentSumpUp goodsSum = (DepartmentSumpUp) goodsElement;
                    goodsAmounts.add(goodsSum.getAmount());
                }
                BigDecimal totalDocumentGoods = BigDecimal.ZERO;
                for (BigDecimal goodsAmount : (List<BigDecimal>) goodsAmounts) {
                    totalDocumentGoods = totalDocumentGoods.add(goodsAmount);
                }
                // Example: goods departments totalling 40 with voucher-goods payments of 40 pass,
                // while payments of 40.01 throw NOT_CASHED_PAYMENT_EXCEED_GOODS.
                if (totalVoucherGoodsPayments.compareTo(totalDocumentGoods) > 0) {
                    throw new PrinterException(PrinterException.NOT_CASHED_PAYMENT_EXCEED_GOODS);
                }
                List<Payment> payments4 = bill.getPayments();
                Intrinsics.checkNotNullExpressionValue(payments4, "getPayments(...)");
                Iterable paymentIterable4 = (Iterable) payments4;
                Collection tickets = new ArrayList();
                for (Object element4 : paymentIterable4) {
                    Payment payment4 = (Payment) element4;
                    // Tickets are matched by exact PaymentType.TICKET. Their sum must not exceed
                    // ReceiptUtils.computeBillTotal with both flags false; for example, tickets of
                    // 25 on a bill totalling 20 throw TICKETS_EXCEED_TOTAL.
                    if (payment4.getPaymentType() == PaymentType.TICKET) {
                        tickets.add(element4);
                    }
                }
                List ticketPayments = (List) tickets;
                BigDecimal ticketTotal = PaymentUtilsKt.sumAmounts(ticketPayments);
                BigDecimal billTotal = ReceiptUtils.computeBillTotal(bill, false, false);
                if (ticketTotal.compareTo(billTotal) > 0) {
                    throw new PrinterException(PrinterException.TICKETS_EXCEED_TOTAL);
                }
            }
            // This check runs even when the payment list is null. Any item whose department sells
            // SERVICES and whose department tax has ventilazione equal to true throws
            // SERVICES_WITH_VENTILAZIONE. A null ventilazione value passes, because areEqual
            // compares it with true.
            List<BillItem> billItems = bill.getItems();
            if (billItems != null) {
                Iterable billItemIterable = (Iterable) billItems;
                Collection serviceItems = new ArrayList();
                for (Object itemElement : billItemIterable) {
                    BillItem billItem = (BillItem) itemElement;
                    Department department3 = billItem.getDepartment();
                    SalesType salesType3 = department3 != null ? department3.getSalesType() : null;
                    if (salesType3 == SalesType.SERVICES) {
                        serviceItems.add(itemElement);
                    }
                }
                List services = (List) serviceItems;
                if (!services.isEmpty()) {
                    Iterator serviceIterator = services.iterator();
                    while (serviceIterator.hasNext()) {
                        BillItem service = (BillItem) serviceIterator.next();
                        Department department4 = service.getDepartment();
                        if (department4 != null) {
                            Tax tax = department4.getTax();
                            if (tax != null && Intrinsics.areEqual(tax.getVentilazione(), true)) {
                                throw new PrinterException(PrinterException.SERVICES_WITH_VENTILAZIONE);
                            }
                        }
                    }
                }
            }

            // Only cash payments may carry change. A non-cash payment with change above zero
            // throws INVALID_CHANGE_TYPE, while null or zero change is accepted on any payment
            // type.
            List<Payment> payments5 = bill.getPayments();
            if (payments5 != null) {
                Iterable paymentIterable5 = (Iterable) payments5;
                if (!(paymentIterable5 instanceof Collection) || !((Collection) paymentIterable5).isEmpty()) {
                    Iterator paymentIterator5 = paymentIterable5.iterator();
                    while (true) {
                        if (!paymentIterator5.hasNext()) {
                            break;
                        }
                        Object element5 = paymentIterator5.next();
                        Payment payment5 = (Payment) element5;
                        if (payment5.getPaymentType() != PaymentType.CASH && payment5.getChange() != null && payment5.getChange().compareTo(BigDecimal.ZERO) > 0) {
                            throw new PrinterException(PrinterException.INVALID_CHANGE_TYPE);
                        }
                    }
                }
            }
        }
    }


    /**
     * Empty body, so text sent here prints nothing unless a subclass overrides it; the same holds
     * for printAligned and reset2 below.
     */
    @Override
    public void printText(String text) {
    }

    @Override
    public void printAligned(String text) {
    }

    @Override
    public void reset2() {
    }

    @Override
    public final boolean isPaperCutSupported() {
        return true;
    }

    /**
     * Final with an empty body: the beep flag is ignored and no subclass can override this.
     */
    @Override
    public final void cutPaper(boolean beep) {
    }
}
