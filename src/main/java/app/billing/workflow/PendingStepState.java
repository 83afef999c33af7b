/*
 * Holds a failed step together with its error; both are set once in the constructor.
 */
package app.billing.workflow;

import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

/**
 * A payment device step that failed inside a receipt payment, kept with its error until the
 * payment is cancelled or resumed.
 */
public final class PendingStepState {
    public final ProcedureStep step;
    public final StepError error;

    public PendingStepState(ProcedureStep step, StepError error) {
        this.step = step;
        this.error = error;
    }
}
