/*
 * Stateless predicate that takes a PaymentSumpUp, extracts its Payment and returns the result of
 * PaymentHelpersKt.isDeferred on that payment.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpDeferredMapper2 extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpDeferredMapper2 INSTANCE = new PaymentSumUpDeferredMapper2();

    public PaymentSumUpDeferredMapper2() {
        super(1);
    }

    /**
     * The Boolean returned by the helper is passed back boxed, as Function1 requires an object
     * result.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isDeferred(payment);
    }
}
