/*
 * Stateless one-argument function mapping a PaymentSumpUp to the result of
 * PaymentHelpersKt.isDeferred for its payment, reusable through INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class SumUpPaymentDisplayFormatter extends Lambda implements Function1 {
    public static final SumUpPaymentDisplayFormatter INSTANCE = new SumUpPaymentDisplayFormatter();

    public SumUpPaymentDisplayFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // A null item fails on this call and a null payment fails on the check below, so
        // isDeferred only ever sees a real payment.
        Payment payment = ((PaymentSumpUp) sumUp).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isDeferred(payment);
    }
}
