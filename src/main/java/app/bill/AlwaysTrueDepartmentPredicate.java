/*
 * A one-argument Kotlin function object that accepts every input: invoke always returns
 * Boolean.TRUE, and callers share the static INSTANCE.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueDepartmentPredicate extends Lambda implements Function1 {
    public static final AlwaysTrueDepartmentPredicate INSTANCE = new AlwaysTrueDepartmentPredicate();

    public AlwaysTrueDepartmentPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Never inspects obj, so no cast can fail here.
        return Boolean.TRUE;
    }
}
