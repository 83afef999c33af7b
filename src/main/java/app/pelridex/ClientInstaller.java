package app.pelridex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ll.f0_2;


/**
 * Client setup that runs the caller's block and then adds the engine settings.
 */
public final class ClientInstaller extends Lambda implements Function1 {
    public final Function1<qi.g_2<?>, f0_2> block;

    public ClientInstaller(Function1<? super qi.g_2<?>, f0_2> block) {
        super(1);
        this.block = (Function1<qi.g_2<?>, f0_2>) (Function1) block;
    }

    @Override
    public Object invoke(Object client) {
        qi.g_2 clientConfig = (qi.g_2) client;
        Intrinsics.checkNotNullParameter(clientConfig, "$this$HttpClient");
        // The caller's block runs first so the engine chain added below wraps any engine config it
        // set.
        this.block.invoke(clientConfig);
        EngineConfig engineConfig = EngineConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(engineConfig, "block");
        // Wraps the previous engine block together with the engine settings
        Lambda previous = clientConfig.d;
        // Composes with the existing engine block rather than replacing it, so caller engine
        // settings still apply before EngineConfig.
        clientConfig.d = new qi.f_2((Function1) previous, (Function1) engineConfig);
        return f0_2.INSTANCE;
    }
}
