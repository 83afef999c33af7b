/*
 * Refreshes the OAuth access token through the AppAuth library on request and reports the result
 * to a caller-supplied callback. Each getToken call runs on a background coroutine that takes a
 * shared mutex, loads the latest stored AuthState and suspends until AppAuth's callback delivers a
 * token or an error. A success saves the updated state, and a changed token is logged to
 * monitoring and used for MFA key registration. A failure is mapped to a TokenError and, if it is
 * unrecoverable, handed to the global invalid-token handler.
 */
package com.fenvevo.identity.token

import com.fenvevo.base.CoroutinesDispatcherProvider
import com.fenvevo.base.analytics.reporting.CrashTracker
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.auth.data.network.model.TokenError
import com.fenvevo.identity.di.IdentityModuleInjectionManager
import com.fenvevo.identity.helper.AuthErrorHelper
import com.fenvevo.identity.helper.MonitoringHelper
import com.fenvevo.identity.mfa.RegistrationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import registry.AppLogger
import javax.inject.Inject
import kotlin.coroutines.resume

class AppAuthTokenProvider @Inject constructor(
    private val authorizationService: AuthorizationService,
    private val repository: AuthRepository,
    private val monitoringHelper: MonitoringHelper,
    private val authErrorHelper: AuthErrorHelper,
    private val crashTracker: CrashTracker,
    coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
    private val registrationManager: RegistrationManager,
) : TokenProvider {

    private val coroutineScope = CoroutineScope(coroutinesDispatcherProvider.io)

    // Mutex to avoid multiple simultaneous token refreshes
    private val mutex = Mutex()

    /**
     * Runs on its own coroutine, so neither the caller nor the mutex holder waits for registration
     * to finish.
     */
    private fun tryToRegisterMfaKey(accessToken: String?) {
        coroutineScope.launch {
            registrationManager.registerKey(accessToken)
        }
    }

    override fun getToken(callback: TokenProvider.TokenCallback) {
        AppLogger.debug("getToken() called with: callback = $callback, this=${this@AppAuthTokenProvider}")
        coroutineScope.launch {
            AppLogger.debug("Locking lock")
            // Held across the state read, the refresh and the callback, so a second call waits and
            // then reads the state the first one saved.
            mutex.lock()
            val state = repository.getLatestAuthState()
            // Kept so the code can tell afterwards whether the refresh produced a new token or
            // returned the current one.
            val accessTokenOld = state.accessToken
            val getTokenResult = supervisorScope {
                // Turns AppAuth's callback into a Result so both outcomes continue in this
                // coroutine. If the call itself throws, the isActive check below stops a second
                // resume when the callback has already resumed.
                suspendCancellableCoroutine<Result<String?>> { cont ->
                    runCatching {
                        // Trigger `AuthState.performActionWithFreshTokens` to refresh tokens
                        state.performActionWithFreshTokens(
                            authorizationService,
                            AuthState.AuthStateAction { accessToken, _, ex ->
                                AppLogger.debug("Token refresh finished")
                                if (ex != null) {
                                    AppLogger.info("Failure when refreshing token")
                                    // Log exception and resume with a failure
                                    crashTracker.logException(ex)
                                    cont.resume(Result.failure(ex))
                                } else {
                                    AppLogger.debug("Success when refreshing token")
                                    cont.resume(Result.success(accessToken))
                                }
                            },
                        )
                    }.onFailure { throwable ->
                        if (cont.isActive) cont.resume(Result.failure(throwable))
                    }
                }
            }
            // On failure the error is mapped and sent to the caller, the lock is released, and
            // then the result goes to monitoring.
            getTokenResult.onFailure { throwable ->
                // Wrap the failure cause into a plain Exception before reporting it
                val exThrown = Exception(throwable)
                AppLogger.error("Negotiation for fresh tokens failed, ex = $exThrown")
                // The error mapping and the monitoring log both receive the wrapping Exception,
                // not the raw cause.
                val tokenError = authErrorHelper.getTokenErrorFromException(exThrown)
                callback.onError(tokenError)

                // Runs after callback.onError, so the caller already has its error when the
                // invalid-token handler runs.
                if (tokenError is TokenError.UnrecoverableError) {
                    AppLogger.info("Unrecoverable token error, calling handler")
                    IdentityModuleInjectionManager.getInstance().invalidTokenHandler.onInvalidToken()
                }

                AppLogger.debug("Unlocking lock")
                mutex.unlock()

                monitoringHelper.logTokenRefreshResult(isSuccess = false, exception = exThrown)
            }.onSuccess { accessToken ->
                AppLogger.debug("Negotiation for fresh tokens succeeded")
                // AppAuth updates this AuthState object in place during a refresh, so it is saved
                // even when the token did not change.
                repository.persistAuthState(authState = state)
                callback.onSuccess(accessToken)

                AppLogger.debug("Unlocking lock")
                mutex.unlock()

                // When AppAuth finds the current token still fresh, it returns the same value, and
                // neither the success metric nor key registration happens.
                if (accessToken != accessTokenOld) {
                    AppLogger.debug("Token has changed")
                    monitoringHelper.logTokenRefreshResult(isSuccess = true)

                    tryToRegisterMfaKey(accessToken)
                }
            }
        }
    }

    companion object {
        /**
         * 2 * 60 * 1000 is 120,000 milliseconds, or two minutes.
         */
        const val REFRESH_TOKEN_CALL_TIMEOUT = 2 * 60 * 1000L
    }
}
