/*
 * Gives any TokenProvider a suspending way to get an access token by waiting on its callback.
 */
package com.fenvevo.identity.token

import com.fenvevo.identity.auth.data.network.model.TokenError
import registry.AppLogger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun TokenProvider.getAccessToken(): String? {
    val token: String? = suspendCancellableCoroutine { cont ->
        AppLogger.debug("fetchAccessToken() called")
        getToken(
            object : TokenProvider.TokenCallback {
                // The TokenError detail is dropped, so callers only see a TokenException with a
                // fixed message.
                override fun onError(e: TokenError?) {
                    AppLogger.warning("Unable to fetch token")
                    cont.resumeWithException(TokenException("Unable to fetch token"))
                }

                override fun onSuccess(token: String?) {
                    AppLogger.info("fetched token")
                    // A null token counts as a failure, so a normal return always carries a
                    // non-null token even though the type is nullable.
                    if (token == null) {
                        AppLogger.warning("Fetched token is null")
                        cont.resumeWithException(TokenException("Fetched token is null"))
                    } else {
                        cont.resume(token)
                    }
                }
            },
        )
    }
    return token
}
