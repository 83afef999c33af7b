package com.fenvevo.identity.auth

import android.app.Activity
import android.content.Intent
import com.fenvevo.identity.auth.data.network.model.LoginFlowError
import java.util.UUID

interface AuthManager {

    /**
     * Opens the CIAM login screen
     *
     * @param activity Activity for callback
     * @param prefillEmail optional argument to prefill the user's email
     */
    suspend fun showAuthorization(activity: Activity, prefillEmail: String?, uuid: UUID? = null)

    /**
     * Opens the CIAM sign up screen
     *
     * @param activity Activity for callback
     * @param uuid optional argument to provide the tracking id
     */
    suspend fun showSignUp(activity: Activity, uuid: UUID? = null)

    /**
     * Opens the CIAM login screen to migrate credentials
     * Needs PreAuthHint to do the email prefill.
     *
     * @param activity Activity for callback
     * @param hint pre-auth hint, see [getMigrationHint]
     * @param uuid optional argument to provide the tracking id
     */
    suspend fun showMigration(activity: Activity, hint: String?, uuid: UUID? = null)

    /**
     * Check if an existing login session needs refreshing.
     *
     * @return True if the session needs to be refreshed, false otherwise
     */
    fun needsTokenRefresh(): Boolean

    /**
     * Check if there is a saved session.
     *
     * @return True if session is alive, false otherwise
     */
    fun isAuthenticated(): Boolean

    /**
     * Returns the access token of the user which is cached in the internal storage.
     *
     * @return the user's access token, null if there is none
     */
    fun getCachedToken(): String?

    /**
     * Checks if a password should be migrated from legacy auth and returns a hint if migration is required.
     */
    suspend fun getMigrationHint(legacyToken: String?, legacyEmail: String?, legacyPassword: String?): String?

    /**
     * Handles the result of the Login UI.
     *
     * @param data Intent returned by the authorization activity
     * @param authorizationCallback receives the access token or the login error
     */
    fun finalizeAuthorization(
        data: Intent,
        authorizationCallback: AuthorizationCallback
    )

    /**
     * Clean up login internals.
     */
    fun clear()

    /**
     * Callback for the result of the authorization flow, for other modules.
     */
    interface AuthorizationCallback {
        // The token may be null, because it is passed on directly from the token response.
        fun onSuccess(accessToken: String?)
        fun onError(loginFlowError: LoginFlowError)
    }

    companion object {
        /**
         * Request codes passed to startActivityForResult. The caller tells a normal login (34)
         * apart from a migration (35) by these codes before passing the result Intent to
         * finalizeAuthorization.
         */
        const val RC_AUTH: Int = 34
        const val RC_MIGRATION: Int = 35
    }
}
