/*
 * Predicate over PaymentSumpUp entries. It takes the entry's Payment and returns whatever
 * PaymentHelpersKt.isDeferred answers for it. Holds no state, so the single INSTANCE is shared.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpDeferredMapper extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpDeferredMapper INSTANCE = new PaymentSumUpDeferredMapper();

    public PaymentSumUpDeferredMapper() {
        super(1);
    }

    /**
     * A null entry throws NullPointerException at getPayment, before the helper is ever reached.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isDeferred(payment);
    }
}
