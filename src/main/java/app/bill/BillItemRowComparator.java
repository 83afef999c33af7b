/*
 * Orders BillItem objects by row number, using Kotlin's null-aware compareValues rather than
 * unboxing.
 */
package app.bill;

import com.torvifen.fenlevia.bl.bill.entity.BillItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class BillItemRowComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // compareValues ranks a null row number before any non-null one; a non-BillItem argument
        // fails the cast.
        return ComparisonsKt.compareValues(((BillItem) obj).getRowNumber(), ((BillItem) obj2).getRowNumber());
    }
}
