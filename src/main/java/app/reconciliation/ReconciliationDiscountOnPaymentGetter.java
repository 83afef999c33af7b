/*
 * Zero-argument supplier bound to one reconciliation. Each time it is invoked, it reads that
 * entity's original discount-on-payment amount, so later changes to the entity show up in the
 * result.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationDiscountOnPaymentGetter extends Lambda<BigDecimal> implements Function0<BigDecimal> {
    /**
     * Stored as the Reconciliation interface, although the constructor accepts only
     * ReconciliationImpl.
     */
    public final Reconciliation reconciliation;

    public ReconciliationDiscountOnPaymentGetter(ReconciliationImpl reconciliation) {
        // The argument to super is the arity Lambda reports, 0 to match Function0.
        super(0);
        this.reconciliation = reconciliation;
    }

    @Override
    public final BigDecimal invoke() {
        return reconciliation.getOriginalDiscountOnPaymentAmount();
    }
}
