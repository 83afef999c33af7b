/*
 * Compares order ticket lines by ascending row number, treating a missing one as 0; a line without
 * a row number ties with row 0 and sorts before row 1.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RowNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Integer rowNumberA = ((OrderTicketLine) a).getRowNumber();
        if (rowNumberA == null) {
            rowNumberA = 0;
        }
        Integer rowNumberB = ((OrderTicketLine) b).getRowNumber();
        if (rowNumberB == null) {
            rowNumberB = 0;
        }
        return ComparisonsKt.compareValues(rowNumberA, rowNumberB);
    }
}
