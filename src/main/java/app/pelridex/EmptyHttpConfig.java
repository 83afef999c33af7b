/*
 * Shared no-op HttpClient configuration block: invoking it casts the argument to HttpClientConfig,
 * rejects null and returns Unit without changing any setting.
 */
package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.HttpClientConfig;
import kotlin.Unit;


public final class EmptyHttpConfig extends Lambda implements Function1 {
    public static final EmptyHttpConfig INSTANCE = new EmptyHttpConfig();

    public EmptyHttpConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        HttpClientConfig receiver = (HttpClientConfig) arg;
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        return Unit.INSTANCE;
    }
}
