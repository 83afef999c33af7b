/*
 * No-argument function returning the original deferred receipts amount of the captured
 * reconciliation. The amount is read each time the function is invoked rather than stored.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationDeferredAmountGetter extends Lambda implements Function0 {
    public final Reconciliation reconciliation;

    /**
     * Accepts a ReconciliationImpl but keeps it as a Reconciliation, which is the only type invoke
     * needs to read the amount.
     */
    public ReconciliationDeferredAmountGetter(ReconciliationImpl reconciliation) {
        super(0);
        this.reconciliation = reconciliation;
    }

    @Override
    public final Object invoke() {
        BigDecimal originalDeferredReceiptsAmount = this.reconciliation.getOriginalDeferredReceiptsAmount();
        // Throws when the reconciliation reports null, so callers always get a BigDecimal.
        Intrinsics.checkNotNullExpressionValue(originalDeferredReceiptsAmount, "getOriginalDeferredReceiptsAmount(...)");
        return originalDeferredReceiptsAmount;
    }
}
