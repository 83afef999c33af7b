// Stand-in for the card-reader SDK's LoginInterceptor (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.identitylib.network;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class LoginInterceptor implements Interceptor {
    /** Login calls go out without a stale authorization header. */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().removeHeader("Authorization").build());
    }
}
