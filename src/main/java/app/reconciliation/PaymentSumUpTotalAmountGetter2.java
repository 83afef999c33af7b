/*
 * Stateless function object mapping a PaymentSumpUp to its total amount, exposed as the reusable
 * INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumUpTotalAmountGetter2 extends Lambda<BigDecimal> implements Function1<PaymentSumpUp, BigDecimal> {
    public static final PaymentSumUpTotalAmountGetter2 INSTANCE = new PaymentSumUpTotalAmountGetter2();

    public PaymentSumUpTotalAmountGetter2() {
        super(1);
    }

    /**
     * The amount is returned as is, with no sign change or rounding. A null argument throws
     * NullPointerException.
     */
    @Override
    public final BigDecimal invoke(PaymentSumpUp it) {
        return it.getTotalAmount();
    }
}
