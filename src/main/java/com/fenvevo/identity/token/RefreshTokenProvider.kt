package com.fenvevo.identity.token

import kotlinx.coroutines.flow.Flow

/**
 * Emissions carry only tokens produced by automatic refreshes.
 */
interface RefreshTokenProvider {
    /**
     * Observes the Token refresh. Emits the new token.
     * Will trigger everytime there is a new token under the hood.
     * */
    fun observeTokenRefresh(): Flow<String?>
}
