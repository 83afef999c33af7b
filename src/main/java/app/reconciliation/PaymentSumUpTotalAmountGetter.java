/*
 * Kotlin one-argument function that returns a PaymentSumpUp's total amount unchanged. It is
 * stateless, so the shared INSTANCE serves every caller.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumUpTotalAmountGetter extends Lambda<BigDecimal> implements Function1<PaymentSumpUp, BigDecimal> {
    public static final PaymentSumUpTotalAmountGetter INSTANCE = new PaymentSumUpTotalAmountGetter();

    public PaymentSumUpTotalAmountGetter() {
        super(1);
    }

    /**
     * A null entry throws NullPointerException, because the getter is called directly on it.
     */
    @Override
    public final BigDecimal invoke(PaymentSumpUp it) {
        return it.getTotalAmount();
    }
}
