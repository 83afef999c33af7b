/*
 * Stateless function mapping a PaymentSumpUp to its BigDecimal total amount, shared through one
 * INSTANCE because nothing is captured.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class SumUpTotalAmountFetcher extends Lambda implements Function1 {
    public static final SumUpTotalAmountFetcher INSTANCE = new SumUpTotalAmountFetcher();

    public SumUpTotalAmountFetcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // The item is cast without a null check, so null fails on getTotalAmount, and a null total
        // throws at the next check.
        BigDecimal totalAmount = ((PaymentSumpUp) sumUp).getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
