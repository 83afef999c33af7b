/*
 * Records identity monitoring events through the Pythia logger. Each method builds a label map,
 * wraps it in a named metric, derives error tags from the given throwable, and logs one INFO event
 * that combines the tags and the metric. Login-step failures take their labels from
 * PythiaLabelsAndTagsHelper, while token refresh builds its own labels.
 */
package com.fenvevo.identity.helper

import com.fenvevo.base.analytics.monitoring.LogType
import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger
import com.fenvevo.pythia.kit.Metric

import javax.inject.Inject

open class PythiaMonitoringHelper @Inject constructor(
    private val pythiaLogger: PythiaMonitoringLogger,
    private val pythiaLabelsAndTagsHelper: PythiaLabelsAndTagsHelper
) : MonitoringHelper {
    /**
     * These constants name the token-refresh metric, its event message and its error label.
     */
    companion object {
        const val PYTHIA_MESSAGE_MOBILE_IDENTITY_TOKEN_REFRESH = "Mobile Identity Token Refresh"
        const val PYTHIA_NAME_MOBILE_IDENTITY_TOKEN_REFRESH = "mobile_identity_token_refresh"
        const val PYTHIA_LOG_ERROR_TYPE = "error_type"
        const val PYTHIA_LOG_INVALID_TOKEN = "invalid_token"
    }

    /**
     * Marks the "auth" step as failed in the shared "mobile_login_steps" metric; it differs from
     * logFailedGetDiscoveryConfig only in the authPart label.
     */
    override fun logFailedAuth(e: Throwable?) {
        val labels = pythiaLabelsAndTagsHelper.createMobileLoginStepMetricLabels(
            isSuccess = false,
            authPart = "auth",
            verticalID = null,
            isFeatureFlagEnabled = false,
            wasFeatureTried = true
        )
        val metric = pythiaLogger.createMetricWithLabels("mobile_login_steps", labels)
        val errorTags = pythiaLabelsAndTagsHelper.createErrorTags(e)
        // Failures are logged with LogType.INFO, so the failure shows only in the labels and error
        // tags.
        pythiaLogger.logEvent(
            PythiaLogEvent(
                LogType.INFO,
                "Mobile Login Steps",
                errorTags,
                metric
            )
        )
    }

    override fun logFailedGetDiscoveryConfig(e: Throwable?) {
        val labels = pythiaLabelsAndTagsHelper.createMobileLoginStepMetricLabels(
            isSuccess = false,
            authPart = "getDiscoveryConfig",
            verticalID = null,
            isFeatureFlagEnabled = false,
            wasFeatureTried = true
        )
        val metric = pythiaLogger.createMetricWithLabels("mobile_login_steps", labels)
        val errorTags = pythiaLabelsAndTagsHelper.createErrorTags(e)
        pythiaLogger.logEvent(
            PythiaLogEvent(
                LogType.INFO,
                "Mobile Login Steps",
                errorTags,
                metric
            )
        )
    }

    /**
     * A success is labelled success=true and error_type=n/a; any failure is labelled success=false
     * and error_type=invalid_token, whatever the throwable is.
     */
    override fun logTokenRefreshResult(isSuccess: Boolean, e: Throwable?) {
        val labels: HashMap<String, String> = hashMapOf()
        labels["success"] = if (isSuccess) "true" else "false"
        labels[PYTHIA_LOG_ERROR_TYPE] = if (isSuccess) "n/a" else PYTHIA_LOG_INVALID_TOKEN
        val metric =
            pythiaLogger.createMetricWithLabels(PYTHIA_NAME_MOBILE_IDENTITY_TOKEN_REFRESH, labels)
        // e is nullable and is passed on unchanged, as in the login-step methods.
        val errorTags = pythiaLabelsAndTagsHelper.createErrorTags(e)
        pythiaLogger.logEvent(
            PythiaLogEvent(
                LogType.INFO,
                PYTHIA_MESSAGE_MOBILE_IDENTITY_TOKEN_REFRESH,
                errorTags,
                metric
            )
        )
    }
}
