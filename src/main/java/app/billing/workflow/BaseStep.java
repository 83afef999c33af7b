/*
 * The step does nothing and only ends the procedure: when the step is not handled, it marks the
 * flow paused and moves to the step that createNextStep builds.
 */
package app.billing.workflow;

import android.content.Context;

/**
 * The last step of a procedure, with no work of its own: entering it winds the procedure up
 * (paused, as NestedProcedureStep and PaymentViewModel.reloadBill do before the receipt list) and
 * hands straight on to the step that createNextStep builds, so that the flow's end is reported as
 * completed.
 */
public abstract class BaseStep extends ProcedureStep {

    public BaseStep(ProcedureFlow procedure, Context context) {
        super(procedure, context);
    }

    @Override
    public void markNotHandled() {
        super.markNotHandled();
        // This is set before moveTo, so the procedure is already paused when the next step is
        // entered.
        procedure.paused = true;
        moveTo(createNextStep());
    }
}
