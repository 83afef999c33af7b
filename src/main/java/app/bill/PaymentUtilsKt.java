/*
 * Prepares a bill's payments for printing and offers small helpers around them.
 * buildPaymentsForPrint is the core step: it copies, filters and sorts the bill's payments, adds a
 * zero cash payment when none remain, and merges same-key payments unless the printer model keeps
 * each one. buildPaymentsSplit takes that output and either spreads the bill total across the
 * payments or adjusts amounts by change. findMatchingPrinterMap pairs one payment with a printer
 * map entry, and isPaxPaymentAppInstalled asks the package manager whether any activity handles a
 * pax payment view intent.
 */
package app.bill;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.sales.support.PaymentHelpersKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import app.helpers.LicenseUtils;

public final class PaymentUtilsKt {
    /**
     * Returns the first entry of matchingPrinterMap that fits the payment, or null when none does.
     * For a CUSTOM payment only a custom entry with an equal custom payment id fits; any other
     * payment type fits the first entry with the same type.
     */
    public static final DaltaVel findMatchingPrinterMap(List<? extends DaltaVel> matchingPrinterMap, Payment scontrino) {
        Iterator<? extends DaltaVel> it = matchingPrinterMap.iterator();
        DaltaVel daltaVel;

        while (true) {
            if (!it.hasNext()) {
                daltaVel = null;
                break;
            }
            daltaVel = it.next();
            PaymentType paymentType = scontrino.getPaymentType();
            if (paymentType != null) {
                switch (paymentType) {
                    case CUSTOM:
                        // A custom payment only matches a custom map with the same custom payment id
                        if (daltaVel.getPaymentType().compareTo(PaymentType.CUSTOM) == 0 && daltaVel.getIdCustomPayment() != null) {
                            String idCustomPayment = scontrino.getIdCustomPayment();
                            String idCustomPayment2 = daltaVel.getIdCustomPayment();
                            if (idCustomPayment.compareTo(idCustomPayment2) == 0) {
                                return daltaVel;
                            }
                        }
                        // Skipping the type comparison below means a custom payment never matches
                        // an entry by type alone, even a CUSTOM entry with a different or null id.
                        continue;
                    default:
                        break;
                }
            }
            // compareTo on two enum constants is zero only when they are the same constant, so
            // this is an equality test on payment type.
            if (scontrino.getPaymentType().compareTo(daltaVel.getPaymentType()) == 0) {
                break;
            }
        }

        // daltaVel is null here only when the iterator ran out, which also covers an empty list.
        return daltaVel;
    }

