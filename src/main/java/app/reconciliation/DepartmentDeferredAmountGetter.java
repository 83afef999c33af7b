/*
 * No-argument function that reads the original deferred receipts amount from the
 * ReconciliationTaxDepartment captured at construction.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentDeferredAmountGetter extends Lambda implements Function0 {
    public final ReconciliationTaxDepartment department;

    public DepartmentDeferredAmountGetter(ReconciliationTaxDepartment department) {
        super(0);
        this.department = department;
    }

    @Override
    public final Object invoke() {
        // The amount is read on each invoke, so callers see the department's current value rather
        // than one taken when this object was made.
        BigDecimal originalDeferredReceiptsAmount = this.department.getOriginalDeferredReceiptsAmount();
        // If the department reports null, this throws instead of returning it.
        Intrinsics.checkNotNullExpressionValue(originalDeferredReceiptsAmount, "getOriginalDeferredReceiptsAmount(...)");
        return originalDeferredReceiptsAmount;
    }
}
