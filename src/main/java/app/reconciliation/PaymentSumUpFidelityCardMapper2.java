/*
 * Stateless Kotlin one-argument predicate. It reads the Payment of a PaymentSumpUp and returns
 * whether PaymentHelpersKt.isFidelityCard accepts it.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpFidelityCardMapper2 extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpFidelityCardMapper2 INSTANCE = new PaymentSumUpFidelityCardMapper2();

    public PaymentSumUpFidelityCardMapper2() {
        super(1);
    }

    /**
     * The helper's Boolean comes back boxed, since Function1 returns an object. A null entry fails
     * at getPayment.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isFidelityCard(payment);
    }
}
