/*
 * Engine block for the OkHttp engine. It creates a TLS SSLContext whose only trust manager is
 * TrustAllManager, then registers SslEngineConfig so the OkHttp builder uses that context. Any
 * exception thrown during setup reaches the caller unchanged.
 */
package app.http.setup;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Makes the engine use a TLS context that trusts every server certificate. */
public final class TrustAllEngineConfig extends Lambda implements Function1 {
    public static final TrustAllEngineConfig INSTANCE = new TrustAllEngineConfig();

    public TrustAllEngineConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            OkHttpConfig $this$engine = (OkHttpConfig) o;
            Intrinsics.checkNotNullParameter($this$engine, "$this$engine");
            TrustAllManager trustAllManager = new TrustAllManager();
            // getInstance throws NoSuchAlgorithmException when no provider offers TLS; the catch
            // below passes it on unchanged.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            Intrinsics.checkNotNullExpressionValue(sslContext, "getInstance(...)");
            // A null key manager array means no client certificate is presented; the SecureRandom
            // seeds the context.
            sslContext.init(null, new TrustAllManager[]{trustAllManager}, new SecureRandom());
            SslEngineConfig configurator = new SslEngineConfig(sslContext, trustAllManager);
            // The builder block runs later, when the engine builds its OkHttp client.
            $this$engine.config(configurator);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw here only lets invoke end without a return
            // value.
            throw sneakyThrow(throwable);
        }
    }

    // Passes checked exceptions on unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
