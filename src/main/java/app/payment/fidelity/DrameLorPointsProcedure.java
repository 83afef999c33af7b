/*
 * Keeps FidelityCampaignStep's behaviour and only sets its successor, PromoUsageStep.
 * DrameLorPointsStep2 hands over to it both after a booking and when it skips one.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.FidelityCampaignStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

public final class DrameLorPointsProcedure extends FidelityCampaignStep {

    public DrameLorPointsProcedure(ProcedureFlow shoppingFlow, Context context) {
        super(shoppingFlow, context);
    }

    @Override
    public final ProcedureStep createNextStep() {
        return new PromoUsageStep(procedure, context);
    }

}
