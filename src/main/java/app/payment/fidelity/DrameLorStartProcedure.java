package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.TalrotixPaymentStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

/**
 * Starts the DrameLor sequence on a card payment step and continues to DrameLorGiftStep.
 */
public final class DrameLorStartProcedure extends TalrotixPaymentStep {
    public DrameLorStartProcedure(ProcedureFlow shoppingFlow, Context context) {
		super(shoppingFlow, context);
	}

	
	@Override
	public final ProcedureStep createNextStep() {
        return new DrameLorGiftStep(procedure, context);
    }
}
