package payments.http;

import ll.f0_2;

import yl.l_2;

import zl.o_2;
import zl.q_2;

public final class HttpClientConfigurer extends q_2 implements l_2 {
    public static final HttpClientConfigurer INSTANCE = new HttpClientConfigurer();

    public HttpClientConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        qi.g_2 HttpClient = (qi.g_2) obj;
        o_2.f(HttpClient, "$this$HttpClient");
        // Installs the content plugin configured by JsonPluginInstaller on the client.
        HttpClient.a(zi.b_2.Plugin, JsonPluginInstaller.INSTANCE);
        return f0_2.INSTANCE;
    }
}
