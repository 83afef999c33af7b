package app.pelridex;

import ll.f0_2;

import zl.o_2;
import zl.q_2;

/**
 * Engine block that chains TimeoutConfig onto whatever config block was already registered.
 */
public final class EngineConfig extends q_2 implements yl.l_2 {
    public static final EngineConfig INSTANCE = new EngineConfig();

    public EngineConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object engine) {
        ui.c_2 engineConfig = (ui.c_2) engine;
        o_2.f(engineConfig, "$this$engine");
        TimeoutConfig timeoutConfig = TimeoutConfig.INSTANCE;
        o_2.f(timeoutConfig, "block");
        // Wraps the previous config block together with the timeout settings
        q_2 previous = engineConfig.b;
        // Composing instead of replacing keeps earlier blocks running first, then the timeout
        // settings, so later settings override earlier ones.
        engineConfig.b = new ui.d_2((yl.l_2) previous, timeoutConfig);
        return f0_2.INSTANCE;
    }
}
