/*
 * Applies PaymentHelpersKt.isNotCollectedCustom to the payment of a PaymentSumpUp, giving the same
 * result as PaymentSumpUpPaymentIExtractor for a non-null argument. One INSTANCE is shared.
 */
package app.reconciliation;

import app.sales.support.PaymentHelpersKt;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumpUpPaymentIMapper extends Lambda implements Function1 {
    public static final PaymentSumpUpPaymentIMapper INSTANCE = new PaymentSumpUpPaymentIMapper();

    public PaymentSumpUpPaymentIMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PaymentSumpUp it = (PaymentSumpUp) o;
        // Unlike that extractor, this one rejects a null argument with a named parameter check
        // before getPayment is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        Payment payment = it.getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isNotCollectedCustom(payment);
    }
}
