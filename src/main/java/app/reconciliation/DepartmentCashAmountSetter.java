/*
 * One-argument function that stores a BigDecimal as the original cash amount of the
 * ReconciliationTaxDepartment it was built with. Each call overwrites the previous value.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentCashAmountSetter extends Lambda implements Function1 {
    public final ReconciliationTaxDepartment department;

    public DepartmentCashAmountSetter(ReconciliationTaxDepartment department) {
        super(1);
        this.department = department;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-BigDecimal argument fails on this cast with ClassCastException, before the null
        // check below runs, and the department is left unchanged.
        BigDecimal amount = (BigDecimal) value;
        Intrinsics.checkNotNullParameter(amount, "it");
        this.department.setOriginalCashAmount(amount);
        return Unit.INSTANCE;
    }
}
