/*
 * No-argument function returning the original cash amount of the ReconciliationTax given to the
 * constructor.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class TaxCashAmountGetter extends Lambda implements Function0 {
    public final ReconciliationTax tax;

    public TaxCashAmountGetter(ReconciliationTax tax) {
        super(0);
        this.tax = tax;
    }

    @Override
    public final Object invoke() {
        // The amount is read on each invoke, so updates made through TaxCashAmountSetter on the
        // same tax show up. A null value throws.
        BigDecimal originalCashAmount = this.tax.getOriginalCashAmount();
        Intrinsics.checkNotNullExpressionValue(originalCashAmount, "getOriginalCashAmount(...)");
        return originalCashAmount;
    }
}
