/*
 * Keeps the MFA signing key pair in the Android Keystore under one fixed alias, and the registered
 * key id in IdentityStorage. generateKeyPair creates the pair inside the keystore, and the getters
 * read its halves back. deleteKeys removes both the entry and the stored id, so registration
 * starts over.
 */
package com.fenvevo.identity.mfa

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting

import com.fenvevo.identity.auth.data.storage.IdentityStorage

import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

import javax.inject.Inject

@VisibleForTesting
internal class KeyManagerImpl @Inject constructor(
    private val identityStorage: IdentityStorage,
) : KeyManager {
    /**
     * Clearing the key id as well makes RegistrationManagerImpl see no registration, so it
     * registers again on its next call.
     */
    override fun deleteKeys() {
        val keyStore = KeyStore.getInstance(KEYSTORE)
        // An AndroidKeyStore instance must be loaded, with null parameters, before its entries can
        // be read or deleted.
        keyStore.load(null)
        keyStore.deleteEntry(KEY_ALIAS)
        identityStorage.clearKeyId()
    }

    override fun generateKeyPair(): Boolean {
        return try {
            // The generated pair is held by the keystore provider under KEY_ALIAS and only a
            // success flag is returned; any exception gives false.
            val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE)
            keyPairGenerator.initialize(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN).apply {
                    setDigests(
                        KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384
                    )
                    setAlgorithmParameterSpec(ECGenParameterSpec(P_256_ALGO))
                }.build()
            )
            keyPairGenerator.generateKeyPair()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun getPublicKey(): ECPublicKey {
        val keyStore = KeyStore.getInstance(KEYSTORE)
        return keyStore.run {
            load(null)
        }.let {
            try {
                // From API 28 the public key comes from the alias's certificate; older versions
                // read the whole PrivateKeyEntry and take its certificate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    keyStore.getCertificate(KEY_ALIAS).publicKey
                } else {
                    keyStore.getEntry(KEY_ALIAS, null)
                        .let { it as KeyStore.PrivateKeyEntry }
                        .certificate.publicKey
                } as ECPublicKey
            } catch (e: Exception) {
                // Every failure here, including a missing alias or a key of the wrong type,
                // surfaces as CouldNotRetrieveKeyException, which RegistrationManagerImpl catches
                // so it can try generating a key.
                throw CouldNotRetrieveKeyException(cause = e.cause)
            }
        }
    }

    override fun getPrivateKey(): ECPrivateKey {
        val keyStore = KeyStore.getInstance(KEYSTORE)
        return keyStore.run {
            load(null)
        }.let {
            try {
                val key = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    keyStore.getKey(KEY_ALIAS, null) as PrivateKey
                } else {
                    (keyStore.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry).privateKey
                }
                return (key as ECPrivateKey)
            } catch (e: Exception) {
                throw CouldNotRetrieveKeyException(cause = e.cause)
            }
        }
    }

    override fun getKeyId(): String? {
        return identityStorage.getKeyId()
    }

    override fun setKeyId(keyId: String) {
        identityStorage.setKeyId(keyId)
    }

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "MFA"
        /**
         * prime256v1 names the same P-256 curve that RegistrationManagerImpl reports as KEY_CURVE.
         */
        private const val P_256_ALGO = "prime256v1"
    }
}
