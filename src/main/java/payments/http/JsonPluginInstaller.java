package payments.http;

import kp.u_2;

import ll.f0_2;

import yl.l_2;

import zl.o_2;
import zl.q_2;

public final class JsonPluginInstaller extends q_2 implements l_2 {
    public static final JsonPluginInstaller INSTANCE = new JsonPluginInstaller();

    public JsonPluginInstaller() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        zi.b_2.a_2 install = (zi.b_2.a_2) obj;
        o_2.f(install, "$this$install");
        // Registers JSON content handling using the configuration from JsonConfigurer.
        tj.c_2.a(install, u_2.a(JsonConfigurer.INSTANCE));
        return f0_2.INSTANCE;
    }
}
