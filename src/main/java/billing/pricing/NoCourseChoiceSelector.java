/*
 * Stateless, so the single INSTANCE serves every sort; the key is a Boolean that is never null and
 * is true whenever the price has any course choice id.
 */
package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import kotlin.jvm.functions.Function1;

/**
 * Sort key of BillingUtilsKt.findPriceBySalesMode. Puts prices that belong to no course choice first (false sorts before true).
 */
public final class NoCourseChoiceSelector implements Function1<Price, Comparable<?>> {
    public static final NoCourseChoiceSelector INSTANCE = new NoCourseChoiceSelector();

    @Override
    public final Comparable<?> invoke(Price price) {
        return price.getIdCourseChoice() != null;
    }
}
