/*
 * Maps a DepartmentSumpUp to its total amount, wherever a Kotlin one-argument function is
 * expected. The shared INSTANCE keeps no state, so it can be reused freely.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DepartmentSumUpTotalAmountGetter extends Lambda<BigDecimal> implements Function1<DepartmentSumpUp, BigDecimal> {
    public static final DepartmentSumUpTotalAmountGetter INSTANCE = new DepartmentSumUpTotalAmountGetter();

    public DepartmentSumUpTotalAmountGetter() {
        super(1);
    }

    /**
     * Dereferences the argument, so a null element throws NullPointerException rather than
     * yielding null.
     */
    @Override
    public final BigDecimal invoke(DepartmentSumpUp it) {
        return it.getTotalAmount();
    }
}
