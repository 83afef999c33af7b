/*
 * Prepares a printer for a bill procedure and hands control to the next step. The mode field picks
 * the branch: mode 0 validates the bill and gets a receipt printer through
 * ReceiptPrinting.printBill, while any other mode builds the bill document printer from stored
 * document settings. Both branches write the printer driver, its settings and the printer id into
 * the shared ProcedureFlow, where later steps read them. Any validation failure or
 * PrinterException ends the step through fail instead of moveTo.
 */
package app.payment.fidelity;

import android.content.Context;

import printing.PrintBillStep;
import app.billing.workflow.BillStep;
import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;
import app.bill.ReceiptUtils;
import app.printer2.PrinterDriver;
import app.printer2.PrinterException;
import app.printer2.PrinterHandle;
import app.printer2.ReceiptPrinting;
import app.resources2.StringResources;

import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterSetupStep extends BillStep {
    /**
     * Mode 0 sets up the receipt printer and leads to FidelityDispatchStep. Any other value sets
     * up the bill document printer and leads to PrintBillStep.
     */
    public final int mode;

    public PrinterSetupStep(ProcedureFlow procedureFlow, Context context, int i) {
        super(procedureFlow, context);
        this.mode = i;
        // Only mode 1 runs these null checks; other modes pass procedureFlow and context to the
        // superclass without them.
        if (i == 1) {
            Intrinsics.checkNotNullParameter(procedureFlow, "baseProcedure");
            Intrinsics.checkNotNullParameter(context, "context");
        }
    }

    @Override // app.billing.workflow.ProcedureStep
    public final void markNotHandled() {
        switch (this.mode) {
            case 0:
                // The flag starts false and is passed into validateBillAmounts. Each validator
                // returns null when it passes, or a StepErrorImpl that goes to fail, and the first
                // failure stops the step.
                this.handled = Boolean.FALSE;
                try {
                    StepErrorImpl validateBillAmounts = validateBillAmounts(this.handled);
                    if (validateBillAmounts != null) {
                        fail(validateBillAmounts);
                        return;
                    }
                    StepErrorImpl validateReceipts = validateReceipts(Boolean.TRUE);
                    if (validateReceipts != null) {
                        fail(validateReceipts);
                        return;
                    }
                    // This runs before validateBill, so the item checks and the printing below
                    // read the bill after refreshBillData.
                    refreshBillData();
                    StepErrorImpl validateBill = validateBill();
                    if (validateBill != null) {
                        fail(validateBill);
                        return;
                    }
                    StepErrorImpl validateCompanyInfo = validateCompanyInfo();
                    if (validateCompanyInfo != null) {
                        fail(validateCompanyInfo);
                        return;
                    }
                    // A PrinterException thrown here skips every update to the procedure and lands
                    // in the catch below.
                    PrinterHandle printerHandle = ReceiptPrinting.printBill(this.context, this.bill);
                    ProcedureFlow procedureFlow = this.procedure;
                    // Later steps read the driver from procedureResult and the settings from
                    // printerSetting; stepName takes the printer id from those settings' document
                    // settings.
                    procedureFlow.procedureResult = printerHandle.driver;
                    procedureFlow.printerSetting = printerHandle.setting;
                    procedureFlow.stepName = procedureFlow.printerSetting.getDocumentSettings().getIdPrinter();
                    moveTo(createNextStep());
                    return;
                } catch (PrinterException e) {
                    StepErrorImpl stepErrorImpl = new StepErrorImpl();
                    // ReceiptUtils turns the printer error code into user text, and the step fails
                    // with that message.
                    stepErrorImpl.message = ReceiptUtils.getPrinterErrorMessage(e.errorCode, this.context);
                    fail(stepErrorImpl);
                    return;
                }
            default:
                this.handled = Boolean.FALSE;
                try {
                    StepErrorImpl validateBillAmounts2 = validateBillAmounts(this.handled);
                    if (validateBillAmounts2 != null) {
                        fail(validateBillAmounts2);
                        return;
                    }
                    StepErrorImpl validateReceipts2 = validateReceipts(Boolean.TRUE);
                    if (validateReceipts2 != null) {
                        fail(validateReceipts2);
                        return;
                    }
                    refreshBillData();
                    // In this branch the printer comes from the bill document settings rather than
                    // from ReceiptPrinting.printBill.
                    BillDocumentSettings settings = BillDocumentSettingsManager.getInstance().getSettings();
                    // A missing printer id falls through to the throw below, which the catch
                    // reports like any other printer failure.
                    if (settings.getIdPrinter() != null) {
                        // Company info is loaded only when the document settings ask for it;
                        // otherwise the printer settings get null.
                        CompanyInfo loadCompanyInfo = settings.getPrintCompanyInfo().booleanValue() ? StorageHandle.getInstance().loadCompanyInfo() : null;
                        PrinterSettingImpl loadPrinterSettings = ReceiptPrinting.loadPrinterSettings(settings.getIdPrinter());
                        loadPrinterSettings.setCompanyInfo(loadCompanyInfo);
                        loadPrinterSettings.setDocumentSettings(settings);
                        PrinterDriver printerDriver = ReceiptPrinting.createPrinterDriver(this.context, settings.getIdPrinter());
                        PrinterHandle printerHandle = new PrinterHandle();
                        printerHandle.driver = printerDriver;
                        printerHandle.setting = loadPrinterSettings;
                        // The driver gets the bill before the handle's parts are stored in the
                        // procedure, so a PrinterException here leaves the procedure unchanged.
                        printerDriver.onBillPrinted(this.bill, loadPrinterSettings);
                        ProcedureFlow procedureFlow2 = this.procedure;
                        procedureFlow2.procedureResult = printerHandle.driver;
                        procedureFlow2.printerSetting = printerHandle.setting;
                        procedureFlow2.stepName = procedureFlow2.printerSetting.getDocumentSettings().getIdPrinter();
                        moveTo(createNextStep());
                        return;
                    }
                    throw new PrinterException(PrinterException.DEFAULT_PRINTER_MISSING);
                } catch (PrinterException e2) {
                    StepErrorImpl stepErrorImpl2 = new StepErrorImpl();
                    stepErrorImpl2.message = ReceiptUtils.getPrinterErrorMessage(e2.errorCode, this.context);
                    fail(stepErrorImpl2);
                    return;
                }
        }
    }

    @Override // app.billing.workflow.ProcedureStep
    public final ProcedureStep createNextStep() {
        // Mode 0 continues with FidelityDispatchStep. Every other mode continues with
        // PrintBillStep after null checks on the procedure and context.
        switch (this.mode) {
            case 0:
                return new FidelityDispatchStep(this.procedure, this.context);
            default:
                ProcedureFlow procedureFlow = this.procedure;
                Intrinsics.checkNotNullExpressionValue(procedureFlow, "mBaseProcedure");
                Context context = this.context;
                Intrinsics.checkNotNullExpressionValue(context, "mContext");
                return new PrintBillStep(procedureFlow, context);
        }
    }

    /**
     * Returns null when the bill passes, or a StepErrorImpl whose message comes from string
     * resources.
     */
    public final StepErrorImpl validateBill() {
        boolean hasNoFiscalItem = false;
        // The non-fiscal flag stays set once raised, so item order matters. Items [non-fiscal,
        // subtotal] fail with the exempt-subtotal message, while [subtotal, non-fiscal] pass this
        // loop because the subtotal came before the flag.
        for (BillItem billItem : this.bill.getItems()) {
            if (billItem.getNoFiscalPrint() != null && billItem.getNoFiscalPrint()) {
                hasNoFiscalItem = true;
            }
            if (billItem.getSubtotal() != null && billItem.getSubtotal() && hasNoFiscalItem) {
                StepErrorImpl stepErrorImpl = new StepErrorImpl();
                stepErrorImpl.message = this.context.getString(StringResources.dialog_invalid_bill_exempt_subtotal);
                return stepErrorImpl;
            }
        }
        // The bill is rejected when allItemsNonFiscal returns false, at least one item is
        // non-fiscal and the bill has a FIDELITYCARD payment. A bill with no non-fiscal item never
        // reaches this message.
        if (!com.bugsnag.android.n_2.allItemsNonFiscal(this.bill) && hasNoFiscalItem && ReceiptUtils.hasPaymentType(this.bill, PaymentType.FIDELITYCARD)) {
            StepErrorImpl stepErrorImpl2 = new StepErrorImpl();
            stepErrorImpl2.message = this.context.getString(StringResources.dialog_invalid_bill_exempt_fidelity_payment);
            return stepErrorImpl2;
        }
        return null;
    }
}
