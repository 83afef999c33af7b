/*
 * Predicate over PaymentSumpUp entries. It pulls out each entry's Payment and returns
 * PaymentHelpersKt.isFidelityCard for it. The INSTANCE holds no state and can be shared.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpFidelityCardMapper extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpFidelityCardMapper INSTANCE = new PaymentSumUpFidelityCardMapper();

    public PaymentSumUpFidelityCardMapper() {
        super(1);
    }

    /**
     * A null entry throws NullPointerException at getPayment, before the fidelity-card check runs.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isFidelityCard(payment);
    }
}
