/*
 * Intrinsics.areEqual counts two nulls as equal, and the key is false on a match; example with
 * idSalesMode A: a price of A gets false, and a price of B or of no sales mode gets true.
 */
package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sort key of BillingUtilsKt.findPriceBySalesMode. Puts prices of the given sales mode first (a
 * null sales mode: prices of no sales mode first).
 */
public final class SalesModeSelector implements Function1<Price, Comparable<?>> {
    public final String idSalesMode;

    public SalesModeSelector(String idSalesMode) {
        this.idSalesMode = idSalesMode;
    }

    @Override
    public final Comparable<?> invoke(Price price) {
        return !Intrinsics.areEqual(price.getIdSalesMode(), this.idSalesMode);
    }
}
