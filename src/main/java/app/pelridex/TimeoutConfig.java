package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.TimeUnit;

import ll.f0_2;

import np.x_2;


/**
 * OkHttp builder configuration applied on top of any earlier engine config.
 */
public final class TimeoutConfig extends Lambda implements Function1 {
    public static final TimeoutConfig INSTANCE = new TimeoutConfig();

    public TimeoutConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        x_2.a_2 builder = (x_2.a_2) arg;
        Intrinsics.checkNotNullParameter(builder, "$this$config");
        // Enables a builder flag before the duration is set.
        builder.f = true;
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // A duration of 0 seconds; for OkHttp timeouts, zero means no timeout rather than an
        // immediate one.
        builder.x = op.b_2.b(0L, unit);
        return f0_2.INSTANCE;
    }
}
