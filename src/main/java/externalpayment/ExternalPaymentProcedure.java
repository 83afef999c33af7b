/*
 * Bill procedure for paying through an external client; its first step is a ProcessPaymentStep
 * built on this procedure and its context. It records the id of the active device at construction.
 * It also exposes fields for the payment, the AlroVio device, items and a JSON polling object.
 */
package externalpayment;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import android.content.Context;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.manager.ActivationManager;

import java.util.ArrayList;

import app.billing.workflow.BillProcedure;
import app.billing.workflow.ProcedureStep;
import app.helpers.LicenseUtils;

import kotlin.Lazy;

import payment.ExternalPaymentClient;


public final class ExternalPaymentProcedure extends BillProcedure {
    // PUBLIC
    public ExternalPaymentProcedure(Context context, Bill bill) {
        super(context, bill);

        Intrinsics.checkNotNullParameter(bill, "bill");
        // The id comes from the device that LicenseUtils finds active in the current activation,
        // and is stored as a long.
        Number id = LicenseUtils.findActiveDevice(ActivationManager.getInstance().getActivation(), context).getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        this.activationId = id.longValue();

        // The client is created by ExternalPaymentClientProvider.INSTANCE on first access to
        // lazyState, not here.
        lazyState = LazyKt.lazy(ExternalPaymentClientProvider.INSTANCE);
    }

    @Override
    public final ProcedureStep createFirstStep() {
        ProcedureStep result;

        Context context = super.context;
        Intrinsics.checkNotNullParameter(context, "context");
        result = new ProcessPaymentStep(this, context);

        return result;
    }

    public final Payment getExternalPayment() {
        Payment result;

        result = externalPayment;
        // Reading before externalPayment is assigned throws UninitializedPropertyAccessException
        // naming the property.
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalPayment");

            throw null;
        }

        return result;
    }

    public Payment externalPayment;
    public AlroVio alroVio;
    public final ArrayList items = new ArrayList<>();
    public JsonObject pollingListener;
    public final long activationId;
    public final Lazy<ExternalPaymentClient> lazyState;
}
