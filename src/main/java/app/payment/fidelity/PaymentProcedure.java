/*
 * Reuses AlroVioStep's behaviour unchanged and only redirects the flow, so that FidelityEntryStep
 * follows it.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.AlroVioStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

public final class PaymentProcedure extends AlroVioStep {

	public PaymentProcedure(ProcedureFlow procedure, Context context) {
		super(procedure, context);
	}

	@Override
	public final ProcedureStep createNextStep() {
		return new FidelityEntryStep(procedure, context);
	}

}