    public static final boolean isPaxPaymentAppInstalled(Context context) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("pax").authority("payment");
        builder.appendQueryParameter("callerPackage", "release");
        builder.appendQueryParameter("paymentType", "PAYMENT");
        // Flags 0 means no extra match restrictions are asked of queryIntentActivities.
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", builder.build()), 0);
        List<ResolveInfo> list = queryIntentActivities;
        if (list instanceof Collection) {
            return !list.isEmpty();
        }
        return list.iterator().hasNext();
    }

    /**
     * Only the six listed models are direct; the switch needs a non-null model, which
     * buildPaymentsForPrint checks before calling.
     */
    public static final boolean isDirectPrinterModel(PrinterModel printerModel) {
        boolean direct;
        switch (printerModel) {
            case EPSON_RT_10:
            case AXON_RT_10:
            case RCH_RT_10:
            case CUSTOM_RT_10:
            case EPSON_ERECEIPT:
            case MOCK:
                direct = true;
                break;
            default:
                direct = false;
                break;
        }
        return direct;
    }

    /**
     * Returns the payments to print. Payments are merged by key unless printerModel is a direct
     * model or one of the listed models; a null model always leads to merging.
     */
    public static final ArrayList buildPaymentsForPrint(Bill billForPayments, PrinterModel printerModel) {
        boolean isDirectPrinterModel;
        if (printerModel != null) {
            if (!isDirectPrinterModel(printerModel)) {
                switch (printerModel) {
                    case BIXOLON_SRP:
                    case CUSTOM_ESC_POS:
                    case ESC_POS:
                    case POSIN:
                    case VPK80III:
                    case EPSON_TMT88V_I:
                    case EPSON_TMP60:
                    case EPSON_TMP60II:
                    case EPSON_TMP80:
                    case EPSON_TMT20:
                    case EPSON_TMP20:
                    case EPSON_TMT20II:
                    case EPSON_TMT70:
                    case EPSON_TMT70II:
                    case EPSON_TMT81II:
                    case EPSON_TMT82:
                    case EPSON_TMT82II:
                    case EPSON_TMT88V:
                    case EPSON_TMT90II:
                    case EPSON_TMU220:
                        isDirectPrinterModel = true;
                        break;
                    default:
                        isDirectPrinterModel = false;
                        break;
                }
            } else {
                isDirectPrinterModel = true;
            }
        } else {
            isDirectPrinterModel = false;
        }
        // keepEachPayment decides two things below: whether FIDELITYCARD payments survive and
        // whether same-key payments are merged.
        boolean keepEachPayment = isDirectPrinterModel;
        List<Payment> payments = billForPayments.getPayments();
        List list;
        if (payments != null) {
            // Each payment passes through copyPayment; the filtering, sorting and merging below
            // work on what it returns.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(payments, 10));

            Iterator<Payment> it = payments.iterator();
            while (it.hasNext()) {
                Payment payment = it.next();
                arrayList.add(PaymentHelpersKt.copyPayment(payment));
            }
            ArrayList<Payment> copied = arrayList;

            ArrayList<Payment> result = new ArrayList<>();
            for (Payment payment : copied) {
                // When payments are merged, fidelity card payments are dropped before sorting.
                if (keepEachPayment || payment.getPaymentType() != PaymentType.FIDELITYCARD) {
                    result.add(payment);
                }
            }

            // Sort order: not-collected flag (false first), then amount, then payment type.
            list = CollectionsKt.sortedWith(result, ComparisonsKt.compareBy(PaymentNotFilteredPredicate.INSTANCE, PaymentAmountSelector.INSTANCE, PaymentTypeSelector.INSTANCE));
        } else {
            list = null;
        }
        // A bill with no payment list is treated like one with an empty list.
        ArrayList paymentList = (ArrayList) CollectionsKt.toMutableList((Collection) (list == null ? EmptyList.INSTANCE : list));
        // Guarantees a non-empty result: e.g. a bill paid only by fidelity card and printed on an
        // unlisted model ends up with one CASH payment of amount 0, change 0 and a random id.
        if (paymentList.isEmpty()) {
            Payment payment = new PaymentImpl().setPaymentType(PaymentType.CASH);
            BigDecimal zero = BigDecimal.ZERO;
            Payment cashPayment = payment.setChange(zero).setAmount(zero).setId(LicenseUtils.randomUuid());
            paymentList.add(cashPayment);
        }
        if (keepEachPayment) {
            return paymentList;
        }
        // Merge payments sharing the same key, summing amount, change and ticket number
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator<Payment> it2 = paymentList.iterator();
        while (it2.hasNext()) {
            Payment payment2 = it2.next();
            String paymentKey = PaymentHelpersKt.getPaymentKey(payment2);
            Object obj2 = linkedHashMap.get(paymentKey);
            // LinkedHashMap keeps the first payment of each key in its sorted position; later
            // payments with that key are folded into it.
            if (obj2 == null && !linkedHashMap.containsKey(paymentKey)) {
                linkedHashMap.put(paymentKey, payment2);
            } else {
                ((Payment) obj2).setAmount(((Payment) obj2).getAmount().add(payment2.getAmount() == null ? BigDecimal.ZERO : payment2.getAmount()));
                ((Payment) obj2).setChange((((Payment) obj2).getChange() == null ? BigDecimal.ZERO : ((Payment) obj2).getChange()).add(payment2.getChange() == null ? BigDecimal.ZERO : payment2.getChange()));
                ((Payment) obj2).setTicketNumber((((Payment) obj2).getTicketNumber() == null ? 0 : ((Payment) obj2).getTicketNumber().intValue()) + (payment2.getTicketNumber() == null ? 0 : payment2.getTicketNumber().intValue()));
            }
        }
        // Example: if getPaymentKey gives the same key for two cash payments of 10.00 (change 0)
        // and 5.00 (change 1), one payment of 15.00 with change 1 is returned.
        Collection values = linkedHashMap.values();
        return (ArrayList) CollectionsKt.toMutableList(values);
    }

    /**
     * When keepGrossAmounts is true, payments whose change exceeds the amount are dropped and amounts stay as
     * they are; when false, change is subtracted from each amount.
     */
    public static final ArrayList<Payment> buildPaymentsSplit(Bill billForPayments, boolean keepGrossAmounts, PrinterModel printerModel) {
        ArrayList arrayList = buildPaymentsForPrint(billForPayments, printerModel);
        // In this branch keepGrossAmounts is ignored and the result sums to at most the bill total
        // from ReceiptUtils.computeBillTotal.
        if (n_2.hasNonFiscalItem(billForPayments) && !n_2.allItemsNonFiscal(billForPayments)) {
            // Spread the bill total over the payments, stopping once it is covered
            ArrayList arrayList2 = new ArrayList();
            BigDecimal computeBillTotal = ReceiptUtils.computeBillTotal(billForPayments, false, true);
            Iterator<Payment> it = arrayList.iterator();
            while (it.hasNext()) {
                Payment payment = it.next();
                BigDecimal amount = payment.getAmount();
                BigDecimal change = payment.getChange();
                if (change == null) {
                    change = BigDecimal.ZERO;
                }
                // Net value of the payment: amount minus change, with missing change counted as
                // zero.
                BigDecimal subtract = amount.subtract(change);
                // Payments whose change exceeds their amount give a negative net and contribute
                // nothing.
                if (subtract.compareTo(BigDecimal.ZERO) >= 0) {
                    // Example: total 30, nets 20 then 15: the first copy keeps 20 and leaves 10,
                    // the second is cut to 10 and the loop stops.
                    if (computeBillTotal.subtract(subtract).compareTo(BigDecimal.ZERO) <= 0) {
                        Payment copyPayment = PaymentHelpersKt.copyPayment(payment);
                        copyPayment.setAmount(computeBillTotal);
                        arrayList2.add(copyPayment);
                        break;
                    }
                    Payment copyPayment2 = PaymentHelpersKt.copyPayment(payment);
                    copyPayment2.setAmount(subtract);
                    arrayList2.add(copyPayment2);
                    computeBillTotal = computeBillTotal.subtract(subtract);
                }
            }
            // If the nets fall short of the total, every non-negative payment is included and the
            // result sums to less than the total.
            return arrayList2;
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator<Payment> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Payment payment2 = it2.next();
            // Filtering happens before the amounts are adjusted, so the amount-versus-change test
            // uses the amounts from buildPaymentsForPrint.
            if (keepGrossAmounts) {
                BigDecimal amount2 = payment2.getAmount();
                BigDecimal change2 = payment2.getChange();
                if (change2 == null) {
                    change2 = BigDecimal.ZERO;
                }
                if (amount2.compareTo(change2) < 0) {
                    continue;
                }
            }
            arrayList3.add(payment2);
        }
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
        Iterator<Payment> iterator = arrayList3.iterator();
        while (iterator.hasNext()) {
            Payment copyPayment3 = PaymentHelpersKt.copyPayment(iterator.next());
            BigDecimal amount3 = copyPayment3.getAmount();
            // Example: amount 50 with change 5 becomes 45 when keepGrossAmounts is false and stays
            // 50 when it is true.
            if (!keepGrossAmounts) {
                BigDecimal change3 = copyPayment3.getChange();
                if (change3 == null) {
                    change3 = BigDecimal.ZERO;
                }
                amount3 = amount3.subtract(change3);
            }
            // The adjusted amount is set on what copyPayment returned, not on the entries of
            // arrayList3.
            copyPayment3.setAmount(amount3);
            arrayList4.add(copyPayment3);
        }
        return arrayList4;
    }

    /**
     * Adds up all amounts, counting null amounts as zero; an empty list gives BigDecimal.ZERO.
     */
    public static final BigDecimal sumAmounts(List<Payment> arrayList) {
        BigDecimal bigDecimal = BigDecimal.ZERO;

        Iterator<Payment> it = arrayList.iterator();

        while (it.hasNext()) {
            Payment payment = it.next();
            BigDecimal amount = payment.getAmount();
            if (amount == null) {
                amount = BigDecimal.ZERO;
            }

            bigDecimal = bigDecimal.add(amount);
        }

        if (bigDecimal == null) {
            bigDecimal = BigDecimal.ZERO;
        }
        return bigDecimal;
    }

    /**
     * Builds a key from the payment type's string form followed by the custom payment id, or
     * nothing when that id is null. A missing payment appends "null", as StringBuilder does for a
     * null object.
     */
    public static final String buildPaymentKey(PaymentSumpUp paymentSumpUp) {
        StringBuilder sb = new StringBuilder();
        Payment payment = paymentSumpUp.getPayment();
        sb.append(payment != null ? payment.getPaymentType() : null);
        Payment payment2 = paymentSumpUp.getPayment();
        String idCustomPayment = payment2 != null ? payment2.getIdCustomPayment() : null;
        sb.append(idCustomPayment != null ? idCustomPayment : "");
        return sb.toString();
    }
}
