/*
 * Configures the client's OkHttp engine through TrustAllEngineConfig, then installs the Logging
 * plugin at level ALL.
 */
package app.http.setup;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.logging.Logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HttpClientSetup extends Lambda implements Function1 {
    public static final HttpClientSetup INSTANCE = new HttpClientSetup();

    public HttpClientSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        HttpClientConfig $this$HttpClient = (HttpClientConfig) o;
        // A null receiver throws before the engine block is registered.
        Intrinsics.checkNotNullParameter($this$HttpClient, "$this$HttpClient");
        TrustAllEngineConfig block = TrustAllEngineConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(block, "block");
        // Runs the trust-all setup after the engine configuration set so far
        $this$HttpClient.engine(block);
        // Installed after the engine block; the level ALL comes from LogLevelAllConfig.
        $this$HttpClient.install(Logging.Companion, LogLevelAllConfig.INSTANCE);
        return Unit.INSTANCE;
    }
}
