package com.fenvevo.identity.auth.data.migration

import androidx.annotation.Keep

/**
 * Request body to request authentication hint
 *
 * @param username The user's username
 * @param password The user's password
 */
@Keep
public data class PreAuthRequest(
    val username: String,
    val password: String,
)
