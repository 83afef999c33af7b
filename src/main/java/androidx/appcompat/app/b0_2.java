/*
 * A Runnable holding two objects and an int that picks the body; the objects are cast only when
 * run executes.
 */
package androidx.appcompat.app;

import app.billing.workflow.ProcedureStep;

import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

/**
 * Runnable the shrinker merged from several lambdas; the variant picks the body. Variant 7 hands a
 * step's non-fatal error to its procedure's listeners (ReceiptPrintStep posts it to the main
 * thread).
 */
public final class b0_2 implements Runnable {
    public final Object first;
    public final int variant;
    public final Object second;

    public b0_2(Object first, int variant, Object second) {
        this.first = first;
        this.variant = variant;
        this.second = second;
    }

    @Override
    public final void run() {
        // Any variant other than 7 does nothing. The step's procedure is read when run executes
        // rather than when the Runnable is built, so it must be set by then.
        if (variant == 7) {
            ((ProcedureStep) first).procedure.notifyStepError((StepError) second);
        }
    }
}
