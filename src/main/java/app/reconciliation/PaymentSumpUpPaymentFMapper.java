/*
 * Takes a PaymentSumpUp and returns what PaymentHelpersKt.isFidelityCard reports for its payment,
 * exposed as one stateless shared INSTANCE.
 */
package app.reconciliation;

import app.sales.support.PaymentHelpersKt;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumpUpPaymentFMapper extends Lambda implements Function1 {
    public static final PaymentSumpUpPaymentFMapper INSTANCE = new PaymentSumpUpPaymentFMapper();

    public PaymentSumpUpPaymentFMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // There is no named null check on the argument, so a null input fails at getPayment. A
        // null payment is stopped by the next check before the helper runs.
        Payment payment = ((PaymentSumpUp) o).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isFidelityCard(payment);
    }
}
