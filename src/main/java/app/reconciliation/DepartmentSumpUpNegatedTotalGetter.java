/*
 * Maps a DepartmentSumpUp to its total amount with the sign flipped, through one shared stateless
 * INSTANCE usable as a one-argument Kotlin function.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentSumpUpNegatedTotalGetter extends Lambda implements Function1 {
    public static final DepartmentSumpUpNegatedTotalGetter INSTANCE = new DepartmentSumpUpNegatedTotalGetter();

    public DepartmentSumpUpNegatedTotalGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DepartmentSumpUp it = (DepartmentSumpUp) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // A total of 12.50 gives -12.50 with the same scale. A null total fails here with a
        // NullPointerException.
        BigDecimal negate = it.getTotalAmount().negate();
        Intrinsics.checkNotNullExpressionValue(negate, "negate(...)");
        return negate;
    }
}
