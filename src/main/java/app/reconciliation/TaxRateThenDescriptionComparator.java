/*
 * Orders Tax objects with a supplied rate comparator, then by description.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.items.entity.Tax;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TaxRateThenDescriptionComparator<T> implements Comparator {
    /**
     * Holds the TaxRateComparator given to the constructor. Only the rate step goes through it.
     */
    public final Comparator delegate;

    public TaxRateThenDescriptionComparator(TaxRateComparator rateComparator) {
        super();
        this.delegate = (Comparator) rateComparator;
    }

    // Falls back to the description when the rates are equal.
    @Override
    public final int compare(Object s1, Object s2) {
        int compare = this.delegate.compare(s1, s2);
        // For example, equal rates of 10 with descriptions "Food" and "Wine" give a negative
        // result, so "Food" comes first. A null description sorts first.
        return compare == 0 ? ComparisonsKt.compareValues(((Tax) s1).getDescription(), ((Tax) s2).getDescription()) : compare;
    }
}
