/*
 * No-argument function returning the original cash amount of the reconciliation passed to the
 * constructor.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationCashAmountGetter extends Lambda implements Function0 {
    /**
     * The field is typed as the Reconciliation interface, but the constructor accepts only
     * ReconciliationImpl, so every instance wraps an implementation object.
     */
    public final Reconciliation reconciliation;

    public ReconciliationCashAmountGetter(ReconciliationImpl reconciliation) {
        super(0);
        this.reconciliation = reconciliation;
    }

    @Override
    public final Object invoke() {
        // The amount is read on each invoke rather than cached, and a null result throws at the
        // next check.
        BigDecimal originalCashAmount = this.reconciliation.getOriginalCashAmount();
        Intrinsics.checkNotNullExpressionValue(originalCashAmount, "getOriginalCashAmount(...)");
        return originalCashAmount;
    }
}
