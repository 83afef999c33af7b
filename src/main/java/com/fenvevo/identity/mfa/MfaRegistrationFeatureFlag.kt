/*
 * Reads the remote-config switch that gates MFA device registration; isEnabled is a getter, so
 * every read queries RemoteConfig again.
 */
package com.fenvevo.identity.mfa

import com.fenvevo.analyticskit.RemoteConfig

import javax.inject.Inject

@Suppress("MaxLineLength")
class MfaRegistrationFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfig,
) {
    val isEnabled get() = remoteConfig.boolForIdentifier(MFA_DEVICE_REGISTRATION)

    companion object {
        private const val MFA_DEVICE_REGISTRATION = "mfa_device_registration"
    }
}
