/*
 * Stateless one-argument function returning the BigDecimal total amount of a PaymentSumpUp, used
 * through its single shared INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class SumUpTotalAmountGetter extends Lambda implements Function1 {
    public static final SumUpTotalAmountGetter INSTANCE = new SumUpTotalAmountGetter();

    public SumUpTotalAmountGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // A null argument fails on this call, since the item is not checked first. A null total is
        // rejected on the line below.
        BigDecimal totalAmount = ((PaymentSumpUp) sumUp).getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
