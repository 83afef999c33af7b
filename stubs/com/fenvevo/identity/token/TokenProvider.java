// Stand-in for the fenvevo identity library's token interface (not served by any registry),
// implemented by the tree's AppAuthTokenProvider; TokenProvider.kt holds its getAccessToken().
package com.fenvevo.identity.token;

import com.fenvevo.identity.auth.data.network.model.TokenError;

public interface TokenProvider {

    /** Hands a fresh access token, or the reason there is none, to the callback. */
    void getToken(TokenCallback callback);

    interface TokenCallback {

        void onError(TokenError e);

        void onSuccess(String token);
    }
}
