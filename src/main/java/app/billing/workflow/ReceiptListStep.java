/*
 * A card receipt step that prints from the procedure's pending receipt list and chains to itself.
 * Each run prints the first pending receipt, and createNextStep returns a new ReceiptListStep
 * until the list is empty, at which point it returns null.
 */
package app.billing.workflow;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptListStep extends CardReceiptStep {
    public ReceiptListStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
        Intrinsics.checkNotNullParameter(procedureFlow, "baseProcedure");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.billing.workflow.CardReceiptStep
    public final ArrayList getReceipts() {
        ArrayList paymentReceipts = this.procedure.pendingSteps;
        Intrinsics.checkNotNullExpressionValue(paymentReceipts, "getPaymentReceipts(...)");
        return paymentReceipts;
    }

    @Override // app.billing.workflow.ProcedureStep
    public final ProcedureStep createNextStep() {
        // Example: three pending receipts lead to three ReceiptListStep runs, each removing one
        // receipt on success; after the third run, null ends the chain.
        if (getReceipts().isEmpty()) {
            return null;
        }
        ProcedureFlow procedureFlow = this.procedure;
        Intrinsics.checkNotNullExpressionValue(procedureFlow, "mBaseProcedure");
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        return new ReceiptListStep(procedureFlow, context);
    }
}
