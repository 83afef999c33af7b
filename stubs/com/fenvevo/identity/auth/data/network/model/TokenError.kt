// Stand-in for the fenvevo identity library's token errors (not served by any registry): why an
// access token could not be refreshed; an unrecoverable one needs a new sign-in.
package com.fenvevo.identity.auth.data.network.model

sealed class TokenError(message: String) : Exception(message) {
    object NetworkError : TokenError("Network error")
    object UnrecoverableError : TokenError("Unrecoverable token error")
    object GenericError : TokenError("Token refresh failed")
}
