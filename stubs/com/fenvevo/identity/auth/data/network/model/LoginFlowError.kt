// Stand-in for the fenvevo identity library's login flow errors (not served by any registry): why
// a sign-in did not complete.
package com.fenvevo.identity.auth.data.network.model

sealed class LoginFlowError(message: String) : Exception(message) {
    object NetworkError : LoginFlowError("Network error")
    object InvalidToken : LoginFlowError("Invalid token")
    object GenericError : LoginFlowError("Login failed")
}
