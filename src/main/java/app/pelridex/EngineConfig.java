package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ll.f0_2;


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
        ui.c_2 engineConfig = (ui.c_2) engine;
        Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
        TimeoutConfig timeoutConfig = TimeoutConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(timeoutConfig, "block");
        // Wraps the previous config block together with the timeout settings
        Lambda previous = engineConfig.b;
        // Composing instead of replacing keeps earlier blocks running first, then the timeout
        // settings, so later settings override earlier ones.
        engineConfig.b = new ui.d_2((Function1) previous, timeoutConfig);
        return f0_2.INSTANCE;
    }
}
