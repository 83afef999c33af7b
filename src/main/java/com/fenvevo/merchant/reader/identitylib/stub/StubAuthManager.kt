/*
 * Implements AuthManager with no behaviour: it reports not authenticated, holds no token and never
 * needs a refresh. Its sign-in, sign-up and migration calls return at once without starting
 * anything.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import android.app.Activity
import android.content.Intent

import com.fenvevo.identity.auth.AuthManager

import java.util.UUID

import javax.inject.Inject

internal class StubAuthManager @Inject constructor() : AuthManager {

    override fun isAuthenticated(): Boolean = false

    override fun getCachedToken(): String? = null

    /**
     * The callback is never invoked, so code waiting on it gets no result.
     */
    override fun finalizeAuthorization(data: Intent, authorizationCallback: AuthManager.AuthorizationCallback) {}

    override fun clear() {}

    override fun needsTokenRefresh(): Boolean = false

    override suspend fun showAuthorization(
        activity: Activity,
        prefillEmail: String?,
        uuid: UUID?,
    ) {
    }

    override suspend fun showSignUp(activity: Activity, uuid: UUID?) {
    }

    override suspend fun showMigration(
        activity: Activity,
        hint: String?,
        uuid: UUID?,
    ) {
    }

    /**
     * Returns null whatever legacy credentials are given, so callers never receive a migration
     * hint.
     */
    override suspend fun getMigrationHint(
        legacyToken: String?,
        legacyEmail: String?,
        legacyPassword: String?,
    ): String? {
        return null
    }
}
