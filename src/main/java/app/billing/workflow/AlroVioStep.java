/*
 * Picks the payment device for a bill's first card payment (CASHCARD or CREDITCARD) each time the
 * step is entered. markNotHandled first empties the device list. It then skips to createNextStep
 * when n_2.isPrepaid holds for the bill, when the bill has no card payment, when that payment's
 * amount is zero, or when no device has a live mapping for the payment's type. With exactly one
 * matching device, it passes the payment and that device to resumeWithPayment. With several, it
 * marks itself handled and saves the procedure state, leaving paymentDevices filled so a device
 * can be chosen later.
 */
package app.billing.workflow;

import android.content.Context;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import utils.CollectionUtils;

public abstract class AlroVioStep extends ReceiptPaymentStep {
    /**
     * Set only once a card payment has been found; a run that skips before that point leaves the
     * previous value in place.
     */
    public Payment payment;
    /**
     * Devices whose live mappings include the card payment's type. The list is rebuilt from empty
     * on every markNotHandled and holds two or more entries when the step stops so a device can be
     * chosen.
     */
    public final ArrayList paymentDevices = new ArrayList();

    public AlroVioStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
        Intrinsics.checkNotNullParameter(procedureFlow, "baseProcedure");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.billing.workflow.ReceiptPaymentStep
    public final void markNotHandled() {
        super.markNotHandled();
        ArrayList paymentDevices = this.paymentDevices;
        paymentDevices.clear();
        Bill bill = this.bill;
        Intrinsics.checkNotNullExpressionValue(bill, "mBill");
        // Collecting-system bills (paid beforehand, n_2.isPrepaid) skip device selection altogether.
        if (n_2.isPrepaid(bill)) {
            moveTo(createNextStep());
            return;
        }
        List<Payment> payments = bill.getPayments();
        Intrinsics.checkNotNullExpressionValue(payments, "getPayments(...)");
        Payment cardPayment = null;
        // Only the first card payment in list order is used; any later card payments are ignored
        // by this step.
        Iterator<Payment> it = payments.iterator();
        while (it.hasNext()) {
            Payment candidate = it.next();
            if (candidate.getPaymentType() == PaymentType.CASHCARD || candidate.getPaymentType() == PaymentType.CREDITCARD) {
                cardPayment = candidate;
                break;
            }
        }
        if (cardPayment == null) {
            moveTo(createNextStep());
            return;
        }
        this.payment = cardPayment;
        // Each device is added at most once, because the inner break stops at its first live
        // mapping with the same payment type. Devices with a null mapping list, or with no live
        // mappings, are passed over.
        for (AlroVio alroVio : (List<AlroVio>) CollectionUtils.getPaymentDevices()) {
            List<AlroVioMap> alroVioMap = alroVio.getAlroVioMap();
            if (alroVioMap != null) {
                ArrayList<AlroVioMap> liveMaps = new ArrayList<>();
                for (AlroVioMap map : alroVioMap) {
                    Boolean live = map.getLive();
                    Intrinsics.checkNotNullExpressionValue(live, "getLive(...)");
                    if (live.booleanValue()) {
                        liveMaps.add(map);
                    }
                }
                if (liveMaps.isEmpty()) {
                    continue;
                }
                // a device qualifies once one of its live mappings has the payment's type
                for (AlroVioMap map : liveMaps) {
                    if (map.getPaymentType().compareTo(cardPayment.getPaymentType()) == 0) {
                        paymentDevices.add(alroVio);
                        break;
                    }
                }
            }
        }
        Payment currentPayment = this.payment;
        if (currentPayment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPayment");
            throw null;
        }
        // The amount is compared with compareTo, so a zero at any scale, such as 0.00, also skips
        // the step.
        if (currentPayment.getAmount().compareTo(BigDecimal.ZERO) == 0) {
            moveTo(createNextStep());
            return;
        }
        if (paymentDevices.isEmpty()) {
            moveTo(createNextStep());
            return;
        }
        // Example: if two devices match, neither is picked here; the step stays handled and its
        // state is saved for a later choice.
        if (paymentDevices.size() > 1) {
            markHandled();
            this.procedure.saveState(null);
            return;
        }
        resumeWithPayment(cardPayment, (AlroVio) paymentDevices.get(0));
    }
}
