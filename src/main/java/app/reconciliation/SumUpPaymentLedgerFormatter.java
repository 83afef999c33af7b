/*
 * Stateless function applying PaymentHelpersKt.isCashOrCheck to the payment of a PaymentSumpUp,
 * exposed as a single INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class SumUpPaymentLedgerFormatter extends Lambda implements Function1 {
    public static final SumUpPaymentLedgerFormatter INSTANCE = new SumUpPaymentLedgerFormatter();

    public SumUpPaymentLedgerFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // The item is not null-checked before use, so null fails on getPayment. Only a non-null
        // payment reaches isCashOrCheck.
        Payment payment = ((PaymentSumpUp) sumUp).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isCashOrCheck(payment);
    }
}
