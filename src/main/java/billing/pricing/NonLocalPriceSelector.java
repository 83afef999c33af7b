/*
 * Stateless, so the single INSTANCE serves every sort; the key is the price's own local flag,
 * passed on unchanged with its nulls included.
 */
package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import kotlin.jvm.functions.Function1;

/**
 * Sort key of BillingUtilsKt.findPriceBySalesMode. Puts non-local prices first (false sorts before true, null before both).
 */
public final class NonLocalPriceSelector implements Function1<Price, Comparable<?>> {
    public static final NonLocalPriceSelector INSTANCE = new NonLocalPriceSelector();

    @Override
    public final Comparable<?> invoke(Price price) {
        return price.getLocal();
    }
}
