package app.pelridex;

import ll.f0_2;

import zl.o_2;
import zl.q_2;

/**
 * Client setup that runs the caller's block and then adds the engine settings.
 */
public final class ClientInstaller extends q_2 implements yl.l_2 {
    public final yl.l_2<qi.g_2<?>, f0_2> block;

    public ClientInstaller(yl.l_2<? super qi.g_2<?>, f0_2> block) {
        super(1);
        this.block = (yl.l_2<qi.g_2<?>, f0_2>) (yl.l_2) block;
    }

    @Override
    public Object invoke(Object client) {
        qi.g_2 clientConfig = (qi.g_2) client;
        o_2.f(clientConfig, "$this$HttpClient");
        // The caller's block runs first so the engine chain added below wraps any engine config it
        // set.
        this.block.invoke(clientConfig);
        EngineConfig engineConfig = EngineConfig.INSTANCE;
        o_2.f(engineConfig, "block");
        // Wraps the previous engine block together with the engine settings
        q_2 previous = clientConfig.d;
        // Composes with the existing engine block rather than replacing it, so caller engine
        // settings still apply before EngineConfig.
        clientConfig.d = new qi.f_2((yl.l_2) previous, (yl.l_2) engineConfig);
        return f0_2.INSTANCE;
    }
}
