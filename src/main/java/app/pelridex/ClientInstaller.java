package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.HttpClientConfig;
import kotlin.Unit;


/**
 * Client setup that runs the caller's block and then adds the engine settings.
 */
public final class ClientInstaller extends Lambda implements Function1 {
    public final Function1<HttpClientConfig<?>, Unit> block;

    public ClientInstaller(Function1<? super HttpClientConfig<?>, Unit> block) {
        super(1);
        this.block = (Function1<HttpClientConfig<?>, Unit>) block;
    }

    @Override
    public Object invoke(Object client) {
        HttpClientConfig clientConfig = (HttpClientConfig) client;
        Intrinsics.checkNotNullParameter(clientConfig, "$this$HttpClient");
        // The caller's block runs first so the engine chain added below wraps any engine config it
        // set.
        this.block.invoke(clientConfig);
        EngineConfig engineConfig = EngineConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(engineConfig, "block");
        // Wraps the previous engine block together with the engine settings
        // Composes with the existing engine block rather than replacing it, so caller engine
        // settings still apply before EngineConfig.
        clientConfig.engine(engineConfig);
        return Unit.INSTANCE;
    }
}
