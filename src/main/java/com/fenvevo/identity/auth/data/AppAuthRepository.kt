/*
 * Implements AuthRepository by passing each call to one collaborator. ConfigurationClient loads
 * the OpenID discovery configuration on the IO dispatcher, and LoginMigrationHintApi posts
 * credentials to get a migration hint. IdentityStorage properties hold the auth state and the last
 * migration trial info. Each method logs its call before it does anything else, and the persist
 * and clear methods just assign or null the matching storage property.
 */
package com.fenvevo.identity.auth.data

import com.fenvevo.base.CoroutinesDispatcherProvider
import com.fenvevo.base.network.ApiResponse
import com.fenvevo.base.network.getResponseFromBody
import com.fenvevo.base.network.handleUnexpectedError
import com.fenvevo.identity.auth.data.migration.LoginMigrationHintApi
import com.fenvevo.identity.auth.data.migration.PreAuthRequest
import com.fenvevo.identity.auth.data.migration.PreAuthResponse
import com.fenvevo.identity.auth.data.network.ConfigurationClient
import com.fenvevo.identity.auth.data.storage.IdentityStorage
import com.fenvevo.migration.MigrationTrialInfo
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import registry.AppLogger
import javax.inject.Inject

internal class AppAuthRepository @Inject constructor(
    private val configurationClient: ConfigurationClient,
    private val prefManager: IdentityStorage,
    private val coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
    private val loginMigrationHintApi: LoginMigrationHintApi,
) : AuthRepository {

    override suspend fun fetchConfiguration(authServiceUrl: String): AuthorizationServiceConfiguration {
        AppLogger.log("fetchConfiguration() called with: authServiceUrl = $authServiceUrl")
        // The discovery fetch runs on the IO dispatcher, not the caller's dispatcher. A failed
        // fetch reaches the caller as a thrown exception from ConfigurationClient, not as an
        // ApiResponse.
        return withContext(coroutinesDispatcherProvider.io) {
            configurationClient.fetchConfiguration(authServiceUrl)
        }
    }

    override fun getLatestAuthState(): AuthState {
        AppLogger.log("getLatestAuthState() called")
        return prefManager.authState
    }

    override fun persistAuthState(authState: AuthState) {
        AppLogger.log("persistAuthState() called with: authState = $authState")
        prefManager.authState = authState
    }

    override fun clearAuthState() {
        AppLogger.log("clearAuthState() called")
        // Writing null removes the stored state, so getLatestAuthState returns a new, unauthorized
        // state until a new state is persisted.
        prefManager.authState = null
    }

    override suspend fun getLoginMigrationHint(
        token: String,
        username: String,
        password: String,
    ): ApiResponse<PreAuthResponse> {
        // The password is masked so the log never holds the credential that goes into the request
        // body.
        AppLogger.log("getLoginMigrationHint() called with: username = $username, password = ***")
        // Exceptions from the request or from getResponseFromBody do not propagate. They are
        // returned as whatever ApiResponse handleUnexpectedError builds, so callers handle both
        // outcomes through one return type.
        return try {
            val response = loginMigrationHintApi.requestAuthenticationHint(
                token = "Bearer $token",
                preAuthRequest = PreAuthRequest(username, password),
            )
            response.getResponseFromBody()
        } catch (e: Exception) {
            handleUnexpectedError(e)
        }
    }

    override fun getLastMigrationTrialInfo(): MigrationTrialInfo? {
        AppLogger.log("getLastLoginMigrationTrialInfo() called")
        return prefManager.lastLoginMigrationTrialInfo
    }

    override fun persistLastMigrationTrialInfo(migrationTrialInfo: MigrationTrialInfo) {
        AppLogger.log("persistLastLoginMigrationTrialInfo() called")
        prefManager.lastLoginMigrationTrialInfo = migrationTrialInfo
    }

    override fun clearMigrationTrialInfo() {
        AppLogger.log("clearLoginMigrationTrialInfo() called")
        // Assigning null removes the stored trial info, which matches the nullable return type of
        // getLastMigrationTrialInfo.
        prefManager.lastLoginMigrationTrialInfo = null
    }
}
