/*
 * A one-argument Kotlin function whose invoke ignores its argument and always answers
 * Boolean.TRUE, shared through one INSTANCE.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueDepartmentFilter extends Lambda implements Function1 {
    public static final AlwaysTrueDepartmentFilter INSTANCE = new AlwaysTrueDepartmentFilter();

    public AlwaysTrueDepartmentFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is never read or cast, so any value, null included, gives TRUE.
        return Boolean.TRUE;
    }
}
