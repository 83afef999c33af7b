/*
 * One-argument callback tied to one reconciliation. It stores the given amount as the original
 * not-cashed amount, the same field that ReconciliationNotCashedAmountGetter2 reads.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationNotCashedAmountSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    /**
     * Holds a reference to the live entity, so every call mutates that one reconciliation.
     */
    public final Reconciliation reconciliation;

    public ReconciliationNotCashedAmountSetter(ReconciliationImpl reconciliation) {
        super(1);
        this.reconciliation = reconciliation;
    }

    /**
     * Returns Unit.INSTANCE only because Function1 needs a result. The value passed in, null
     * included, goes straight to the setter.
     */
    @Override
    public final Unit invoke(BigDecimal it) {
        reconciliation.setOriginalNotCashedAmount(it);
        return Unit.INSTANCE;
    }
}
