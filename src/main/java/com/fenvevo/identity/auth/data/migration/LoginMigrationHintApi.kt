/*
 * Declares a Retrofit POST that sends a username and password as a JSON body with a bearer
 * Authorization header, returning the raw Response.
 */
package com.fenvevo.identity.auth.data.migration

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * API interface for Login Migration Hint
 */
public interface LoginMigrationHintApi {

    @POST("/api/v1/compat/preauth")
    public suspend fun requestAuthenticationHint(
        @Header("Authorization") token: String,
        @Body preAuthRequest: PreAuthRequest,
    ): Response<PreAuthResponse>
}
