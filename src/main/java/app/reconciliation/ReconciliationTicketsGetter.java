/*
 * Zero-argument supplier bound to one reconciliation that returns its original tickets amount,
 * read each time it is invoked rather than captured at construction.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationTicketsGetter extends Lambda<BigDecimal> implements Function0<BigDecimal> {
    /**
     * Stored as the Reconciliation interface, even though the constructor accepts only
     * ReconciliationImpl.
     */
    public final Reconciliation reconciliation;

    public ReconciliationTicketsGetter(ReconciliationImpl reconciliation) {
        super(0);
        this.reconciliation = reconciliation;
    }

    /**
     * Two invokes separated by a ReconciliationTicketsSetter call on the same entity can return
     * different amounts.
     */
    @Override
    public final BigDecimal invoke() {
        return reconciliation.getOriginalTicketsAmount();
    }
}
