/*
 * Points an OkHttpClient.Builder at the socket factory of a given SSLContext together with the
 * TrustAllManager that context was initialized with. It also sets host name checking to
 * TrustAllHostnameVerifier. TrustAllEngineConfig creates both values and passes this block to the
 * OkHttp engine.
 */
package app.http.setup;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import midenix.TrustAllHostnameVerifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class SslEngineConfig extends Lambda implements Function1 {
    /**
     * Must be initialized before invoke, or getSocketFactory throws IllegalStateException.
     */
    public final SSLContext $sslContext;
    /**
     * Same manager object that was placed in the context's trust manager array.
     */
    public final TrustAllManager $trustManager;

    public SslEngineConfig(SSLContext sslContext, TrustAllManager trustAllManager) {
        super(1);
        this.$sslContext = sslContext;
        this.$trustManager = trustAllManager;
    }

    @Override
    public final Object invoke(Object o) {
        OkHttpClient.Builder $this$config = (OkHttpClient.Builder) o;
        Intrinsics.checkNotNullParameter($this$config, "$this$config");
        // The factory carries the trust manager set in TrustAllEngineConfig's init call.
        SSLSocketFactory socketFactory = this.$sslContext.getSocketFactory();
        Intrinsics.checkNotNullExpressionValue(socketFactory, "getSocketFactory(...)");
        // OkHttp takes the factory and the trust manager as a pair, so both come from the same
        // setup.
        $this$config.sslSocketFactory(socketFactory, this.$trustManager);
        TrustAllHostnameVerifier hostnameVerifier = new TrustAllHostnameVerifier(1);
        // A different hostname verifier invalidates the cached routes
        $this$config.hostnameVerifier(hostnameVerifier);
        new OkHttpClient($this$config);
        return Unit.INSTANCE;
    }
}
