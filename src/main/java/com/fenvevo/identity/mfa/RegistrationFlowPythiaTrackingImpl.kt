/*
 * Reports each device-registration attempt as an INFO "register_device" event whose string tags
 * say whether it followed a login and whether it succeeded.
 */
package com.fenvevo.identity.mfa

import com.fenvevo.base.analytics.monitoring.LogType
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger

import javax.inject.Inject

class RegistrationFlowPythiaTrackingImpl @Inject constructor(
    private val pythiaMonitoringLogger: PythiaMonitoringLogger,
) : RegistrationFlowPythiaTracking {
    override fun logRegisterDevice(isAfterLogin: Boolean, isSuccessful: Boolean, errorCode: Int?, errorDescription: String?) {
        val tags = mutableMapOf<String, String>()
        tags["after_login"] = if (isAfterLogin) "true" else "false"
        if (isSuccessful) {
            tags["success"] = "true"
        } else {
            // Only failures carry error tags; a null errorCode becomes the text "null" through the
            // template, while a null description becomes an empty string.
            tags["error_code"] = "$errorCode"
            tags["error_description"] = errorDescription ?: ""
            tags["success"] = "false"
        }
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, "register_device", tags),
        )
    }
}
