/*
 * Orders Department objects by description in ascending natural String order.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.items.entity.Department;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DepartmentDescriptionComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        String firstDescription = ((Department) t1).getDescription();
        String secondDescription = ((Department) t2).getDescription();
        // compareValues places a null description before any non-null one. For example, "Bar"
        // against "Food" gives a negative result, so "Bar" sorts first.
        return ComparisonsKt.compareValues(firstDescription, secondDescription);
    }
}
