/*
 * One-argument function that writes a BigDecimal into the original electronic amount of the
 * captured ReconciliationTaxDepartment, replacing whatever was there.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentElectronicAmountSetter extends Lambda implements Function1 {
    public final ReconciliationTaxDepartment department;

    public DepartmentElectronicAmountSetter(ReconciliationTaxDepartment department) {
        super(1);
        this.department = department;
    }

    @Override
    public final Object invoke(Object value) {
        BigDecimal amount = (BigDecimal) value;
        // Null is rejected before the department is touched, so a failed call leaves its
        // electronic amount unchanged and the caller gets an exception.
        Intrinsics.checkNotNullParameter(amount, "it");
        this.department.setOriginalElectronicAmount(amount);
        return Unit.INSTANCE;
    }
}
