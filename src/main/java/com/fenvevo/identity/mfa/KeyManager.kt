/*
 * Contract for one elliptic-curve signing key pair on the device and the key id stored after that
 * key is registered.
 */
package com.fenvevo.identity.mfa

import androidx.annotation.VisibleForTesting

import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey

@VisibleForTesting
interface KeyManager {
    fun getPrivateKey(): ECPrivateKey

    fun getPublicKey(): ECPublicKey

    fun deleteKeys()

    fun getKeyId(): String?

    fun setKeyId(keyId: String)

    fun generateKeyPair(): Boolean
}
