/*
 * Two steps in one class, selected by variant. Variant 0 runs only when the procedure forces a
 * regular bill: it drops a prepaid fidelity transaction from the bill and then moves to
 * ReceiptFinishStep. Any other variant requests a payment from a Pax Pay Desk app by a local
 * broadcast of the bill amount. That variant is skipped towards PaydeskProcedure when the bill is
 * prepaid or PaymentFlow.PAX_PAY_DESK is already set. markNotHandled decides whether the step
 * runs, and performStep produces the StepError that setValue reacts to.
 */
package app.payment.fidelity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.DrameLorFidelityConfig;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.procedure.util.PaymentFlow;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.math.BigDecimal;
import java.util.List;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.resources2.StringResources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

public final class PaydeskPaymentStep extends ProcedureStep implements ValueHolder {

	// 0: clears the prepaid fidelity transactions, 1: Pax-Pay Desk payment request
	public final int variant;

	public PaydeskPaymentStep(ProcedureFlow shoppingFlow, Context context, int variant) {
		super(shoppingFlow, context);
		this.variant = variant;
	}

	@Override
	public final void markNotHandled() {
		handled = false;

		// Variant 0 returns here, so the prepaid and app checks below apply only to the
		// payment-request variant.
		if (variant == 0) {
			if (procedure.forceRegularBill) {
				markHandled();
				GaldatecExecutor.execute(this);
			} else
				moveTo(createNextStep());
			return;
		}

		if (com.bugsnag.android.n_2.isPrepaid(bill)) {
			moveTo(createNextStep());
			return;
		}

		if (PaymentFlow.PAX_PAY_DESK == null) {

			// Start the payment request only if an app handles paydesk://payment
			Context context = this.context;
			Uri.Builder builder = new Uri.Builder();
			builder.scheme("paydesk")
					.authority("payment");

			Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());

			List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
			// With no activity resolving the URI, the step fails with the transaction error
			// instead of being skipped.
			if (activities.iterator().hasNext()) {
				markHandled();
				GaldatecExecutor.execute(this);
			} else {
				StepErrorImpl stepError = new StepErrorImpl();
				stepError.message = context.getString(StringResources.info_dialog_msg_transaction_error);
				fail(stepError);
			}
		} else
			moveTo(createNextStep());
	}

	@Override
	public final ProcedureStep createNextStep() {
		// Any non-zero variant, not only 1, leads to PaydeskProcedure.
		if (variant == 0) {
			return new ReceiptFinishStep(procedure, context);
		}
		return new PaydeskProcedure(procedure, context);
	}

	@Override
	public final void setValue(Object result) {
		StepError stepError = (StepError) result;
		// The payment-request variant does not move on from here
		if (variant != 0) {
			// A successful request leaves the step where it is; only an error ends it here.
			if (stepError != null)
				fail(stepError);
			return;
		}
		if (stepError == null) {
			moveTo(createNextStep());
		} else
			fail(stepError);
	}

	@Override
	public final Object getValue() {
		return performStep();
	}

	public final StepError performStep() {
		if (variant == 0) {

			// reassure this a regular bill
			if (bill.getFidelityPrepayedTransaction() != null) {
				bill.setFidelityPrepayedTransaction(null);
			} else if (bill.getDramelorPrepayedTransaction() != null) {
				bill.setDramelorPrepayedTransaction(null);
			}

			DrameLorFidelityConfig dramelorConfig = StorageHandle.getInstance().loadDrameLorFidelityConfig();
			if (dramelorConfig != null && dramelorConfig.getToken() != null) {
				dramelorConfig.getDefaultDepartment().getTax();
			}

			new BillImpl();
			// No error: setValue moves on to ReceiptFinishStep
			return null;
		}

		Intent intent = new Intent("pax-pay-desk.ACTION_PAYMENT_REQUEST");
		Bundle bundle = new Bundle();
		BigDecimal amount = bill.getAmount();
		StepErrorImpl stepError = null;
		// A null bill amount returns an error and sends nothing. Otherwise the amount, for example
		// 12.50, goes under the "amount" extra as a Serializable.
		if (amount == null) {
			stepError = new StepErrorImpl();
			stepError.message = context.getString(StringResources.info_dialog_msg_transaction_error);
		} else {
			bundle.putSerializable("amount", amount);
			intent.putExtras(bundle);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
		return stepError;
	}

}
