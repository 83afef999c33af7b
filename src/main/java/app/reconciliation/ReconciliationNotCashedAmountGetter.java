/*
 * No-argument function returning the original not-cashed amount of the captured reconciliation.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationNotCashedAmountGetter extends Lambda implements Function0 {
    public final Reconciliation reconciliation;

    /**
     * The constructor narrows its input to ReconciliationImpl, while the field and invoke use only
     * the Reconciliation interface.
     */
    public ReconciliationNotCashedAmountGetter(ReconciliationImpl reconciliation) {
        super(0);
        this.reconciliation = reconciliation;
    }

    @Override
    public final Object invoke() {
        // The amount is read on every invoke rather than cached. A null value throws at the
        // following check instead of reaching the caller.
        BigDecimal originalNotCashedAmount = this.reconciliation.getOriginalNotCashedAmount();
        Intrinsics.checkNotNullExpressionValue(originalNotCashedAmount, "getOriginalNotCashedAmount(...)");
        return originalNotCashedAmount;
    }
}
