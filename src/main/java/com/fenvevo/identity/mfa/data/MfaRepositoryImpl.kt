/*
 * Registers a key by building the request body and optional auth headers, calling KeySigningApi,
 * then converting the Retrofit response into an ApiResponse.
 */
package com.fenvevo.identity.mfa.data

import com.fenvevo.base.network.ApiResponse
import com.fenvevo.base.network.getResponseFromBody
import com.fenvevo.base.network.handleUnexpectedError
import com.fenvevo.identity.mfa.data.signing.KeyRegisterRequest
import com.fenvevo.identity.mfa.data.signing.KeyResponse
import com.fenvevo.identity.mfa.data.signing.KeySigningApi
import com.fenvevo.identity.mfa.data.signing.model.MetaData
import com.fenvevo.identity.mfa.data.signing.model.Spec
import registry.AppLogger
import javax.inject.Inject

class MfaRepositoryImpl @Inject constructor(private val keySigningApi: KeySigningApi) :
    MfaRepository {
    override suspend fun registerKey(metadata: MetaData, spec: Spec, token: String?): ApiResponse<KeyResponse> {
        // Only metadata and spec are logged; the token is left out.
        AppLogger.log("registerKey() called with: metadata = $metadata, spec = $spec")
        return try {
            // A null or empty token sends no headers; any other token goes into the Authorization
            // header exactly as given, with no scheme prefix added.
            val headers = if (token.isNullOrEmpty()) emptyMap() else KeySigningApi.headerMapWithAuth(token)
            val body = KeyRegisterRequest(metadata, spec)
            val response = keySigningApi.registerKey(headers = headers, body)
            response.getResponseFromBody()
        } catch (e: Exception) {
            // Any Exception from building or sending the request goes to handleUnexpectedError,
            // whose result is returned instead.
            handleUnexpectedError(e)
        }
    }
}
