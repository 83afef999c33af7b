/*
 * Stateless one-argument function that maps a DepartmentSumpUp to its total amount. The shared
 * INSTANCE can be reused anywhere because it captures nothing.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentSumUpTotalGetter extends Lambda implements Function1 {
    public static final DepartmentSumUpTotalGetter INSTANCE = new DepartmentSumUpTotalGetter();

    public DepartmentSumUpTotalGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // The argument is checked first, so a null item fails before getTotalAmount is called. A
        // null total then fails at the next check.
        Intrinsics.checkNotNullParameter((DepartmentSumpUp) sumUp, "it");
        BigDecimal totalAmount = ((DepartmentSumpUp) sumUp).getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
