package com.fenvevo.identity.auth.data.migration

import androidx.annotation.Keep

/**
 * Authentication hint response model
 */
@Keep
public data class PreAuthResponse(
    val hint: String,
)
