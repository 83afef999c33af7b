/*
 * Maps a WorkShift to its id wrapped in single quotes: abc becomes 'abc', and a null id yields
 * 'null'.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShift;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WorkShiftIdQuoter extends Lambda implements Function1 {
    public static final WorkShiftIdQuoter INSTANCE = new WorkShiftIdQuoter();

    public WorkShiftIdQuoter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return "'" + ((WorkShift) o).getId() + "'";
    }
}
