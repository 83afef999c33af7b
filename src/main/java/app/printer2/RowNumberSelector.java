/*
 * Sort key for order ticket lines: the row number, or 0 when none is set, matching how
 * RowNumberComparator treats a missing row number.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RowNumberSelector extends Lambda implements Function1 {
    public static final RowNumberSelector INSTANCE = new RowNumberSelector();

    public RowNumberSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object invoke) {
        Integer rowNumber = ((OrderTicketLine) invoke).getRowNumber();
        return rowNumber == null ? 0 : rowNumber;
    }
}
