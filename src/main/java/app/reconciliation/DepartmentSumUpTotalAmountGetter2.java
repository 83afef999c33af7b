/*
 * Kotlin one-argument function that returns a DepartmentSumpUp's total amount unchanged. It keeps
 * no state, so callers can reuse the single INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DepartmentSumUpTotalAmountGetter2 extends Lambda<BigDecimal> implements Function1<DepartmentSumpUp, BigDecimal> {
    public static final DepartmentSumUpTotalAmountGetter2 INSTANCE = new DepartmentSumUpTotalAmountGetter2();

    public DepartmentSumUpTotalAmountGetter2() {
        // The argument to super is the arity that Kotlin's Lambda reports, here 1 to match
        // Function1.
        super(1);
    }

    @Override
    public final BigDecimal invoke(DepartmentSumpUp it) {
        return it.getTotalAmount();
    }
}
