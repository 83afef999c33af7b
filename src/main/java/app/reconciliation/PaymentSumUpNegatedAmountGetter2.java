/*
 * Stateless one-argument function that returns a PaymentSumpUp's total amount with its sign
 * flipped.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumUpNegatedAmountGetter2 extends Lambda<BigDecimal> implements Function1<PaymentSumpUp, BigDecimal> {
    public static final PaymentSumUpNegatedAmountGetter2 INSTANCE = new PaymentSumUpNegatedAmountGetter2();

    public PaymentSumUpNegatedAmountGetter2() {
        super(1);
    }

    /**
     * A total of 40.00 becomes -40.00, with the scale unchanged. A null total throws
     * NullPointerException on negate.
     */
    @Override
    public final BigDecimal invoke(PaymentSumpUp it) {
        return it.getTotalAmount().negate();
    }
}
