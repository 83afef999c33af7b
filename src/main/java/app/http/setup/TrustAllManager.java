/*
 * Trust manager whose check methods return without throwing for any chain; TrustAllEngineConfig
 * installs it.
 */
package app.http.setup;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Accepts every certificate chain without checking it. */
public final class TrustAllManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // A zero-length array means no issuer is listed as accepted.
        return new X509Certificate[0];
    }
}
