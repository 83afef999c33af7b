/*
 * Passes the payment of a PaymentSumpUp to PaymentHelpersKt.isVoucherOrUncollectedServices and
 * returns its result, through a single stateless INSTANCE.
 */
package app.reconciliation;

import app.sales.support.PaymentHelpersKt;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumpUpPaymentKExtractor extends Lambda implements Function1 {
    public static final PaymentSumpUpPaymentKExtractor INSTANCE = new PaymentSumpUpPaymentKExtractor();

    public PaymentSumpUpPaymentKExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PaymentSumpUp it = (PaymentSumpUp) o;
        // The argument and then its payment are each checked for null, so the helper only ever
        // receives a non-null payment.
        Intrinsics.checkNotNullParameter(it, "it");
        Payment payment = it.getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isVoucherOrUncollectedServices(payment);
    }
}
