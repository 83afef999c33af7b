/*
 * One-argument function that assigns a BigDecimal to the original tickets amount of the captured
 * ReconciliationTaxDepartment and returns Unit.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class DepartmentTicketsAmountSetter extends Lambda implements Function1 {
    public final ReconciliationTaxDepartment department;

    public DepartmentTicketsAmountSetter(ReconciliationTaxDepartment department) {
        super(1);
        this.department = department;
    }

    @Override
    public final Object invoke(Object value) {
        BigDecimal amount = (BigDecimal) value;
        // The null check comes after the cast, so a wrong type fails first and a null fails here.
        // In both cases the department is not changed.
        Intrinsics.checkNotNullParameter(amount, "it");
        this.department.setOriginalTicketsAmount(amount);
        return Unit.INSTANCE;
    }
}
