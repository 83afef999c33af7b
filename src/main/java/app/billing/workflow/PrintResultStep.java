/*
 * Handles the printing stage of a bill procedure. When the printer in procedure.procedureResult
 * supports a cash drawer, markNotHandled copies each successful pending receipt's text onto the
 * bill payment equal to it. Under the same printer condition, onPause clears the pending receipts
 * unless the procedure is paused. handlePrintResult turns a print-result Bundle into a
 * StepErrorImpl or null. throwPrintError rethrows a sync failure with the bill attached as JSON.
 */
package app.billing.workflow;

import android.content.Context;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.util.ArrayList;
import java.util.List;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

import app.bill.ReceiptUtils;

import kotlin.jvm.internal.Intrinsics;

import app.payment.procedure.PaymentReceipt;

import app.printer2.PrinterDriver;

import app.reconciliation.SyncServiceException;

public abstract class PrintResultStep extends ProcedureStep {
    public PrintResultStep(ProcedureFlow procedureFlow, Context context) {
        super(procedureFlow, context);
        Intrinsics.checkNotNullParameter(procedureFlow, "baseProcedure");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void markNotHandled() {
        List paymentReceipts;
        this.handled = Boolean.FALSE;
        PrinterDriver printerDriver = this.procedure.procedureResult;
        // All three conditions must hold: a printer exists, it supports a cash drawer, and the
        // pending list is non-null. Otherwise no receipt text is copied.
        if (printerDriver != null && printerDriver.isCashDrawerSupported() && (paymentReceipts = this.procedure.pendingSteps) != null) {
            List<PaymentReceipt> list = new ArrayList<>();
            for (Object obj : paymentReceipts) {
                // Failed receipts are filtered out first, so their text never reaches a payment.
                if (((PaymentReceipt) obj).success) {
                    list.add((PaymentReceipt) obj);
                }
            }
            for (PaymentReceipt paymentReceipt : list) {
                Payment payment = null;
                List<Payment> payments = this.bill.getPayments();
                if (payments != null) {
                    for (Payment candidate : payments) {
                        // Payments are matched by equality with the receipt's payment. A receipt
                        // whose payment has no equal in the bill is skipped.
                        if (Intrinsics.areEqual(candidate, paymentReceipt.payment)) {
                            payment = candidate;
                            break;
                        }
                    }
                }
                if (payment == null) {
                    continue;
                }
                payment.setPaymentReceipt(paymentReceipt.receipt);
            }
        }
    }

    /**
     * Returns null when the bundle has no exception code. Example: code 1 with a successful save
     * also returns null, while any other code, such as 2, returns a StepErrorImpl whose message
     * comes from ReceiptUtils.
     */
    public final StepErrorImpl handlePrintResult(Bundle bundle) {
        StepErrorImpl stepErrorImpl = null;
        if (bundle.containsKey("com.torvifen.fenlevia:print_result_exception_code")) {
            int exceptionCode = bundle.getInt("com.torvifen.fenlevia:print_result_exception_code");
            // Code 1 resaves the bill as a plain bill and reports an error only if saving fails; any
            // other code becomes a printer error message.
            if (exceptionCode == 1) {
                try {
                    // The bill passed to saveBillAndNotify is the value returned by setBillType,
                    // and it is saved together with the procedure's type.
                    StorageHandle.getInstance().saveBillAndNotify(this.bill.setBillType(BillType.BILL), null, this.procedure.procedureType);
                } catch (SyncServiceException e) {
                    StepErrorImpl saveError = new StepErrorImpl();
                    saveError.message = e.getMessage();
                    stepErrorImpl = saveError;
                }
            } else {
                StepErrorImpl printerError = new StepErrorImpl();
                printerError.message = ReceiptUtils.getPrinterErrorMessage(exceptionCode, this.context);
                stepErrorImpl = printerError;
            }
        }
        return stepErrorImpl;
    }

    @Override
    public final void onPause() {
        List paymentReceipts;
        ProcedureFlow procedureFlow = this.procedure;
        // Skipped while the procedure's paused flag is set, so pending receipts stay in place
        // through a pause.
        if (!procedureFlow.paused) {
            PrinterDriver printerDriver = procedureFlow.procedureResult;
            if (printerDriver != null && printerDriver.isCashDrawerSupported() && (paymentReceipts = procedureFlow.pendingSteps) != null) {
                paymentReceipts.clear();
            }
        }
    }

    /**
     * Never returns normally. It always throws a RuntimeException that wraps e, with the bill's
     * JSON and e.message as its text, or simply wraps e if serializing the bill fails.
     */
    public final void throwPrintError(SyncServiceException e) {
        try {
            throw new RuntimeException(JSONSerializer.getInstance().getJSON(this.bill) + " " + e.message, e);
        } catch (JSONSerializerException jsonException) {
            throw new RuntimeException(e);
        }
    }
}
