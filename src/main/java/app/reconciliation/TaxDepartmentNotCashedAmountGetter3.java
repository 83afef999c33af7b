/*
 * Zero-argument supplier bound to one ReconciliationTaxDepartment that returns its original
 * not-cashed amount on each invoke.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaxDepartmentNotCashedAmountGetter3 extends Lambda<BigDecimal> implements Function0<BigDecimal> {
    public final ReconciliationTaxDepartment taxDepartment;

    public TaxDepartmentNotCashedAmountGetter3(ReconciliationTaxDepartment taxDepartment) {
        super(0);
        this.taxDepartment = taxDepartment;
    }

    /**
     * Reads the field afresh each time, so writes made through either not-cashed setter become
     * visible here.
     */
    @Override
    public final BigDecimal invoke() {
        return taxDepartment.getOriginalNotCashedAmount();
    }
}
