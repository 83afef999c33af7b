/*
 * Base class for one step of a ProcedureFlow, sharing the flow's bill and handing transitions and
 * errors back to it. markHandled records the flow's current step as completed and notifies
 * listeners, while moveTo and fail delegate to changeStep and reportError.
 */
package app.billing.workflow;

import android.content.Context;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

import java.util.ArrayList;

import util.async.AsyncCallback;

public abstract class ProcedureStep {
    public final ProcedureFlow procedure;
    public final Bill bill;
    /**
     * Null until markHandled or markNotHandled runs; ProcedureFlow.changeStep rejects a null
     * value.
     */
    public Boolean handled;
    public final Context context;

    public abstract ProcedureStep createNextStep();

    public ProcedureStep(ProcedureFlow procedure, Context mContext) {
        this.procedure = procedure;
        this.context = mContext;
        // Reads bill from the flow, so a null procedure throws here.
        this.bill = procedure.bill;
    }

    public void onResumed(ProcedureStep step) {
        markHandled();
    }

    public final void moveTo(ProcedureStep nextStep) {
        procedure.changeStep(nextStep);
    }

    public void markNotHandled() {
        this.handled = false;
    }

    public final void fail(StepError error) {
        procedure.reportError(error);
    }

    public final void markHandled() {
        this.handled = true;
        // fails if no current step is set
        this.procedure.getCurrentStep();
        // The step recorded is the flow's current step, not necessarily this one, and it is added
        // only once.
        if (!this.procedure.completedSteps.contains(this.procedure.getCurrentStep())) {
            ArrayList completed = this.procedure.completedSteps;
            completed.add(this.procedure.getCurrentStep());
        }
        ArrayList stepListeners = this.procedure.listeners;
        for (AsyncCallback listener : (ArrayList<AsyncCallback>) stepListeners) {
            ProcedureStep step = this.procedure.getCurrentStep();
            listener.onResumed(step);
        }
    }

    public void onPause() {
    }

    public void cancel() {
        this.markNotHandled();
    }


}
