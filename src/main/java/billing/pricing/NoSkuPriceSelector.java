/*
 * Stateless, so the single INSTANCE serves every sort; the key is a non-null Boolean that is true
 * whenever the price carries any sku id.
 */
package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import kotlin.jvm.functions.Function1;

/**
 * Sort key of BillingUtilsKt.findPriceBySalesMode. Puts prices that belong to no sku first (false sorts before true).
 */
public final class NoSkuPriceSelector implements Function1<Price, Comparable<?>> {
    public static final NoSkuPriceSelector INSTANCE = new NoSkuPriceSelector();

    @Override
    public final Comparable<?> invoke(Price price) {
        return price.getIdSku() != null;
    }
}
