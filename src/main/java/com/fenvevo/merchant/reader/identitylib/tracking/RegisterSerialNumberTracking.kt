/*
 * Sends a single analytics event carrying the device serial number. A stored flag in
 * IdentityPreferencesManager is checked first. If it is unset, the serial goes into a Bundle and
 * is sent through AnalyticsTracker, and then the flag is set.
 */
package com.fenvevo.merchant.reader.identitylib.tracking

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle

import app.analytics.AnalyticsTracker

import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager

import javax.inject.Inject

import registry.AppLogger

class RegisterSerialNumberTracking @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val identityPreferencesManager: IdentityPreferencesManager,
) {

    @SuppressLint("MissingPermission")
    private fun getSerialNumber(): String {
        // Build.getSerial throws SecurityException when the app lacks the needed phone-state
        // permission; the error is logged and an empty serial is returned, so tracking still goes
        // ahead.
        return try {
            Build.getSerial()
        } catch (se: SecurityException) {
            AppLogger.logError("getSerial(): ${se.message})")
            ""
        }
    }

    fun trackRegisterSerialNumber() {
        if (identityPreferencesManager.getIsRegisterSerialNumberBeenTracked()) return
        val bundle = Bundle().apply {
            putString(PARAM_SERIAL_NUMBER, getSerialNumber())
        }
        val bundleString = bundle.toString()
        analyticsTracker.trackEvent(EVENT_REGISTER_SERIAL_NUMBER, bundle)
        // The flag is set only after trackEvent returns, so an exception there leaves it unset and
        // the next call tries again.
        identityPreferencesManager.setIsRegisterSerialNumberBeenTracked(true)
    }

    companion object {
        const val EVENT_REGISTER_SERIAL_NUMBER = "register_serial_number"
        const val PARAM_SERIAL_NUMBER = "serial_number"
    }
}
