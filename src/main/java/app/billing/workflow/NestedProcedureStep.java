/*
 * Runs an inner BillProcedure as a single step of an outer procedure and listens to it.
 * markNotHandled builds the inner procedure through createInnerProcedure and registers this step
 * as its listener. Failures and errors from the inner procedure are forwarded to the outer one,
 * and restored state is saved there. On the first completion the outer flow sets paused and
 * switches to a ReceiptListStep; if it is already paused, it passes null to changeStep instead.
 */
package app.billing.workflow;

import android.content.Context;
import android.os.Bundle;

import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

import util.async.AsyncCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class NestedProcedureStep<T extends BillProcedure> extends ProcedureStep implements AsyncCallback {
    /**
     * Set by markNotHandled and read through getInnerProcedure, which throws if it is called
     * before then.
     */
    public T innerProcedure;

    public NestedProcedureStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
        Intrinsics.checkNotNullParameter(procedureFlow, "outerProcedure");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // util.async.AsyncCallback
    public final void onStarted(ProcedureStep procedureStep) {
    }

    @Override // util.async.AsyncCallback
    public void onFailed(ProcedureStep procedureStep, StepError stepError) {
        Intrinsics.checkNotNullParameter(procedureStep, "baseStep");
        this.procedure.notifyStepError(stepError);
    }

    @Override // util.async.AsyncCallback
    public void onError(ProcedureStep procedureStep, StepError stepError) {
        this.procedure.reportError(stepError);
    }

    @Override // util.async.AsyncCallback
    public final void onRestored(ProcedureStep procedureStep, Bundle bundle) {
        this.procedure.saveState(bundle);
    }

    @Override // util.async.AsyncCallback
    public final void onCompleted() {
        ProcedureFlow procedure = this.procedure;
        // The paused flag acts as a once-only guard: the first completion starts receipt printing,
        // and any later completion passes null to changeStep.
        if (!procedure.paused) {
            procedure.paused = true;
            procedure.changeStep(new ReceiptListStep(procedure, procedure.context));
            return;
        }
        procedure.changeStep(null);
    }

    /**
     * Cancelling the inner procedure does not fail the outer one; the outer flow simply continues
     * with createNextStep.
     */
    @Override
    public void onCancelled() {
        moveTo(createNextStep());
    }

    @Override // app.billing.workflow.ProcedureStep
    public void markNotHandled() {
        this.handled = Boolean.FALSE;
        T innerProcedure = createInnerProcedure();
        innerProcedure.addListener(this);
        this.innerProcedure = innerProcedure;
    }

    @Override // app.billing.workflow.ProcedureStep
    public void cancel() {
        // Cancellation is passed to the inner procedure's current step, if there is one. Calling
        // this before markNotHandled throws from getInnerProcedure.
        ProcedureStep currentStepOrNull = getInnerProcedure().getCurrentStepOrNull();
        if (currentStepOrNull != null) {
            currentStepOrNull.cancel();
        }
    }

    public abstract T createInnerProcedure();

    public final T getInnerProcedure() {
        T t = this.innerProcedure;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("innerProcedure");
        throw null;
    }
}
