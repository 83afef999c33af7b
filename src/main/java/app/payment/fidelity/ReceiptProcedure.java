/*
 * Defines the receipt procedure over a bill, its procedure type and a CashinfinityManager passed
 * to the superclass. It starts with PrinterSetupStep in mode 0, so the receipt printer is prepared
 * first and FidelityDispatchStep follows.
 */
package app.payment.fidelity;

import android.content.Context;

import app.billing.workflow.ProcedureFlow;
import app.billing.workflow.ProcedureStep;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;

public final class ReceiptProcedure extends ProcedureFlow {
    public ReceiptProcedure(Bill bill, String procedureType, Context context, CashinfinityManager cashinfinityManager) {
        super(bill, procedureType, context, cashinfinityManager);
    }

    @Override // app.billing.workflow.ProcedureFlow
    public final ProcedureStep createFirstStep() {
        return new PrinterSetupStep(this, this.context, 0);
    }
}
