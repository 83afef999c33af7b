/*
 * A payment step that continues to a PaydeskPaymentStep built from the same flow and context, with
 * 1 as its third argument.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.PaymentStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

public final class FidelityEntryStep extends PaymentStep {
    public FidelityEntryStep(ProcedureFlow baseProcedure, Context context) {
        super(baseProcedure, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        ProcedureFlow procedureFlow = this.procedure;
        Context context = this.context;
        return new PaydeskPaymentStep(procedureFlow, context, 1);
    }
}
