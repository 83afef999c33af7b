/*
 * One-argument callback bound to a ReconciliationTaxDepartment. It writes the received amount into
 * the department's original not-cashed field, which the TaxDepartmentNotCashedAmountGetter classes
 * read.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaxDepartmentNotCashedAmountSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    public final ReconciliationTaxDepartment taxDepartment;

    public TaxDepartmentNotCashedAmountSetter(ReconciliationTaxDepartment taxDepartment) {
        super(1);
        this.taxDepartment = taxDepartment;
    }

    /**
     * Returns Unit.INSTANCE because Function1 needs a value. The argument goes unchanged to the
     * setter.
     */
    @Override
    public final Unit invoke(BigDecimal it) {
        taxDepartment.setOriginalNotCashedAmount(it);
        return Unit.INSTANCE;
    }
}
