package externalpayment;

import android.content.Context;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.manager.ActivationManager;

import java.util.ArrayList;

import app.billing.workflow.BillProcedure;
import app.billing.workflow.ProcedureStep;
import app.helpers.LicenseUtils;

import ll.k_2;
import ll.s_2;

import zl.o_2;

public final class ExternalPaymentProcedure extends BillProcedure {
    // PUBLIC
    public ExternalPaymentProcedure(Context context, Bill bill) {
        super(context, bill);

        o_2.f(bill, "bill");
        // The activation id is read once here, so a later change of the active device is not seen
        // by this procedure.
        Number id = LicenseUtils.findActiveDevice(ActivationManager.getInstance().getActivations(), context).getId();
        o_2.e(id, "getId(...)");
        this.activationId = id.longValue();

        lazyState = k_2.b(BaseConverter.INSTANCE);
    }

    @Override
    public final ProcedureStep createScreen() {
        ProcedureStep result;

        Context context = super.context;
        o_2.f(context, "context");
        // Each call builds a new ProcessPaymentStep bound to this procedure.
        result = new ProcessPaymentStep(this, context);

        return result;
    }

    /**
     * Fails while externalPayment is still null, so it must be assigned before this is called.
     */
    public final Payment getExternalPayment() {
        Payment result;

        result = externalPayment;
        if (result == null) {
            o_2.n("externalPayment");

            // Throwing null raises a NullPointerException if the call above returns.
            throw null;
        }

        return result;
    }

    /**
     * Stays null until assigned; getExternalPayment fails until then.
     */
    public Payment externalPayment;
    public AlroVio alroVio;
    public final ArrayList items = new ArrayList<>();
    public kp.j_2 pollingListener;
    public final long activationId;
    public final s_2 lazyState;
}
