/*
 * No-argument function reading the original tickets amount from the ReconciliationTaxDepartment
 * given to the constructor.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentTicketsAmountGetter extends Lambda implements Function0 {
    public final ReconciliationTaxDepartment department;

    public DepartmentTicketsAmountGetter(ReconciliationTaxDepartment department) {
        super(0);
        this.department = department;
    }

    @Override
    public final Object invoke() {
        // The value is fetched on each call, so it tracks updates such as those made through
        // DepartmentTicketsAmountSetter on the same department.
        BigDecimal originalTicketsAmount = this.department.getOriginalTicketsAmount();
        // A null amount throws at this point.
        Intrinsics.checkNotNullExpressionValue(originalTicketsAmount, "getOriginalTicketsAmount(...)");
        return originalTicketsAmount;
    }
}
