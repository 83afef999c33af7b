/*
 * Prints the fiscal receipt for a bill on the printer stored in the procedure, saves it, and
 * continues with DrameLorPointsBalanceStep. getValue checks whether the printer driver reports a
 * connection. If it does, nothing is printed, and handlePrintResult saves an e-receipt request
 * into the procedure state instead of advancing. Otherwise printReceipt builds the receipt, may
 * print a deferred-payment copy and gift copies, saves the bill with a type chosen from its
 * payments, and returns any print error, which setValue passes on to handlePrintResult.
 */
package app.payment.fidelity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.b0_2;

import app.bill.BillTotals;
import app.bill.ReceiptUtils;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.PrintResultStep;
import app.billing.workflow.ProcedureStep;
import app.printer2.ReceiptData;
import app.printer2.PrinterException;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;
import app.printop.BillTracker;
import app.printop.ReceiptTracker;
import app.reconciliation.SyncServiceException;
import app.resources2.StringResources;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.printer.ReceiptType;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import kotlin.jvm.internal.Intrinsics;

import util.async.GaldatecExecutor;
import util.async.ValueHolder;

import java.util.Iterator;
import java.util.List;

public final class ReceiptPrintStep extends PrintResultStep implements ValueHolder<StepError> {
    /**
     * Set in getValue from the driver's isConnected. True skips printing and makes
     * handlePrintResult ask for an e-receipt.
     */
    public boolean askEReceipt;
    /**
     * When null, the receipt gets a null email and no receipt URL is copied into the procedure.
     */
    public ReceiptData printRequest;

