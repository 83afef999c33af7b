/*
 * TallonStep subclass that always moves on to ReceiptPrintStep, whatever variant it was built
 * with.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.billing.workflow.TallonStep;

/**
 * The order ticket (tallon) step of the payment procedures, which the shrinker merged into one
 * class. Variant 0 belongs to the receipt procedure: it prints the tallons that go with a receipt
 * and then leads to ReceiptPrintStep.
 */
public final class OptionSyncRepository extends TallonStep {
    public final int variant;

    public OptionSyncRepository(ProcedureFlow procedure, Context context, int variant) {
        // TallonStep gets true only for variant 0; every other variant passes false but keeps the
        // same next step.
        super(procedure, context, variant == 0);
        this.variant = variant;
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new ReceiptPrintStep(procedure, context);
    }
}
