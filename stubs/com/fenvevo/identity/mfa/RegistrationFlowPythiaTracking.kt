// Stand-in for the fenvevo identity library's device registration tracking interface (not served
// by any registry), implemented by the tree's RegistrationFlowPythiaTrackingImpl.
package com.fenvevo.identity.mfa

interface RegistrationFlowPythiaTracking {
    fun logRegisterDevice(
        isAfterLogin: Boolean,
        isSuccessful: Boolean,
        errorCode: Int? = null,
        errorDescription: String? = null,
    )
}
