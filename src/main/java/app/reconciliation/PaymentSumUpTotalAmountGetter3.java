/*
 * Maps a PaymentSumpUp to its total amount as a Kotlin Function1, through a stateless shared
 * INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentSumUpTotalAmountGetter3 extends Lambda<BigDecimal> implements Function1<PaymentSumpUp, BigDecimal> {
    public static final PaymentSumUpTotalAmountGetter3 INSTANCE = new PaymentSumUpTotalAmountGetter3();

    public PaymentSumUpTotalAmountGetter3() {
        // The argument to super is the arity that Kotlin's Lambda reports, 1 here to match
        // Function1.
        super(1);
    }

    @Override
    public final BigDecimal invoke(PaymentSumpUp it) {
        return it.getTotalAmount();
    }
}
