/*
 * No-argument function bound to one reconciliation that returns its original not-cashed amount.
 * The amount is read again on each call, so it reflects the current value rather than a snapshot.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationNotCashedAmountGetter3 extends Lambda implements Function0 {
    /**
     * The reconciliation captured at construction; every invoke reads from this same object.
     */
    public final Reconciliation $this_with;

    public ReconciliationNotCashedAmountGetter3(ReconciliationImpl $receiver) {
        super(0);
        this.$this_with = $receiver;
    }

    @Override
    public final Object invoke() {
        BigDecimal originalNotCashedAmount = this.$this_with.getOriginalNotCashedAmount();
        Intrinsics.checkNotNullExpressionValue(originalNotCashedAmount, "getOriginalNotCashedAmount(...)");
        return originalNotCashedAmount;
    }
}