    public ReceiptPrintStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
    }

    @Override // util.async.ValueHolder
    public final void setValue(StepError stepError) {
        // Every async result, error or not, goes through handlePrintResult.
        handlePrintResult(stepError);
    }

    /**
     * Marks the step handled before the async work starts, adds the fidelity item for the printer
     * model and then runs getValue on the executor, with the result coming back through setValue.
     */
    @Override // app.billing.workflow.ProcedureStep
    public final void markNotHandled() {
        super.markNotHandled();
        markHandled();
        // procedureResult must hold a ReceiptPrinter here, or the cast throws ClassCastException.
        // The fidelity item is added to the bill before the async print starts.
        BillTotals.addFidelityItem(this.bill, ((ReceiptPrinter) this.procedure.procedureResult).printerModel);
        GaldatecExecutor.execute(this);
    }

    @Override // util.async.ValueHolder
    public final StepError getValue() {
        // The connection state read here decides whether printReceipt prints anything at all.
        this.askEReceipt = this.procedure.procedureResult.isConnected();
        return printReceipt();
    }

    @Override // app.billing.workflow.ProcedureStep
    public final ProcedureStep createNextStep() {
        return new DrameLorPointsBalanceStep(this.procedure, this.context);
    }

    public final StepErrorImpl printReceipt() {
        // With a connected printer, nothing is printed here, and the null result leads
        // handlePrintResult to store the e-receipt request.
        if (this.askEReceipt) {
            return null;
        }
        new BillTracker();
        Bill bill = this.bill;
        Bundle printResult = new Bundle();
        try {
            // Success stores the receipt under the print_result key, and failure stores only the
            // error code. The superclass's Bundle overload of handlePrintResult then turns that
            // into a StepErrorImpl or null.
            printResult.putParcelable("com.torvifen.fenlevia:print_result", ReceiptPrinting.buildReceipt(bill, this.procedure.procedureResult, this.procedure.printerSetting, this.printRequest));
        } catch (PrinterException e) {
            printResult.putInt("com.torvifen.fenlevia:print_result_exception_code", e.errorCode);
        }
        StepErrorImpl printError = handlePrintResult(printResult);
        // Everything below runs only after a successful print; a print error is returned
        // unchanged.
        if (printError == null) {
            ReceiptDocumentSettings loadReceiptDocumentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();
            List<Payment> payments = bill.getPayments();
            Context context = this.context;
            // A double copy is printed only when the bill has exactly one payment, that payment is
            // DEFERRED, and the receipt settings enable doubleCopy. For example, two payments, or
            // one cash payment, skip it.
            if (payments != null && bill.getPayments().size() == 1 && PaymentType.DEFERRED.equals(bill.getPayments().get(0).getPaymentType()) && loadReceiptDocumentSettings.getDoubleCopy() != null && loadReceiptDocumentSettings.getDoubleCopy().booleanValue()) {
                Bundle tallonArgs = new Bundle();
                tallonArgs.putParcelable("com.torvifen.fenlevia:bill", bill);
                new ReceiptTracker();
                Bundle bundle = new Bundle();
                try {
                    Bill tallonBill = (Bill) tallonArgs.getParcelable("com.torvifen.fenlevia:bill");
                    DocumentSettings documentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();
                    // The copy goes to the receipt document printer, which must have an id;
                    // otherwise the catch below records an error code.
                    if (documentSettings.getIdPrinter() == null) {
                        throw new PrinterException(PrinterException.DEFAULT_PRINTER_MISSING);
                    }
                    ReceiptPrinting.createPrinterDriver(context, documentSettings.getIdPrinter()).printReceiptPreview(tallonBill);
                    bundle.putBoolean("com.torvifen.fenlevia:tallon", true);
                } catch (PrinterException e) {
                    bundle.putInt("com.torvifen.fenlevia:exception_code", e.errorCode);
                }
                // A failed copy only produces a message posted to the main looper. printError
                // stays null, so the receipt is still saved and the procedure still advances.
                StepErrorImpl stepErrorImpl = null;
                if (bundle.containsKey("com.torvifen.fenlevia:exception_code")) {
                    stepErrorImpl = new StepErrorImpl();
                    stepErrorImpl.message = context.getString(StringResources.info_dialog_msg_print_double_copy_error);
                }
                if (stepErrorImpl != null) {
                    // report the double copy error on the main thread
                    new Handler(Looper.getMainLooper()).post(new b0_2(this, 7, stepErrorImpl));
                }
            }
            Receipt receipt2 = (Receipt) printResult.getParcelable("com.torvifen.fenlevia:print_result");
            ReceiptData request = this.printRequest;
            if (request != null) {
                ReceiptType receiptType = request.receiptType;
                Intrinsics.checkNotNullParameter(receiptType, "<this>");
                // For the two anonymous receipt types, the receipt URL is copied into the
                // procedure's stepLabel.
                if (receiptType == ReceiptType.ANONYMOUS_TYPE_1 || receiptType == ReceiptType.ANONYMOUS_TYPE_2) {
                    this.procedure.stepLabel = receipt2.getReceiptUrl();
                }
            }
            try {
                // A paper receipt printed without asking for an e-receipt has no print request.
                receipt2.getBill().setEmail(request != null ? request.email : null);
                // The bill is saved before any gift copies, so a failed gift copy does not undo
                // the save.
                saveReceipt(receipt2);
                if (bill.getGiftReceiptNumber() != null && bill.getGiftReceiptNumber().intValue() > 0) {
                    try {
                        bill.setReceipt(receipt2);
                        // One copy is printed per gift receipt, each through a new
                        // ReceiptPrinting.printBill handle. A count of 3 prints three copies, and
                        // zero or null prints none. The first failure stops the remaining copies
                        // and is only posted to the main looper.
                        for (int i = 0; i < bill.getGiftReceiptNumber().intValue(); i++) {
                            ReceiptPrinting.printBill(context, bill).driver.printBillCopy(bill);
                        }
                    } catch (PrinterException e2) {
                        e2.printStackTrace();
                        StepErrorImpl stepErrorImpl2 = new StepErrorImpl();
                        stepErrorImpl2.message = ReceiptUtils.getPrinterErrorMessage(e2.errorCode, context);
                        new Handler(Looper.getMainLooper()).post(new b0_2(this, 7, stepErrorImpl2));
                    }
                }
            } catch (SyncServiceException e3) {
                // A storage sync failure goes to throwPrintError instead of being returned as a
                // step error.
                throwPrintError(e3);
                // throwPrintError does not return normally
                throw null;
            }
        }
        return printError;
    }

    public final void handlePrintResult(StepError stepError) {
        // The unsaved subtotal is removed from the bill on every outcome, before the branches.
        BillTotals.removeUnsavedSubtotal(this.bill);
        if (stepError == null) {
            // Instead of moving on, the procedure saves a state bundle with the e-receipt flag,
            // plus the customer's email and name when each is present.
            if (this.askEReceipt) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ReceiptPrintStep:ARG_ASK_E_RECEIPT", true);
                if (this.bill.getCustomer() != null && this.bill.getCustomer().getEmail() != null) {
                    bundle.putString("ReceiptPrintStep:ARG_CUSTOMER_EMAIL", this.bill.getCustomer().getEmail());
                }
                if (this.bill.getCustomer() != null && this.bill.getCustomer().getName() != null) {
                    bundle.putString("ReceiptPrintStep:ARG_CUSTOMER_DETAILS", this.bill.getCustomer().getName());
                }
                this.procedure.saveState(bundle);
            } else {
                moveTo(createNextStep());
            }
        } else {
            fail(stepError);
        }
    }

    /**
     * Saves the receipt's bill through StorageHandle with the procedure type. The bill type is
     * RECEIPT unless some payment is DEFERRED, which makes it RECEIPT_FOR_DEFERRED_INVOICE; for
     * example, payments [cash, deferred] give the deferred type. Payments with a null type are
     * skipped, and a null payment list keeps RECEIPT.
     */
    public final void saveReceipt(Receipt receipt) throws SyncServiceException {
        String procedureType = this.procedure.procedureType;
        StorageHandle storageHandle = StorageHandle.getInstance();
        BillType billType = BillType.RECEIPT;
        if (receipt.getBill().getPayments() != null) {
            Iterator<Payment> it = receipt.getBill().getPayments().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Payment next = it.next();
                if (next.getPaymentType() != null && next.getPaymentType().compareTo(PaymentType.DEFERRED) == 0) {
                    billType = BillType.RECEIPT_FOR_DEFERRED_INVOICE;
                    break;
                }
            }
        }
        storageHandle.saveBillAndNotify(receipt.getBill().setBillType(billType), receipt, procedureType);
    }
}
