/*
 * Books the bill's prepaid DrameLor gift transaction and, on success, marks the bill as a DrameLor
 * sale with its account and card identifier. markNotHandled runs the step through GaldatecExecutor
 * only when the module is enabled, the prepaid transaction has campaign type "gift" and BillTotals
 * reports no fidelity card amount. In every other case it moves on to DrameLorDiscountStep2.
 * getValue returns null or a StepError, which setValue turns into a move to the next step or a
 * failure.
 */
package app.payment.fidelity;

import android.content.Context;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.bill.BillTotals;
import app.bill.ReceiptUtils;
import app.resources2.StringResources;
import dramelor.DrameLorResultBundler;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

/**
 * Books a prepaid DrameLor "gift" transaction, then always continues to DrameLorDiscountStep2.
 */
public final class DrameLorGiftStep2 extends ProcedureStep implements ValueHolder {

	@Override
	public final void markNotHandled() {
		handled = false;
		final boolean isModuleActive = ReceiptUtils.isModuleEnabled(ModuleName.fidelity_dramelor.toString());
		boolean marchetta = isModuleActive
				&& bill.getDramelorPrepayedTransaction() != null
				&& bill.getDramelorPrepayedTransaction().getCampaignType().equals("gift")
				&& BillTotals.getFidelityCardAmount(bill) == null;

		if (marchetta) {
			markHandled();
			GaldatecExecutor.execute(this);
		} else
			moveTo(createNextStep());
	}

	@Override
	public final ProcedureStep createNextStep() {
		return new DrameLorDiscountStep2(procedure, context);
	}

	public DrameLorGiftStep2(ProcedureFlow shoppingFlow, Context context) {
		super(shoppingFlow, context);
	}

	@Override
	public final void setValue(Object result) {
		StepError stepError = (StepError) result;
		if (stepError == null) {
			// Loyalty-Card execution has completed successfully
			moveTo(createNextStep());
		} else
			fail(stepError);
	}

	@Override
	public final Object getValue() {
		StepErrorImpl result = null;

		Bundle binding = new Bundle();
		// The stored prepaid transaction is sent as is, unlike the discount and points steps,
		// which build a new transaction param.
		binding.putParcelable("com.torvifen.fenlevia:nicecardtransaction", bill.getDramelorPrepayedTransaction());
		Bundle bundle = new DrameLorResultBundler().buildResult(binding);

		// The bundler's result signals failure only through the exception_code key; the generic
		// card error is then returned and the bill is not touched.
		if (bundle.containsKey("com.torvifen.fenlevia:exception_code")) {
			result = new StepErrorImpl();
			result.message = context.getString(StringResources.info_dialog_nice_card_generic_error);
		} else {
			bill.setFidelitySystem(FidelitySystem.DRAMELOR);
			// This throws if no DrameLor config is stored.
			String account = StorageHandle.getInstance().loadDrameLorFidelityConfig().getIdAccount();
			account = account != null ? account : null;
			bill.setIdFidelityAccount(account);
			// markNotHandled only runs this step when a prepaid transaction exists, so in practice
			// the identifier is its member card id.
			bill.setIdFidelityIdentifier(bill.getDramelorPrepayedTransaction() != null
					? bill.getDramelorPrepayedTransaction().getIdMemberCard() : null);
		}
		return result;
	}

}
