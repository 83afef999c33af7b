/*
 * Holds the state of a step-by-step procedure run against one bill: the current step, the
 * registered listeners, the completed steps and the last reported error. Steps drive it through
 * changeStep, reportError and notifyStepError, and each of these passes the current step to every
 * listener. The constructor stores its inputs first and then asks the subclass for the first step.
 */
package app.billing.workflow;

import android.content.Context;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.printer.entity.PrinterSetting;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

import java.util.ArrayList;

import util.async.AsyncCallback;
import app.printer2.PrinterDriver;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProcedureFlow {

    public final Bill bill;
    public boolean active;

    public boolean paused;
    // Set when the bill must be printed as a regular bill (PaydeskPaymentStep reads it).
    public boolean forceRegularBill;
    public ProcedureStep currentStep;
    public StepError error;

    public PrinterDriver procedureResult;
    /**
     * Kept in insertion order without duplicates; addListener checks membership with equals before
     * adding.
     */
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Filled by ProcedureStep.markHandled, which adds the flow's current step at most once.
     */
    public final ArrayList completedSteps = new ArrayList();
    public final ArrayList pendingSteps = new ArrayList();
    public final ArrayList visitedSteps = new ArrayList();

    public String stepName;
    public String stepLabel;

    public final CashinfinityManager drawerManager; //gestore cassettiera
    public final String procedureType;
    public PrinterSetting printerSetting;
    public final Context context;

    public abstract ProcedureStep createFirstStep();

    public ProcedureFlow(Bill bill, String procedureType, Context mContext, CashinfinityManager drawerManager) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(bill, "bill");
        this.context = mContext;
        this.bill = bill;
        this.active = true;
        this.procedureType = procedureType;
        this.drawerManager = drawerManager;
        // createFirstStep runs inside the superclass constructor, before subclass field
        // initializers; it may rely on bill, context, procedureType and drawerManager, which are
        // assigned above, and if it returns null getCurrentStep throws.
        this.currentStep = createFirstStep();
    }

    public final void addListener(AsyncCallback baseProcedureListener) {
        Intrinsics.checkNotNullParameter(baseProcedureListener, "baseProcedureListener");
        if (!listeners.contains(baseProcedureListener)) {
            listeners.add(baseProcedureListener);
        }
    }

    public final void changeStep(ProcedureStep callback) {
        // A step's handled flag starts null, so markHandled or markNotHandled must have run on the
        // current step first or the null check below throws.
        Boolean handled = getCurrentStep().handled;
        Intrinsics.checkNotNullExpressionValue(handled, "getStepHandled(...)");
        if (handled) {
            // A handled step announces onStarted to listeners only while the flow is not paused,
            // but receives onPause in either case.
            if (!paused) {
                // fails if no current step is set
                getCurrentStep();
                ArrayList stepListeners = listeners;
                for (AsyncCallback listener : (ArrayList<AsyncCallback>) stepListeners) {
                    listener.onStarted(getCurrentStep());
                }
            }
            getCurrentStep().onPause();
        }
        // A non-null next step replaces the current one and is reset to unhandled; listeners hear
        // nothing more here.
        if (callback != null) {
            currentStep = callback;
            getCurrentStep().markNotHandled();
            return;
        }
        // A null next step ends the procedure: listeners get onCompleted when paused and
        // onCancelled otherwise.
        ArrayList stepListeners = listeners;
        for (AsyncCallback listener : (ArrayList<AsyncCallback>) stepListeners) {
            if (paused) {
                listener.onCompleted();
            } else {
                listener.onCancelled();
            }
        }
    }

    public final void reportError(StepError stepError) {
        // The error is kept on the flow before listeners see it through onError; notifyStepError
        // reports onFailed without storing it.
        error = stepError;
        // fails if no current step is set
        getCurrentStep();
        ArrayList stepListeners = listeners;
        for (AsyncCallback step : (ArrayList<AsyncCallback>) stepListeners) {
            step.onError(getCurrentStep(), stepError);
        }
    }

    public final ProcedureStep getCurrentStepOrNull() {
        return currentStep != null ? getCurrentStep() : null;
    }

    public final ProcedureStep getCurrentStep() {
        ProcedureStep step = this.currentStep;
        if (step == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCurrentStep");
            throw null;
        }
        return step;
    }

    public final void saveState(Bundle bundle) {
        ArrayList stepListeners = listeners;
        ProcedureStep step;
        for (AsyncCallback listener : (ArrayList<AsyncCallback>) stepListeners) {
            step = getCurrentStep();
            listener.onRestored(step, bundle);
        }
    }

    public final void resume() {
        paused = false;
        getCurrentStep().markNotHandled();
    }

    public final void notifyStepError(StepError error) {
        ArrayList stepListeners = listeners;
        for (AsyncCallback listener : (ArrayList<AsyncCallback>) stepListeners) {
            listener.onFailed(getCurrentStep(), error);
        }
    }
}
