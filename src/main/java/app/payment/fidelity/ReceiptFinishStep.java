/*
 * Ends this part of the procedure by always handing control to ReceiptListStep; everything else
 * comes from BaseStep.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.BaseStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.billing.workflow.ReceiptListStep;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptFinishStep extends BaseStep {
    public ReceiptFinishStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
    }

    @Override // app.billing.workflow.ProcedureStep
    public final ProcedureStep createNextStep() {
        // These checks throw before construction if the procedure or context is null, so null
        // never reaches ReceiptListStep.
        ProcedureFlow procedureFlow = this.procedure;
        Intrinsics.checkNotNullExpressionValue(procedureFlow, "mBaseProcedure");
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        return new ReceiptListStep(procedureFlow, context);
    }
}
