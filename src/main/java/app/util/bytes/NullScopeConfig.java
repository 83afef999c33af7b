/*
 * One-argument configuration block that only checks its argument is non-null and returns Unit.
 */
package app.util.bytes;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Configuration block that changes nothing. */
public final class NullScopeConfig extends Lambda implements Function1 {
    public static final NullScopeConfig INSTANCE = new NullScopeConfig();

    public NullScopeConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument throws instead of being ignored.
        Intrinsics.checkNotNullParameter(o, "$this$null");
        return Unit.INSTANCE;
    }
}
