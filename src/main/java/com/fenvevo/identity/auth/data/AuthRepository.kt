package com.fenvevo.identity.auth.data

import com.fenvevo.base.network.ApiResponse
import com.fenvevo.identity.auth.data.migration.PreAuthResponse
import com.fenvevo.migration.MigrationTrialRepository
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Also carries the MigrationTrialRepository contract, so one implementation stores both the auth
 * state and the migration trial info.
 */
interface AuthRepository : MigrationTrialRepository {

    suspend fun fetchConfiguration(authServiceUrl: String): AuthorizationServiceConfiguration

    /**
     * Returns a new, unauthorized state when none has been persisted or after clearAuthState.
     */
    fun getLatestAuthState(): AuthState
    fun persistAuthState(authState: AuthState)

    /**
     * Clear the auth state
     */
    fun clearAuthState()

    /**
     * The token is the bare access token; the implementation adds the Bearer scheme.
     */
    suspend fun getLoginMigrationHint(
        token: String,
        username: String,
        password: String,
    ): ApiResponse<PreAuthResponse>
}
