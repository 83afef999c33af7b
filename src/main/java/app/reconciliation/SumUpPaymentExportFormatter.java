/*
 * Stateless function returning PaymentHelpersKt.isTicket for the payment of a given PaymentSumpUp,
 * reusable through the shared INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class SumUpPaymentExportFormatter extends Lambda implements Function1 {
    public static final SumUpPaymentExportFormatter INSTANCE = new SumUpPaymentExportFormatter();

    public SumUpPaymentExportFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // Checking the item first makes a null argument fail with an error naming the parameter,
        // rather than on getPayment. The payment is then checked separately.
        Intrinsics.checkNotNullParameter((PaymentSumpUp) sumUp, "it");
        Payment payment = ((PaymentSumpUp) sumUp).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isTicket(payment);
    }
}
