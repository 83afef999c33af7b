/*
 * Declares key registration, returning the server's reply wrapped in an ApiResponse.
 */
package com.fenvevo.identity.mfa.data

import com.fenvevo.base.network.ApiResponse
import com.fenvevo.identity.mfa.data.signing.KeyResponse
import com.fenvevo.identity.mfa.data.signing.model.MetaData
import com.fenvevo.identity.mfa.data.signing.model.Spec

interface MfaRepository {
    /**
     * The token is optional and defaults to null.
     */
    suspend fun registerKey(
        metadata: MetaData,
        spec: Spec,
        token: String? = null,
    ): ApiResponse<KeyResponse>
}
