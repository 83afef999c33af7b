/*
 * Maps AppAuth AuthorizationException values onto the app's LoginFlowError and TokenError
 * categories by checking each exception for equality with the library's predefined error
 * constants, with a generic error for anything unmatched.
 */
package com.fenvevo.identity.helper

import com.fenvevo.identity.auth.data.network.model.LoginFlowError
import com.fenvevo.identity.auth.data.network.model.TokenError

import javax.inject.Inject

import net.openid.appauth.AuthorizationException

open class AuthErrorHelper @Inject constructor() {
    /**
     * A null exception matches no branch and yields GenericError.
     */
    open fun getLoginFlowErrorFromException(ex: AuthorizationException?): LoginFlowError {
        return when (ex) {
            AuthorizationException.GeneralErrors.NETWORK_ERROR -> LoginFlowError.NetworkError

            AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR -> LoginFlowError.InvalidToken

            else -> LoginFlowError.GenericError
        }
    }

    /**
     * Any exception that equals none of these AppAuth constants, including exceptions from outside
     * AppAuth, yields GenericError.
     */
    fun getTokenErrorFromException(ex: Exception): TokenError {
        return when (ex) {
            AuthorizationException.GeneralErrors.NETWORK_ERROR -> TokenError.NetworkError

            AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR -> TokenError.UnrecoverableError

            AuthorizationException.TokenRequestErrors.INVALID_REQUEST -> TokenError.UnrecoverableError

            else -> TokenError.GenericError
        }
    }
}
