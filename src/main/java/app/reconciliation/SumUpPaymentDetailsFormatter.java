/*
 * Stateless function that maps a PaymentSumpUp to PaymentHelpersKt.isVoucherOrUncollectedServices
 * of its payment, the same helper SumUpPaymentArchiveFormatter calls.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class SumUpPaymentDetailsFormatter extends Lambda implements Function1 {
    public static final SumUpPaymentDetailsFormatter INSTANCE = new SumUpPaymentDetailsFormatter();

    public SumUpPaymentDetailsFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // The item itself gets no null check, so a null argument fails on getPayment, and a
        // missing payment throws at the next check.
        Payment payment = ((PaymentSumpUp) sumUp).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isVoucherOrUncollectedServices(payment);
    }
}
