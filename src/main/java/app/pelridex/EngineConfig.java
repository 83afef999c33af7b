package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import kotlin.Unit;


/**
 * Engine block that chains TimeoutConfig onto whatever config block was already registered.
 */
public final class EngineConfig extends Lambda implements Function1 {
    public static final EngineConfig INSTANCE = new EngineConfig();

    public EngineConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object engine) {
        OkHttpConfig engineConfig = (OkHttpConfig) engine;
        Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
        TimeoutConfig timeoutConfig = TimeoutConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(timeoutConfig, "block");
        // Wraps the previous config block together with the timeout settings
        // Composing instead of replacing keeps earlier blocks running first, then the timeout
        // settings, so later settings override earlier ones.
        engineConfig.config(timeoutConfig);
        return Unit.INSTANCE;
    }
}
