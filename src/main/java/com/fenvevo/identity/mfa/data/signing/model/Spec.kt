/*
 * Key fields named as in JSON Web Key; only kty is non-null.
 */
package com.fenvevo.identity.mfa.data.signing.model

data class Spec(
    val kty: String,
    val crv: String? = null,
    val x: String? = null,
    val y: String? = null,
    val kid: String? = null,
)
