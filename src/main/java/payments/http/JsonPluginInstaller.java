package payments.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kp.u_2;

import kotlin.Unit;



public final class JsonPluginInstaller extends Lambda implements Function1 {
    public static final JsonPluginInstaller INSTANCE = new JsonPluginInstaller();

    public JsonPluginInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        zi.b_2.a_2 install = (zi.b_2.a_2) obj;
        Intrinsics.checkNotNullParameter(install, "$this$install");
        // Registers JSON content handling using the configuration from JsonConfigurer.
        tj.c_2.a(install, u_2.a(JsonConfigurer.INSTANCE));
        return Unit.INSTANCE;
    }
}
