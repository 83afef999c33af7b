/*
 * Kotlin one-argument lambda, shared through INSTANCE, that takes a Price and returns a boxed
 * Boolean, true when the price has no course choice id.
 */
package billing.pricing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.bl.items.entity.Price;



public final class NoCourseChoicePredicate extends Lambda implements Function1 {
    public static final NoCourseChoicePredicate INSTANCE = new NoCourseChoicePredicate();

    public NoCourseChoicePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Price p = (Price) obj;
        return p.getIdCourseChoice() == null;
    }
}
