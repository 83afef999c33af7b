/*
 * Comparator that orders Tax objects by rate.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.items.entity.Tax;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TaxRateComparator<T> implements Comparator {
    // Orders taxes by rate, highest first.
    @Override
    public final int compare(Object s1, Object s2) {
        // The arguments are swapped. For example, rates 10 and 22 give compareValues(22, 10),
        // which is positive, so the 22 tax sorts first. A null rate sorts last.
        return ComparisonsKt.compareValues(((Tax) s2).getRate(), ((Tax) s1).getRate());
    }
}
