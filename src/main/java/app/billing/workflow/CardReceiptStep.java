/*
 * Prints one card transaction receipt per visit, on the printer held in procedure.procedureResult.
 * markNotHandled takes the first receipt from getReceipts, marks the step handled and hands the
 * step to GaldatecExecutor. getValue does the printing and returns null on success or a StepError
 * on failure. setValue takes that outcome: on null it removes the printed receipt from
 * procedure.pendingSteps by id and moves on; otherwise it fails the step.
 */
package app.billing.workflow;

import android.content.Context;

import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;

import java.util.ArrayList;

import util.async.GaldatecExecutor;
import util.async.ValueHolder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.payment.procedure.PaymentReceipt;

import app.printer2.PrinterException;
import app.printer2.ReceiptPrinter;

import app.resources2.StringResources;

public abstract class CardReceiptStep extends ProcedureStep implements ValueHolder {
	/**
	 * The receipt being printed. It is set before the executor runs and is read by getValue and by
	 * the id matcher used in setValue.
	 */
	public PaymentReceipt currentReceipt;

	public CardReceiptStep(ProcedureFlow procedureFlow, Context context) {
		super(procedureFlow, context);
		Intrinsics.checkNotNullParameter(procedureFlow, "procedure");
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public final void markNotHandled() {
		handled = Boolean.FALSE;

		// If no receipts are left, the step moves straight to createNextStep without printing.
		final PaymentReceipt currentReceipt = (PaymentReceipt) CollectionsKt.firstOrNull(getReceipts());
		if (currentReceipt != null) {
			this.currentReceipt = currentReceipt;

			markHandled();
			GaldatecExecutor.execute(this);
		} else {
			moveTo(createNextStep());
		}
	}

	@Override
	public final void setValue(final Object o) {
		final StepError e = (StepError) o;
		if (e == null) {
			final ArrayList paymentReceipts = procedure.pendingSteps;
			Intrinsics.checkNotNullExpressionValue(paymentReceipts,
				"getPaymentReceipts(...)");
			// Removes every pending receipt whose id equals the current one, so duplicates that
			// share that id are removed as well.
			CollectionsKt.removeAll(paymentReceipts, new ReceiptMatchSelector(this));
			moveTo(createNextStep());
		} else {
			fail(e);
		}
	}

	@Override
	public final Object getValue() {
		var printer = (ReceiptPrinter) procedure.procedureResult;

		final PaymentReceipt paymentReceipt = currentReceipt;
		if (paymentReceipt == null) {
			Intrinsics.throwUninitializedPropertyAccessException(
				"mCurrentPaymentReceipt");
			throw null;
		}
		final String cardTransactionReceipt = paymentReceipt.receipt;
		Intrinsics.checkNotNullParameter(cardTransactionReceipt,
				"cardTransactionReceipt");
		// Any PrinterException aborts the printer job and becomes a StepError with a localized
		// message; the exception's own text is not kept.
		try {
			printer.openDevice();
			printer.printMultiline(cardTransactionReceipt);
			printer.cutPaper(true);
			printer.finishPrint();
		} catch (PrinterException exc) {
			printer.abort();
			StepErrorImpl stepError = new StepErrorImpl();
			stepError.message = this.context.getString(StringResources.info_dialog_msg_printer_card_command_fail);
			return stepError;
		}
		return null;
	}

	public abstract ArrayList getReceipts();
}
