/*
 * One-argument callback bound to one ReconciliationTaxDepartment. It writes the amount it receives
 * into the department's original deferred-receipts field.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaxDepartmentDeferredReceiptsSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    /**
     * The live department object whose field each invoke overwrites, not a copy.
     */
    public final ReconciliationTaxDepartment taxDepartment;

    public TaxDepartmentDeferredReceiptsSetter(ReconciliationTaxDepartment taxDepartment) {
        super(1);
        this.taxDepartment = taxDepartment;
    }

    /**
     * Returns Unit.INSTANCE because Function1 requires a result. The argument reaches the setter
     * unchanged.
     */
    @Override
    public final Unit invoke(BigDecimal it) {
        taxDepartment.setOriginalDeferredReceiptsAmount(it);
        return Unit.INSTANCE;
    }
}
