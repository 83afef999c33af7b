/*
 * No-argument function returning the original electronic amount of the ReconciliationTaxDepartment
 * it captured.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentElectronicAmountGetter extends Lambda implements Function0 {
    public final ReconciliationTaxDepartment department;

    public DepartmentElectronicAmountGetter(ReconciliationTaxDepartment department) {
        super(0);
        this.department = department;
    }

    @Override
    public final Object invoke() {
        // The amount is read fresh on every invoke, so a later DepartmentElectronicAmountSetter
        // call on the same department is reflected here.
        BigDecimal originalElectronicAmount = this.department.getOriginalElectronicAmount();
        // A null amount throws rather than being handed to the caller.
        Intrinsics.checkNotNullExpressionValue(originalElectronicAmount, "getOriginalElectronicAmount(...)");
        return originalElectronicAmount;
    }
}
