/*
 * Suspend contract for registering this device's MFA signing key or deleting it.
 */
package com.fenvevo.identity.mfa

interface RegistrationManager {
    suspend fun registerKey(token: String? = null)
    suspend fun deleteKeys()
}
