// Stand-in for the fenvevo SDK's monitoring label helper (not served by any registry): builds the
// labels of the login step metric and the tags that describe an error.
package com.fenvevo.base.analytics.monitoring

import javax.inject.Inject

open class PythiaLabelsAndTagsHelper @Inject constructor() {

    open fun createMobileLoginStepMetricLabels(
        isSuccess: Boolean,
        authPart: String,
        verticalID: String?,
        isFeatureFlagEnabled: Boolean,
        wasFeatureTried: Boolean,
    ): Map<String, String> = mapOf(
        "success" to isSuccess.toString(),
        "auth_part" to authPart,
        "vertical_id" to (verticalID ?: "n/a"),
        "feature_flag_enabled" to isFeatureFlagEnabled.toString(),
        "feature_tried" to wasFeatureTried.toString(),
    )

    /** No tags without an error; else its class and message. */
    open fun createErrorTags(e: Throwable?): Map<String, String?> =
        if (e == null) emptyMap() else mapOf("error_class" to e.javaClass.name, "error_message" to e.message)
}
