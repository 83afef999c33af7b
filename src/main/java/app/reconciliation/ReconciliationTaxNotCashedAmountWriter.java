/*
 * One-argument function bound to a tax that stores the given amount as its original not-cashed
 * amount, returning Unit.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationTaxNotCashedAmountWriter extends Lambda implements Function1 {
    public final ReconciliationTax $this_with;

    public ReconciliationTaxNotCashedAmountWriter(ReconciliationTax $receiver) {
        super(1);
        this.$this_with = $receiver;
    }

    @Override
    public final Object invoke(Object o) {
        BigDecimal it = (BigDecimal) o;
        // Rejects a null amount before anything is written to the tax.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$this_with.setOriginalNotCashedAmount(it);
        return Unit.INSTANCE;
    }
}
