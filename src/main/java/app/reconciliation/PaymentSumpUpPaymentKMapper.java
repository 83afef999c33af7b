/*
 * Does the same mapping as PaymentSumpUpPaymentKExtractor: the payment of a PaymentSumpUp goes
 * through PaymentHelpersKt.isVoucherOrUncollectedServices, via one shared stateless INSTANCE.
 */
package app.reconciliation;

import app.sales.support.PaymentHelpersKt;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumpUpPaymentKMapper extends Lambda implements Function1 {
    public static final PaymentSumpUpPaymentKMapper INSTANCE = new PaymentSumpUpPaymentKMapper();

    public PaymentSumpUpPaymentKMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PaymentSumpUp it = (PaymentSumpUp) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Payment payment = it.getPayment();
        // Throws if getPayment returned null, so a sum-up without a payment never reaches the
        // helper.
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isVoucherOrUncollectedServices(payment);
    }
}
