/*
 * Builds the OkHttpClient for reader network calls, picking one of two configurations from
 * ReaderModuleCoreState.byPassSSL(). Neither configuration follows redirects between HTTP and
 * HTTPS.
 */
package com.fenvevo.merchant.reader.network;

import android.content.Context;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;

import javax.net.SocketFactory;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class SSLOkHttpClientFactory {
    public static OkHttpClient get(Context context) throws GeneralSecurityException, IOException {
        OkHttpClient httpClient;
        if (ReaderModuleCoreState.byPassSSL()) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // This default client is built only to borrow its socket factory, and the variable is
            // then replaced by the builder's result.
            httpClient = new OkHttpClient();

            // plain socket factory of a default client
            SocketFactory socketFactory = httpClient.socketFactory();
            httpClientBuilder.socketFactory(socketFactory);

            httpClientBuilder.followSslRedirects(false);
            httpClient = httpClientBuilder.build();
        } else {
            // allow only TLS 1.2 and report the negotiated handshake
            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2).build();
            // The builder starts from the MODERN_TLS cipher suites but allows only TLS 1.2, so a
            // server without TLS 1.2 fails the handshake. The interceptor reads the negotiated
            // version from each response.
            httpClient = new OkHttpClient.Builder()
                    .connectionSpecs(Collections.singletonList(cs))
                    .addInterceptor(new SSLHandShakeInterceptor())
                    .followSslRedirects(false)
                    .build();
        }
        return httpClient;
    }
}
