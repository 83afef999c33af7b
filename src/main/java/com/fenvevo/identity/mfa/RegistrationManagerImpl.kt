/*
 * Registers the device's MFA public key with the backend when the remote flag is on and no key id
 * is stored yet. registerKey gets or creates the keystore key and converts it to curve
 * coordinates. It sends these, with the device name, the device id and an optional token, through
 * MfaRepository, then stores the returned key id and logs the outcome. The stored id makes later
 * calls skip registration.
 */
package com.fenvevo.identity.mfa

import android.util.Base64

import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.network.ApiResponse
import com.fenvevo.identity.mfa.data.MfaRepository
import com.fenvevo.identity.mfa.data.signing.KeyResponse
import com.fenvevo.identity.mfa.data.signing.model.MetaData
import com.fenvevo.identity.mfa.data.signing.model.Spec

import registry.AppLogger

import java.math.BigInteger
import java.security.interfaces.ECPublicKey

import javax.inject.Inject

class RegistrationManagerImpl @Inject constructor(
    private val keyManager: KeyManager,
    private val mfaRepository: MfaRepository,
    private val deviceInformation: DeviceInformation,
    private val tracker: RegistrationFlowPythiaTracking,
    private val mfaRegistrationFeatureFlag: MfaRegistrationFeatureFlag,
) : RegistrationManager {

    override suspend fun deleteKeys() {
        keyManager.deleteKeys()
    }

    internal fun getDeviceName(): String {
        val name = deviceInformation.getUserDefinedDeviceName()
        // A user-defined name takes precedence; an empty one falls back to the device's own name.
        return if (name.isEmpty()) {
            deviceInformation.getDeviceName()
        } else {
            name
        }
    }

    /**
     * With retry=true, a failed read triggers one key generation and then a second read with
     * retry=false, so recursion stops after one level; null means no key could be read or made.
     */
    internal fun getOrCreatePublicKey(retry: Boolean = false): ECPublicKey? {
        val publicKey = try {
            keyManager.getPublicKey()
        } catch (e: CouldNotRetrieveKeyException) {
            if (retry && keyManager.generateKeyPair()) {
                return getOrCreatePublicKey(retry = false)
            } else {
                return null
            }
        }
        return publicKey
    }

    internal fun keyToSpec(publicKey: ECPublicKey): Spec {
        // BigInteger.toByteArray is signed big-endian, so a coordinate whose top bit is set
        // encodes as 33 bytes with a leading zero, and one with leading zero bytes encodes as
        // fewer than 32.
        val x = convertToBase64String(publicKey.w.affineX)
        val y = convertToBase64String(publicKey.w.affineY)
        return Spec(
            kty = KEY_TYPE_EC,
            crv = KEY_CURVE,
            x = x,
            y = y,
        )
    }

    override suspend fun registerKey(token: String?) {
        @Suppress("MaxLineLength")
        if (mfaRegistrationFeatureFlag.isEnabled && needToRegister()) {
            AppLogger.log("registerKey called, has token: ${!token.isNullOrEmpty()}")
            // A null key ends the call without sending or tracking anything.
            getOrCreatePublicKey(retry = true)?.let { key ->
                val data = MetaData(getDeviceName(), deviceInformation.getDeviceId())
                val spec = keyToSpec(key)
                mfaRepository.registerKey(data, spec, token).apply {
                    finishDeviceRegistration(token, this)
                }
            }
        }
    }

    private fun finishDeviceRegistration(token: String?, response: ApiResponse<KeyResponse>) {
        // A non-empty token marks the attempt as following a login.
        val isAfterLogin = !token.isNullOrEmpty()
        if (response is ApiResponse.Success) {
            // Storing the id makes needToRegister return false on later calls until deleteKeys
            // clears it.
            keyManager.setKeyId(response.data.id)
            tracker.logRegisterDevice(isAfterLogin, true)
        } else if (response is ApiResponse.Error) {
            tracker.logRegisterDevice(isAfterLogin, false, response.hashCode(), response.message)
        }
    }

    private fun needToRegister(): Boolean {
        val keyId = keyManager.getKeyId()
        return keyId == null || keyId.isEmpty()
    }

    companion object {
        private const val KEY_TYPE_EC = "EC"
        private const val KEY_CURVE = "P-256"

        private fun convertToBase64String(toConvert: BigInteger) =
            Base64.encodeToString(toConvert.toByteArray(), Base64.NO_WRAP)
    }
}
