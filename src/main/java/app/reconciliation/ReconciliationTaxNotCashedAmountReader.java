/*
 * Returns the captured tax's original not-cashed amount whenever invoked, throwing if that amount
 * is null. The tax object is fixed at construction.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationTaxNotCashedAmountReader extends Lambda implements Function0 {
    /**
     * Set once by the constructor; the lambda holds no other state.
     */
    public final ReconciliationTax $this_with;

    public ReconciliationTaxNotCashedAmountReader(ReconciliationTax $receiver) {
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
