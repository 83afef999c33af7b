/*
 * No-argument function returning the original electronic amount of the ReconciliationTax it
 * captured.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class TaxElectronicAmountGetter extends Lambda implements Function0 {
    public final ReconciliationTax tax;

    public TaxElectronicAmountGetter(ReconciliationTax tax) {
        super(0);
        this.tax = tax;
    }

    @Override
    public final Object invoke() {
        // The amount is fetched afresh on each call rather than stored at construction, so it
        // reflects the tax's current value. Null throws at the next check.
        BigDecimal originalElectronicAmount = this.tax.getOriginalElectronicAmount();
        Intrinsics.checkNotNullExpressionValue(originalElectronicAmount, "getOriginalElectronicAmount(...)");
        return originalElectronicAmount;
    }
}
