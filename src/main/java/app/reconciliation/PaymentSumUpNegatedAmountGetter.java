/*
 * Maps a PaymentSumpUp to the negation of its total amount, through a stateless shared INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumUpNegatedAmountGetter extends Lambda<BigDecimal> implements Function1<PaymentSumpUp, BigDecimal> {
    public static final PaymentSumUpNegatedAmountGetter INSTANCE = new PaymentSumUpNegatedAmountGetter();

    public PaymentSumUpNegatedAmountGetter() {
        super(1);
    }

    /**
     * BigDecimal.negate keeps the scale: a total of 12.50 yields -12.50, -3 yields 3, and 0 stays
     * 0.
     */
    @Override
    public final BigDecimal invoke(PaymentSumpUp it) {
        return it.getTotalAmount().negate();
    }
}
