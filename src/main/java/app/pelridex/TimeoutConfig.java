/*
 * OkHttp builder block that EngineConfig applies to the client engine. It enables retrying after
 * connection failures and sets the whole-call timeout.
 */
package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.OkHttpClient;


public final class TimeoutConfig extends Lambda implements Function1 {
    public static final TimeoutConfig INSTANCE = new TimeoutConfig();

    public TimeoutConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        OkHttpClient.Builder builder = (OkHttpClient.Builder) arg;
        Intrinsics.checkNotNullParameter(builder, "$this$config");
        builder.retryOnConnectionFailure(true);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // A call timeout of 0 means OkHttp sets no limit on the complete call.
        builder.callTimeout(0L, unit);
        return Unit.INSTANCE;
    }
}
