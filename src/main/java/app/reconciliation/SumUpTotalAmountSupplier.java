/*
 * Stateless function supplying the total amount of a given PaymentSumpUp, shared through one
 * INSTANCE that captures nothing.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class SumUpTotalAmountSupplier extends Lambda implements Function1 {
    public static final SumUpTotalAmountSupplier INSTANCE = new SumUpTotalAmountSupplier();

    public SumUpTotalAmountSupplier() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // The item is cast without a null check, so null fails on this call. A null total is
        // rejected right after.
        BigDecimal totalAmount = ((PaymentSumpUp) sumUp).getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
