/*
 * Returns the total amount of a DepartmentSumpUp as it is. One stateless INSTANCE serves every
 * caller that takes a one-argument function.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentSumpUpTotalAmountReader extends Lambda implements Function1 {
    public static final DepartmentSumpUpTotalAmountReader INSTANCE = new DepartmentSumpUpTotalAmountReader();

    public DepartmentSumpUpTotalAmountReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DepartmentSumpUp it = (DepartmentSumpUp) o;
        // Both checks throw instead of passing a null along: the first for a null argument, the
        // second for a null total amount.
        Intrinsics.checkNotNullParameter(it, "it");
        BigDecimal totalAmount = it.getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
