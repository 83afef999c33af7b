/*
 * No-argument function exposing the original electronic amount of the reconciliation it wraps,
 * typed as Reconciliation but built from a ReconciliationImpl.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationElectronicAmountGetter extends Lambda implements Function0 {
    public final Reconciliation reconciliation;

    public ReconciliationElectronicAmountGetter(ReconciliationImpl reconciliation) {
        super(0);
        this.reconciliation = reconciliation;
    }

    @Override
    public final Object invoke() {
        // The amount is fetched anew on each call, so repeated invokes can return different
        // amounts if the reconciliation is updated between them.
        BigDecimal originalElectronicAmount = this.reconciliation.getOriginalElectronicAmount();
        // A null amount is turned into an exception here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(originalElectronicAmount, "getOriginalElectronicAmount(...)");
        return originalElectronicAmount;
    }
}
