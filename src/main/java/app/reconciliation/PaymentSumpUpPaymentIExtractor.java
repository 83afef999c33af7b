/*
 * Maps a PaymentSumpUp to the result of PaymentHelpersKt.isNotCollectedCustom on its payment,
 * shared as a single stateless INSTANCE.
 */
package app.reconciliation;

import app.sales.support.PaymentHelpersKt;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumpUpPaymentIExtractor extends Lambda implements Function1 {
    public static final PaymentSumpUpPaymentIExtractor INSTANCE = new PaymentSumpUpPaymentIExtractor();

    public PaymentSumpUpPaymentIExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast and dereferenced directly, so a null input shows up as a
        // NullPointerException here rather than through a named parameter check. A null payment is
        // rejected just after.
        Payment payment = ((PaymentSumpUp) o).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isNotCollectedCustom(payment);
    }
}
