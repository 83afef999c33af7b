/*
 * Retrofit endpoint that POSTs a key registration with caller-supplied headers and returns the raw
 * HTTP response.
 */
package com.fenvevo.identity.mfa.data.signing

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface KeySigningApi {

    @POST("/api/v1/signing/keys")
    suspend fun registerKey(
        @HeaderMap headers: Map<String, String>,
        @Body registerRequest: KeyRegisterRequest,
    ): Response<KeyResponse>

    companion object {
        // Puts the token in Authorization unchanged, without a prefix.
        fun headerMapWithAuth(token: String) = hashMapOf("Authorization" to token)
    }
}
