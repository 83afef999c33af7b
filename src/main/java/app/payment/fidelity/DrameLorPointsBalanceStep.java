/*
 * Checks the bill's DrameLor points balance against the rewards that can be redeemed.
 * markNotHandled stores the balance of the last campaign of type "points" and, if such a campaign
 * exists, hands the step to GaldatecExecutor. Without one it continues to PaydeskPaymentStep in
 * variant 0. setValue compares the reward list against that stored balance.
 */
package app.payment.fidelity;

import android.content.Context;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorItem;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotionCampaign;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import nicecardservice.DrameLorException;
import nicecardservice.DrameLorService;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

public final class DrameLorPointsBalanceStep extends ProcedureStep implements ValueHolder {

	@Override
	public final void markNotHandled() {
		handled = false;
		DrameLorPromotionCampaign config = null;
		if (bill.getDramelorParam() != null && bill.getDramelorParam().size() > 0) {
			for (DrameLorPromotionCampaign candidate : bill.getDramelorParam()) {
				if (candidate.getCampaign().getTipo().equals("points")) {
					candidate.getToken();
					balance = candidate.getBalance();
					candidate.getIdMemberCard();
					config = candidate;
				}
			}
		}

		if (config != null) {
			markHandled();
			GaldatecExecutor.execute(this);
		} else
			moveTo(createNextStep());
	}

	@Override
	public final ProcedureStep createNextStep() {
		return new PaydeskPaymentStep(procedure, context, 0);
	}

	public DrameLorPointsBalanceStep(ProcedureFlow shoppingFlow, Context context) {
		super(shoppingFlow, context);
	}

	/**
	 * This field is set by markNotHandled and read by setValue, so it holds the balance of the
	 * campaign that made the step run.
	 */
	public BigDecimal balance;

	@Override
	public final void setValue(Object result) {
		List<DrameLorItem> items = (List<DrameLorItem>) result;
		if (items != null) {
			LinkedList<DrameLorItem> redemption = new LinkedList<DrameLorItem>();
			// A reward qualifies when the balance is at least its step. For example, with a
			// balance of 150 and steps of 100 and 200, only the 100 reward is kept.
			for (DrameLorItem element : items) {
				if (balance.compareTo(element.getStep()) >= 0) {
					redemption.add(element);
				}
			}
			// When rewards are available, the step stays handled and saves the procedure state
			// instead of moving on; a null list fails with an error message.
			if (redemption.size() > 0) {
				markHandled();
				procedure.saveState(null);
			} else {
				// proceed with no awards
				moveTo(createNextStep());
			}
		} else {
			StepErrorImpl error = new StepErrorImpl();
			error.message = "Errore nel recupero premi";
			fail(error);
		}
	}

	@Override
	public final Object getValue() {
		// Both paths end with a NullPointerException
		try {
			DrameLorService.fetchRewards();
			throw null;
		} catch (DrameLorException e) {
			e.printStackTrace();
			throw null;
		}
	}

}
