/*
 * One-argument callback tied to one reconciliation. It writes the given amount into the original
 * tickets field, which ReconciliationTicketsGetter reads back.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationTicketsSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    /**
     * Keeps the live entity, so every call mutates that single reconciliation.
     */
    public final Reconciliation reconciliation;

    public ReconciliationTicketsSetter(ReconciliationImpl reconciliation) {
        super(1);
        this.reconciliation = reconciliation;
    }

    /**
     * Returns Unit.INSTANCE because Function1 must yield a value. The argument is passed unchanged
     * to the setter.
     */
    @Override
    public final Unit invoke(BigDecimal it) {
        reconciliation.setOriginalTicketsAmount(it);
        return Unit.INSTANCE;
    }
}
