/*
 * Stateless function from a DepartmentSumpUp to its BigDecimal total amount, exposed through one
 * shared INSTANCE that carries no state between calls.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentSumUpTotalReader extends Lambda implements Function1 {
    public static final DepartmentSumUpTotalReader INSTANCE = new DepartmentSumUpTotalReader();

    public DepartmentSumUpTotalReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        Intrinsics.checkNotNullParameter((DepartmentSumpUp) sumUp, "it");
        BigDecimal totalAmount = ((DepartmentSumpUp) sumUp).getTotalAmount();
        // Only a non-null total passes. The item was already checked for null, so either missing
        // value ends the call with an exception.
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
