/*
 * Books the bill's DrameLor discount campaign as a transaction and, on success, records the
 * fidelity account and card identifier on the bill. markNotHandled decides whether the step runs.
 * With the module enabled and a campaign of type "discount" among the bill's DrameLor params, it
 * marks the step handled and hands it to GaldatecExecutor. Otherwise it moves straight to
 * DrameLorPointsStep2. getValue does the booking and returns a StepError, or null on success, and
 * setValue uses that value to either advance or fail the procedure.
 */
package app.payment.fidelity;

import android.content.Context;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotionCampaign;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionParam;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl.DrameLorTransactionParamImpl;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.bill.ReceiptUtils;
import app.helpers.LicenseUtils;
import app.resources2.StringResources;
import dramelor.DrameLorResultBundler;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

/**
 * Books a DrameLor "discount" campaign against the bill, then always continues to
 * DrameLorPointsStep2.
 */
public final class DrameLorDiscountStep2 extends ProcedureStep implements ValueHolder {

	@Override
	public final void markNotHandled() {
		handled = false;
		// The step is skipped unless the DrameLor module is enabled and the bill holds campaign
		// params with a "discount" entry.
		final boolean isModuleActive = ReceiptUtils.isModuleEnabled(ModuleName.fidelity_dramelor.toString());
		DrameLorPromotionCampaign config = null;
		// A null params list skips the loop and leaves config null, so the step is passed over
		// rather than failed.
		if (isModuleActive && bill.getDramelorParam() != null) {
			for (DrameLorPromotionCampaign candidate : bill.getDramelorParam()) {
				if (candidate.getCampaign().getTipo().equals("discount")) {
					config = candidate;
					break;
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
		return new DrameLorPointsStep2(procedure, context);
	}

	public DrameLorDiscountStep2(ProcedureFlow shoppingFlow, Context context) {
		super(shoppingFlow, context);
	}

	@Override
	public final void setValue(Object result) {
		// result is the value getValue returns: null for a booked transaction, or a StepErrorImpl
		// when the bundler reported an exception code.
		StepError stepError = (StepError) result;
		if (stepError == null) {
			// Loyalty-Card execution has completed successfully
			moveTo(createNextStep());
		} else
			fail(stepError);
	}

	@Override
	public final Object getValue() {
		DrameLorPromotionCampaign config = null;
		StepErrorImpl result = null;
		// There is no break here, so with several discount entries the last one is used. config is
		// non-null only because markNotHandled runs this step after finding at least one such
		// entry.
		for (DrameLorPromotionCampaign candidate : bill.getDramelorParam()) {
			if (candidate.getCampaign().getTipo().equals("discount")) {
				config = candidate;
			}
		}

		Bundle binding = new Bundle();
		DrameLorTransactionParam param = new DrameLorTransactionParamImpl();
		param.setToken(config.getToken());
		param.setIdCampaign(config.getCampaign().getId());
		param.setIdMemberCard(bill.getDramelorCardValue().getId());
		param.setCardValue(bill.getDramelorCardValue().getCard().toString());
		// Only the first promotion's id is sent; with no promotions the id stays unset.
		if (config.getPromo() != null && config.getPromo().size() > 0) {
			param.setIdPromotion(config.getPromo().get(0).getId_promotion());
		}

		param.setAmount(ReceiptUtils.computeItemsTotal(bill.getItems()));
		// A fresh random UUID is made on every call, so each booking attempt carries its own
		// duplication-check value.
		param.setDuplicationCheck(LicenseUtils.randomUuid());
		binding.putParcelable("com.torvifen.fenlevia:nicecardtransaction", param);

		Bundle bundle = new DrameLorResultBundler().buildResult(binding);

		// Any exception code in the bundler's result becomes the generic card error, and the bill
		// is then left unchanged.
		if (bundle.containsKey("com.torvifen.fenlevia:exception_code")) {
			result = new StepErrorImpl();
			result.message = context.getString(StringResources.info_dialog_nice_card_generic_error);
		} else {
			bill.setFidelitySystem(FidelitySystem.DRAMELOR);
			// This throws if no DrameLor config is stored.
			String account = StorageHandle.getInstance().loadDrameLorFidelityConfig().getIdAccount();
			account = account != null ? account : null;
			bill.setIdFidelityAccount(account);
			// The identifier comes from the prepaid transaction, or without one from the card
			// value used above.
			bill.setIdFidelityIdentifier(bill.getDramelorPrepayedTransaction() != null
					? bill.getDramelorPrepayedTransaction().getIdMemberCard() : bill.getDramelorCardValue().getId());
		}
		return result;
	}

}
