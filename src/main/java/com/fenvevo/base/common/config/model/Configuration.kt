/*
 * Holds the access token, environment URL and an optional merchant code.
 */
package com.fenvevo.base.common.config.model

data class Configuration(
    val accessToken: String,
    val environmentUrl: String,
    val merchantCode: String?,
)
