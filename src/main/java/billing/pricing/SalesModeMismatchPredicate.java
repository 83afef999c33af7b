/*
 * Kotlin one-argument lambda that returns true for a Price whose sales mode id differs from the
 * one given at construction. Two null ids compare as equal, so a null salesModeId rejects prices
 * that have no mode.
 */
package billing.pricing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.bl.items.entity.Price;



public final class SalesModeMismatchPredicate extends Lambda implements Function1 {
    public final String salesModeId;

    public SalesModeMismatchPredicate(final String salesModeId) {
        super(1);
        this.salesModeId = salesModeId;
    }

    @Override
    public final Object invoke(Object obj) {
        Price p = (Price) obj;
        return !Intrinsics.areEqual(p.getIdSalesMode(), this.salesModeId);
    }
}
