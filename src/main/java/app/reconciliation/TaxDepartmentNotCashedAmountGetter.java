/*
 * Zero-argument supplier bound to one ReconciliationTaxDepartment that returns its original
 * not-cashed amount whenever invoked.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaxDepartmentNotCashedAmountGetter extends Lambda<BigDecimal> implements Function0<BigDecimal> {
    public final ReconciliationTaxDepartment taxDepartment;

    public TaxDepartmentNotCashedAmountGetter(ReconciliationTaxDepartment taxDepartment) {
        super(0);
        this.taxDepartment = taxDepartment;
    }

    /**
     * Read live on each call, so amounts set by TaxDepartmentNotCashedAmountSetter after
     * construction are returned.
     */
    @Override
    public final BigDecimal invoke() {
        return taxDepartment.getOriginalNotCashedAmount();
    }
}
