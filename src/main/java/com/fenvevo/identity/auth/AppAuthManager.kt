/*
 * Runs an AppAuth authorization-code login. Each show method fetches the service configuration
 * from the environment's auth URL, stores a fresh AuthState built from it, builds an
 * AuthorizationRequest and launches it with startActivityForResult. The Intent that comes back
 * must be passed to finalizeAuthorization. It folds the authorization response or error into the
 * stored AuthState and, on success, exchanges the code for tokens and folds that result in too.
 * All state lives in the repository's AuthState, which the query methods read back, so a show call
 * has to run before a flow has state to update.
 */
package com.fenvevo.identity.auth

import android.app.Activity
import android.content.Intent
import com.fenvevo.base.analytics.reporting.CrashTracker
import com.fenvevo.base.common.environment.EnvironmentHandler
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.helper.AuthErrorHelper
import com.fenvevo.identity.helper.MonitoringHelper
import com.fenvevo.identity.mfa.KeyManager
import registry.AppLogger
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

internal class AppAuthManager @Inject constructor(
    private val authorizationService: AuthorizationService,
    private val repository: AuthRepository,
    private val monitoringHelper: MonitoringHelper,
    private val authErrorHelper: AuthErrorHelper,
    private val authConfig: AuthConfig,
    private val crashTracker: CrashTracker,
    private val environmentHandler: EnvironmentHandler,
    private val keyManager: KeyManager
) : AuthManager {

    /**
     * Every request built by getAuthorizationRequest carries these scopes.
     */
    private val scopes = listOf("openid", "offline", "classic")

    override suspend fun showAuthorization(activity: Activity, prefillEmail: String?, uuid: UUID?) {
        AppLogger.debug("showAuthorization() called with: activity = $activity, prefillEmail = $prefillEmail")

        val authConfiguration =
            repository.fetchConfiguration(environmentHandler.authUrl)
        // Storing a new AuthState replaces any earlier one, so the later updateAuthState calls
        // start from this configuration.
        repository.persistAuthState(AuthState(authConfiguration))

        val authRequest =
            getAuthorizationRequest(
                authConfiguration,
                prefillEmail = prefillEmail,
                uuid = uuid
            )
        startAuthorization(activity, authRequest)
    }

    override suspend fun showMigration(activity: Activity, hint: String?, uuid: UUID?) {
        AppLogger.debug("showMigration() called with: activity = $activity, hint = $hint")

        val authConfiguration =
            repository.fetchConfiguration(environmentHandler.authUrl)
        repository.persistAuthState(AuthState(authConfiguration))

        // Unlike login and sign-up, this launches with RC_MIGRATION rather than going through
        // startAuthorization, so the caller can tell migration results apart by request code. The
        // prompt is still login and no login hint is set.
        val authRequest = authorizationService.getAuthorizationRequestIntent(
            getAuthorizationRequest(
                authConfiguration,
                prefillEmail = null,
                preAuthHint = hint,
                uuid = uuid
            )
        )
        activity.startActivityForResult(authRequest, AuthManager.RC_MIGRATION)
    }

    override suspend fun showSignUp(activity: Activity, uuid: UUID?) {
        AppLogger.debug("signUp() called with: activity = $activity")

        val authConfiguration =
            repository.fetchConfiguration(environmentHandler.authUrl)
        repository.persistAuthState(AuthState(authConfiguration))

        val authRequest =
            getAuthorizationRequest(authConfiguration, prefillEmail = null, isSignUp = true, uuid = uuid)
        startAuthorization(activity, authRequest)
    }

    override fun needsTokenRefresh(): Boolean {
        AppLogger.debug("needsTokenRefresh() called")
        // This only reads the stored AuthState and performs no refresh itself.
        return repository.getLatestAuthState().needsTokenRefresh
    }

    override fun isAuthenticated(): Boolean {
        AppLogger.debug("isAuthenticated() called")
        return repository.getLatestAuthState().isAuthorized
    }

    override fun getCachedToken(): String? {
        AppLogger.debug("getCachedToken() called")

        return repository.getLatestAuthState().accessToken
    }

    override suspend fun getMigrationHint(
        legacyToken: String?,
        legacyEmail: String?,
        legacyPassword: String?
    ): String? {
        AppLogger.debug("getMigrationHint() called with: legacyToken=<redacted>, legacyEmail=$legacyEmail, legacyPassword=<redacted>")

        // Null arguments are sent as empty strings. A result without data, or a response without a
        // hint, gives a null return.
        val preAuthResponse =
            repository.getLoginMigrationHint(legacyToken.orEmpty(), legacyEmail.orEmpty(), legacyPassword.orEmpty()).dataOrNull()
        return preAuthResponse?.hint
    }

    private fun getAuthorizationRequest(
        authConfiguration: AuthorizationServiceConfiguration,
        prefillEmail: String?,
        isSignUp: Boolean = false,
        preAuthHint: String? = null,
        uuid: UUID? = null
    ): AuthorizationRequest {
        // This is a code-flow request with a fixed client id and the package-scheme redirect from
        // AuthConfig. The prompt is "create" for sign-up and "login" otherwise.
        val authRequestBuilder = AuthorizationRequest.Builder(
            authConfiguration,
            CLIENT_ID,
            ResponseTypeValues.CODE,
            authConfig.getRedirectUri()
        ).setScopes(scopes)
            .setLoginHint(prefillEmail)
            .setPrompt(if (isSignUp) PROMPT_CREATE else PROMPT_LOGIN)

        // With the default locale en_US this gives ui_locales=en_US and in_app=true. The optional
        // keys are added only when a value exists: with a hint, no key id and a uuid, the map
        // gains preauth_hint and device_id but no key_id.
        val requestParams =
            mutableMapOf("ui_locales" to Locale.getDefault().toString(), "in_app" to "true")
        preAuthHint?.let { requestParams[PARAM_PRE_AUTH_HINT] = it }
        keyManager.getKeyId()?.let { requestParams[KEY_ID] = it }
        uuid?.let { requestParams[DEVICE_ID] = it.toString() }

        authRequestBuilder.setAdditionalParameters(requestParams)
        return authRequestBuilder.build()
    }

    private fun startAuthorization(
        activity: Activity,
        authorizationRequest: AuthorizationRequest
    ) {
        AppLogger.debug("startAuthorization() called with: activity = $activity, authorizationRequest = $authorizationRequest")

        val requestIntent =
            authorizationService.getAuthorizationRequestIntent(authorizationRequest)
        // Login and sign-up share RC_AUTH, and the returned Intent goes to finalizeAuthorization.
        activity.startActivityForResult(requestIntent, AuthManager.RC_AUTH)
    }

    override fun finalizeAuthorization(
        data: Intent,
        authorizationCallback: AuthManager.AuthorizationCallback
    ) {
        AppLogger.debug("handleAuthorizationResult() called with: data = [$data]")
        val resp: AuthorizationResponse? = AuthorizationResponse.fromIntent(data)
        val ex = AuthorizationException.fromIntent(data)
        AppLogger.info("Authorization response=${resp}exception=$ex")

        // The stored state is only updated when the Intent carries a response or an error, which
        // skips the case where neither is present.
        if (resp != null || ex != null) {
            updateAuthState(resp, ex)
        }

        // The error branch is checked first, so an exception wins even if a response was also
        // parsed. The callback gets the mapped error, then the exception is reported to crash and
        // monitoring.
        if (ex != null) {
            AppLogger.error("Authentication failed, ex=$ex")
            authorizationCallback.onError(authErrorHelper.getLoginFlowErrorFromException(ex))
            crashTracker.let { it.logException(ex) }
            monitoringHelper.logFailedAuth(ex)
        } else if (resp != null) {
            // The exchange is asynchronous: the callback fires later from the token request, not
            // before this method returns.
            exchangeToken(authorizationService, resp, authorizationCallback)
        } else {
            // With neither a response nor an error, a null exception is passed for mapping.
            AppLogger.error("Authentication response is null")
            authorizationCallback.onError(authErrorHelper.getLoginFlowErrorFromException(null))
            monitoringHelper.logFailedAuth()
        }
    }

    private fun exchangeToken(
        authorizationService: AuthorizationService,
        authorizationResponse: AuthorizationResponse,
        authorizationCallback: AuthManager.AuthorizationCallback
    ) {
        AppLogger.debug("exchangeToken() called with: authorizationService = $authorizationService, authorizationResponse = $authorizationResponse, authorizationCallback = $authorizationCallback")

        // The token request is built from the authorization response's code. A null tokenResp
        // counts as failure even when ex is null, in which case null is passed for mapping.
        authorizationService.performTokenRequest(
            authorizationResponse.createTokenExchangeRequest()
        ) { tokenResp, ex ->
            if (tokenResp == null) {
                // authorization has failed
                AppLogger.error("Authorization token exchange failed, ex=$ex")
                authorizationCallback.onError(authErrorHelper.getLoginFlowErrorFromException(ex))
                monitoringHelper.logFailedAuth(ex)
                crashTracker.let { it.logException(ex) }
            } else {
                AppLogger.info("Authorization token exchange succeeded")
                // The state is stored before onSuccess, so getCachedToken and isAuthenticated
                // already reflect the new tokens inside the callback.
                updateAuthState(tokenResp, ex)

                authorizationCallback.onSuccess(tokenResp.accessToken)
            }
        }
    }

    /**
     * This is a read, AppAuth update and write-back cycle for authorization results. The overload
     * below does the same for token responses.
     */
    private fun updateAuthState(authResp: AuthorizationResponse?, ex: AuthorizationException?) {
        AppLogger.debug("updateAuthState() called with: authResp = $authResp, ex = $ex")

        val authState = repository.getLatestAuthState()
        authState.update(authResp, ex)
        repository.persistAuthState(authState)
    }

    override fun clear() {
        AppLogger.debug("clear() called")

        repository.clearAuthState()
    }

    companion object {
        private const val PROMPT_CREATE = "create"
        private const val PROMPT_LOGIN = "login"
        private const val CLIENT_ID = "android_merchant_app"
        private const val PARAM_PRE_AUTH_HINT = "preauth_hint"
        private const val KEY_ID = "key_id"
        private const val DEVICE_ID = "device_id"
    }

    /**
     * This is the token-response counterpart of the cycle above, used only after a successful
     * exchange.
     */
    private fun updateAuthState(tokenResp: TokenResponse?, ex: AuthorizationException?) {
        AppLogger.debug("updateAuthState() called with: tokenResp = $tokenResp, ex = $ex")

        val authState = repository.getLatestAuthState()
        authState.update(tokenResp, ex)
        repository.persistAuthState(authState)
    }
}
