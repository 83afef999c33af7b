package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.TalrotixReloadStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

/**
 * Follows a reload step and leads to the gift booking in DrameLorGiftStep2.
 */
public final class DrameLorGiftProcedure extends TalrotixReloadStep {

    public DrameLorGiftProcedure(ProcedureFlow shoppingFlow, Context context) {
        super(shoppingFlow, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new DrameLorGiftStep2(procedure, context);
    }
}
