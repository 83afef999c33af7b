/*
 * Zero-argument supplier tied to one reconciliation that returns its original not-cashed amount.
 * The value is read at call time, not when the supplier is built.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationNotCashedAmountGetter2 extends Lambda<BigDecimal> implements Function0<BigDecimal> {
    /**
     * Typed as the interface, while the constructor insists on ReconciliationImpl.
     */
    public final Reconciliation reconciliation;

    public ReconciliationNotCashedAmountGetter2(ReconciliationImpl reconciliation) {
        super(0);
        this.reconciliation = reconciliation;
    }

    /**
     * Nothing is cached, so two invokes separated by a setter call can return different amounts.
     */
    @Override
    public final BigDecimal invoke() {
        return reconciliation.getOriginalNotCashedAmount();
    }
}
