/*
 * A drawer payment step whose only change is that it continues to PaymentProcedure with the same
 * flow and context.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.DrawerPaymentStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

public final class FidelityDispatchStep extends DrawerPaymentStep {
    public FidelityDispatchStep(ProcedureFlow baseProcedure, Context context) {
        super(baseProcedure, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new PaymentProcedure(procedure, context);
    }
}
