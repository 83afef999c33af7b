/*
 * Stateless function returning PaymentHelpersKt.isNotCollectedCustom for the payment held by a
 * PaymentSumpUp, shared through INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class SumUpPaymentSummaryFormatter extends Lambda implements Function1 {
    public static final SumUpPaymentSummaryFormatter INSTANCE = new SumUpPaymentSummaryFormatter();

    public SumUpPaymentSummaryFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // A null item fails on this call and a null payment fails at the next check, so
        // isNotCollectedCustom is never called without a payment.
        Payment payment = ((PaymentSumpUp) sumUp).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isNotCollectedCustom(payment);
    }
}
