/*
 * Stateless function returning PaymentHelpersKt.isCashOrCheck for the payment of a PaymentSumpUp,
 * exposed as one shared INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class SumUpPaymentRecordFormatter extends Lambda implements Function1 {
    public static final SumUpPaymentRecordFormatter INSTANCE = new SumUpPaymentRecordFormatter();

    public SumUpPaymentRecordFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // The item is checked before it is used, and then its payment is checked, so isCashOrCheck
        // only receives a non-null payment.
        Intrinsics.checkNotNullParameter((PaymentSumpUp) sumUp, "it");
        Payment payment = ((PaymentSumpUp) sumUp).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isCashOrCheck(payment);
    }
}
