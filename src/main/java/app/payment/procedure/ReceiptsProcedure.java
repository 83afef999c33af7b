/*
 * A receipt step for the payment flow that works on the failed-payment receipts in the flow's
 * pendingSteps. It chains another instance of itself while getReceipts finds any.
 */
package app.payment.procedure;

import android.content.Context;

import java.util.ArrayList;

import app.billing.workflow.CardReceiptStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import kotlin.collections.CollectionsKt;

public final class ReceiptsProcedure extends CardReceiptStep {
    public ReceiptsProcedure(final ProcedureFlow baseProcedure, Context context) {
        super(baseProcedure, context);
    }


    @Override
    public final ProcedureStep createNextStep() {
        // Returns null when getReceipts is empty. This class never removes entries from
        // pendingSteps itself.
        return getReceipts().isEmpty() ? null : new ReceiptsProcedure(procedure, context);
    }

    // Receipts of payments that did not succeed
    @Override
    public final ArrayList getReceipts() {
        final ArrayList paymentReceipts = this.procedure.pendingSteps;
        final ArrayList list = new ArrayList<>();
        for (Object o : paymentReceipts) {
            // Every pendingSteps entry is cast to PaymentReceipt, so an entry of any other type
            // throws ClassCastException.
            if (!((PaymentReceipt) o).success) {
                list.add(o);
            }
        }
        // Returns a new list, so a caller can change it without touching pendingSteps.
        return new ArrayList<>(CollectionsKt.toList(list));
    }
}
