/*
 * One-argument callback bound to one reconciliation that writes the amount it receives into the
 * original discount-on-payment field. ReconciliationDiscountOnPaymentGetter reads that same field
 * back.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationDiscountOnPaymentSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    /**
     * Holds the live entity, not a copy of its amount, so each invoke changes the shared object.
     */
    public final Reconciliation reconciliation;

    public ReconciliationDiscountOnPaymentSetter(ReconciliationImpl reconciliation) {
        super(1);
        this.reconciliation = reconciliation;
    }

    /**
     * Returns Unit.INSTANCE because Function1 must produce a value. The real effect is the write
     * to the entity.
     */
    @Override
    public final Unit invoke(BigDecimal it) {
        reconciliation.setOriginalDiscountOnPaymentAmount(it);
        return Unit.INSTANCE;
    }
}
