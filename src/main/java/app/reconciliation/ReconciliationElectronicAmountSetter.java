/*
 * One-argument function storing a BigDecimal as the original electronic amount of the
 * reconciliation given at construction. Each call overwrites the last value.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationElectronicAmountSetter extends Lambda implements Function1 {
    public final Reconciliation reconciliation;

    public ReconciliationElectronicAmountSetter(ReconciliationImpl reconciliation) {
        super(1);
        this.reconciliation = reconciliation;
    }

    @Override
    public final Object invoke(Object value) {
        BigDecimal amount = (BigDecimal) value;
        // Null is rejected here, so setOriginalElectronicAmount only ever receives a non-null
        // amount. A successful call returns Unit.
        Intrinsics.checkNotNullParameter(amount, "it");
        this.reconciliation.setOriginalElectronicAmount(amount);
        return Unit.INSTANCE;
    }
}
