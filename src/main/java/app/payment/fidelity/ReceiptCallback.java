/*
 * Runs a receipt print for a ReceiptPrintStep and reports the outcome back to it. getValue turns
 * off askEReceipt, stores a ReceiptData of the given type and text as the step's printRequest, and
 * returns printReceipt's result. setValue passes that StepError to handlePrintResult.
 */
package app.payment.fidelity;

import com.torvifen.fenlevia.printer.ReceiptType;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

import app.printer2.ReceiptData;
import util.async.ValueHolder;

public final class ReceiptCallback implements ValueHolder {

	public final String text;

	public final ReceiptType receiptType;

	public final ReceiptPrintStep procedure;

	public ReceiptCallback(ReceiptPrintStep procedure, ReceiptType receiptType, String text) {
		super();
		this.procedure = procedure;
		this.receiptType = receiptType;
		this.text = text;
	}

	@Override
	public final void setValue(Object result) {
		StepError error = (StepError) result;
		procedure.handlePrintResult(error);
	}

	@Override
	public final Object getValue() {

		ReceiptPrintStep procedure = this.procedure;
		procedure.askEReceipt = false;

		procedure.printRequest = new ReceiptData(receiptType, text);
		return procedure.printReceipt();
	}
}
