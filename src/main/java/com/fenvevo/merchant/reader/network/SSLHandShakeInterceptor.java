package com.fenvevo.merchant.reader.network;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reads the negotiated TLS version from the handshake of each response.
 * Nothing is done with a non-matching TLS version.
 */
public class SSLHandShakeInterceptor implements Interceptor {

    /**
     * A response without a handshake, such as a plain-HTTP one, is skipped, so this never throws
     * on it.
     */
    private void printTlsAndCipherSuiteInfo(Response response) {
        if (response != null && response.handshake() != null) {
            Objects.toString(response.handshake().tlsVersion());
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The handshake is only known once the request has gone through, so it is read after
        // proceed().
        Response response = chain.proceed(chain.request());
        printTlsAndCipherSuiteInfo(response);
        return response;
    }
}
