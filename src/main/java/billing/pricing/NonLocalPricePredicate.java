/*
 * Kotlin one-argument lambda, shared through INSTANCE, that returns true only when a Price's local
 * flag equals Boolean.FALSE. Intrinsics.areEqual compares null-tolerantly, so a null flag gives
 * false instead of throwing.
 */
package billing.pricing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.bl.items.entity.Price;



public final class NonLocalPricePredicate extends Lambda implements Function1 {
    public static final NonLocalPricePredicate INSTANCE = new NonLocalPricePredicate();

    public NonLocalPricePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Price p = (Price) obj;
        return Intrinsics.areEqual(p.getLocal(), Boolean.FALSE);
    }
}
