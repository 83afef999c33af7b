/*
 * Configures a Ktor HttpClient by installing the ContentNegotiation plugin, with the plugin's
 * setup delegated to JsonPluginInstaller so that bodies are converted as JSON. The single shared
 * INSTANCE keeps no state, so it can be reused for every client built this way.
 */
package payments.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;



public final class HttpClientConfigurer extends Lambda implements Function1 {
    public static final HttpClientConfigurer INSTANCE = new HttpClientConfigurer();

    public HttpClientConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        HttpClientConfig HttpClient = (HttpClientConfig) obj;
        Intrinsics.checkNotNullParameter(HttpClient, "$this$HttpClient");
        HttpClient.install(ContentNegotiation.Plugin, JsonPluginInstaller.INSTANCE);
        return Unit.INSTANCE;
    }
}
