package app.payment.procedure;

import android.content.Context;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import app.billing.workflow.BillProcedure;
import app.billing.workflow.ProcedureStep;

/**
 * Flow for one device payment on a bill. payment and alroVio must be set before the first
 * step runs, because AlroVioProcedure reads them from here.
 */
public final class PaymentProcedureContext extends BillProcedure {

    public Payment payment;
    public AlroVio alroVio;

    public PaymentProcedureContext(Context context, Bill bill) {
        super(context, bill);
    }

    @Override
    public final ProcedureStep createFirstStep() {
        return new AlroVioProcedure(this, this.context);
    }
}
