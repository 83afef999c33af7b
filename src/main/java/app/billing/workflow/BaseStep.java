package app.billing.workflow;

import android.content.Context;

/**
 * A step with no work of its own: entering it hands straight on to the step that
 * createNextStep builds.
 */
public abstract class BaseStep extends ProcedureStep {

    public BaseStep(ProcedureFlow procedure, Context context) {
        super(procedure, context);
    }

    @Override
    public void markNotHandled() {
        super.markNotHandled();
        moveTo(createNextStep());
    }
}
