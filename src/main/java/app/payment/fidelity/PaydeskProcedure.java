/*
 * Keeps PostePayCheckStep's behaviour and only chooses its successor: after it, the flow moves to
 * FidelityClassicPrepaidStep.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.PostePayCheckStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

public final class PaydeskProcedure extends PostePayCheckStep {

	public PaydeskProcedure(ProcedureFlow shoppingFlow, Context context) {
		super(shoppingFlow, context);
	}

	@Override
	public final ProcedureStep createNextStep() {
		return new FidelityClassicPrepaidStep(procedure, context);
	}
	
}
