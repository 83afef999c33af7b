/*
 * POST body pairing the key's metadata with its spec.
 */
package com.fenvevo.identity.mfa.data.signing

import com.fenvevo.identity.mfa.data.signing.model.MetaData
import com.fenvevo.identity.mfa.data.signing.model.Spec

data class KeyRegisterRequest(
    val metadata: MetaData,
    val spec: Spec,
)
