package payments.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class HttpClientConfigurer extends Lambda implements Function1 {
    public static final HttpClientConfigurer INSTANCE = new HttpClientConfigurer();

    public HttpClientConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        qi.g_2 HttpClient = (qi.g_2) obj;
        Intrinsics.checkNotNullParameter(HttpClient, "$this$HttpClient");
        // Installs the content plugin configured by JsonPluginInstaller on the client.
        HttpClient.a(zi.b_2.Plugin, JsonPluginInstaller.INSTANCE);
        return Unit.INSTANCE;
    }
}
