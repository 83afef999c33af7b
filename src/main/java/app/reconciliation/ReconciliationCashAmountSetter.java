/*
 * One-argument function that writes a BigDecimal into the original cash amount of the
 * reconciliation given to the constructor, replacing any earlier value.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationCashAmountSetter extends Lambda implements Function1 {
    public final Reconciliation reconciliation;

    /**
     * Only a ReconciliationImpl can be supplied, though it is stored and used through the
     * Reconciliation interface.
     */
    public ReconciliationCashAmountSetter(ReconciliationImpl reconciliation) {
        super(1);
        this.reconciliation = reconciliation;
    }

    @Override
    public final Object invoke(Object value) {
        BigDecimal amount = (BigDecimal) value;
        // A null value is rejected here, so setOriginalCashAmount is never reached with null.
        Intrinsics.checkNotNullParameter(amount, "it");
        this.reconciliation.setOriginalCashAmount(amount);
        return Unit.INSTANCE;
    }
}
