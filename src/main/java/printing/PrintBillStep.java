/*
 * Prints the current bill as a procedure step and then finishes or fails the procedure.
 * markNotHandled adds a fidelity item for the printer's model and hands the step to
 * GaldatecExecutor as a ValueHolder. getValue prints the invoice and returns handlePrintResult's
 * result for the outcome bundle, and setValue takes a StepError, or null for success. setValue
 * removes the unsaved subtotal before it moves on or fails.
 */
package printing;

import android.content.Context;
import android.os.Bundle;

import util.async.GaldatecExecutor;
import util.async.ValueHolder;

import app.bill.BillTotals;
import company.CompanyInfoFactory;
import app.billing.workflow.PrintResultStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.printer2.PrinterDriver;
import app.printer2.PrinterException;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.printer.entity.PrinterSetting;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

public class PrintBillStep extends PrintResultStep implements ValueHolder {
    @Override
    public final void setValue(Object result) {
            // A value that is neither null nor a StepError throws ClassCastException here.
            StepError e2 = (StepError) result;
            // Runs before the branch, so the subtotal goes on both success and failure.
            BillTotals.removeUnsavedSubtotal(bill);
            if (e2 == null)
                moveTo(this.createNextStep());
            else {
                fail(e2);
            }
    }

    @Override
    public final Object getValue() {
        Bill bill = this.bill;
        // Clears at most one prepaid transaction: the fidelity one if set, otherwise the other.
        if ( bill.getFidelityPrepayedTransaction() != null  ) {
            bill.setFidelityPrepayedTransaction(null);
        } else if (bill.getDramelorPrepayedTransaction()!=null) {
            bill.setDramelorPrepayedTransaction(null);
        }

        new CompanyInfoFactory();
        ProcedureFlow procedure = this.procedure;
        PrinterDriver printerDriver = procedure.procedureResult;
        PrinterSetting printerSetting = procedure.printerSetting;

        Bundle result = new Bundle();

        try {

            CompanyInfo companyInfo = printerSetting.getCompanyInfo();
            DocumentSettings documentSettings = printerSetting.getDocumentSettings();

            boolean printOperatorInfo = false;
            // A null print-operator setting counts as false.
            if (BillDocumentSettingsManager.getInstance().getSettings().getPrintOperatorInfo() != null) {
                printOperatorInfo = BillDocumentSettingsManager.getInstance().getSettings().getPrintOperatorInfo();
            }

            // A zero-priced bill prints nothing, yet the bill is still stored as the print result.
            if (!ReceiptPrinting.isZeroPriceBill(bill, false)) {
                printerDriver.printInvoice(bill, companyInfo, documentSettings.getCourtesySentence(), printOperatorInfo);
            }
            result.putParcelable("com.torvifen.fenlevia:print_result", bill);
        } catch (PrinterException e) {
            // On a printer error the bundle holds only the error code and no bill.
            result.putInt("com.torvifen.fenlevia:print_result_exception_code", e.errorCode);
        }

        return handlePrintResult(result);
    }

    @Override
    public final void markNotHandled() {
        super.markNotHandled();
        this.markHandled();
        // The cast assumes procedureResult is a ReceiptPrinter, while getValue uses it as a
        // PrinterDriver.
        PrinterModel printerModel = ((ReceiptPrinter) this.procedure.procedureResult).printerModel;
        BillTotals.addFidelityItem(this.bill, printerModel);
        GaldatecExecutor.execute(this);
    }

    @Override
    public ProcedureStep createNextStep() {
        // On success setValue passes this null to moveTo.
        return null;
    }

    public PrintBillStep(ProcedureFlow procedure, Context context) {
        super(procedure, context);
    }
}
