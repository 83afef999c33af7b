/*
 * Stateless one-argument function reading the BigDecimal total amount of a PaymentSumpUp, exposed
 * through a shared INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class SumUpTotalAmountReader extends Lambda implements Function1 {
    public static final SumUpTotalAmountReader INSTANCE = new SumUpTotalAmountReader();

    public SumUpTotalAmountReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // A null item fails on getTotalAmount, and a null total throws at the next check rather
        // than being returned.
        BigDecimal totalAmount = ((PaymentSumpUp) sumUp).getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
