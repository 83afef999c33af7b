/*
 * Builds flat string-keyed attribute maps that describe login, sign-up and account-migration
 * screens and actions, and sends each one as an INFO PythiaLogEvent through the injected
 * PythiaMonitoringLogger. Each public method sends exactly one event, except logStartedFlow, which
 * can send two. The flow name on an event either follows isSignUp through getPythiaFlowName or is
 * fixed to the login, sign-up, preauth or login_refactor name. The auth_type attribute is "sso" or
 * "in_app", taken from isSSOEnabled. The logger field is filled by member injection after
 * construction, so no method may run before injection.
 */
package com.fenvevo.merchant.reader.identitylib.tracking

import com.fenvevo.base.analytics.monitoring.LogType
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger

import javax.inject.Inject

class LoginFlowPythiaTracking @Inject constructor() {

    /**
     * Set by member injection, not by the constructor; under the lateinit rules, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pythiaMonitoringLogger: PythiaMonitoringLogger

    /**
     * The action value, not a view attribute, tells sign-up clicks from login clicks; for example,
     * isSignUp=true and isSSOEnabled=true give action=signup_clicked and auth_type=sso on
     * signup_flow.
     */
    private fun logButtonClicked(isSignUp: Boolean, isSSOEnabled: Boolean) {
        val action = if (isSignUp) "signup_clicked" else "login_clicked"
        val authType = if (isSSOEnabled) "sso" else "in_app"
        val attributes = mapOf(
            ACTION_ATTRIBUTE to action,
            AUTH_TYPE_ATTRIBUTE to authType,
        )

        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, getPythiaFlowName(isSignUp), attributes),
        )
    }

    /**
     * Both the view value and the flow name come from the same isSignUp flag, so they always
     * agree: signup on signup_flow or login on login_flow.
     */
    private fun logPresentedFlow(isSignUp: Boolean, isSSOEnabled: Boolean) {
        val action = "present"
        val view = if (isSignUp) "signup" else "login"
        val authType = if (isSSOEnabled) "sso" else "in_app"
        val attributes = mapOf(
            ACTION_ATTRIBUTE to action,
            VIEW_ATTRIBUTE to view,
            AUTH_TYPE_ATTRIBUTE to authType,
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, getPythiaFlowName(isSignUp), attributes),
        )
    }

    /**
     * Unlike logPresentedFlow, the view is fixed to complete_profile, while the flow name still
     * follows isSignUp.
     */
    fun logCompleteProfilePresentation(isSignUp: Boolean, isSSOEnabled: Boolean) {
        val attributes = mapOf(
            ACTION_ATTRIBUTE to "present",
            VIEW_ATTRIBUTE to "complete_profile",
            AUTH_TYPE_ATTRIBUTE to if (isSSOEnabled) "sso" else "in_app",
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, getPythiaFlowName(isSignUp), attributes),
        )
    }

    fun logFlowResult(
        isSignUp: Boolean,
        isSSOEnabled: Boolean,
        error: Throwable? = null,
    ) {
        // The map is mutable so that the error key can be added only when a Throwable is passed;
        // with a null error the event carries just action and auth_type.
        val attributes = mutableMapOf(
            ACTION_ATTRIBUTE to "auth_finished",
            AUTH_TYPE_ATTRIBUTE to if (isSSOEnabled) "sso" else "in_app",
        )
        if (error != null) {
            // Calling toString on a null message gives the text "null", so an error without a
            // message still adds the key.
            attributes[ERROR_ATTRIBUTE] = error.message.toString()
        }
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, getPythiaFlowName(isSignUp), attributes),
        )
    }

    /**
     * Always reports a login click with auth_type=in_app, whatever auth type is really in use.
     */
    fun logLoginClicked() {
        logButtonClicked(isSignUp = false, isSSOEnabled = false)
    }

    fun logMainScreenPresentation(
        isSignUp: Boolean,
        isSSOEnabled: Boolean,
        isAutoLoginEnabled: Boolean,
    ) {
        val attributes = mutableMapOf(
            ACTION_ATTRIBUTE to "present",
            VIEW_ATTRIBUTE to "main",
            AUTH_TYPE_ATTRIBUTE to if (isSSOEnabled) "sso" else "in_app",
        )
        // Only the login branch adds auto_login (for example, auto_login=false); on sign-up the
        // flag is ignored. The flow name is picked here directly, with the same result as
        // getPythiaFlowName.
        if (isSignUp) {
            pythiaMonitoringLogger.logReaderEvent(
                PythiaLogEvent(LogType.INFO, SIGN_UP_FLOW_NAME, attributes),
            )
        } else {
            attributes["auto_login"] = isAutoLoginEnabled.toString()
            pythiaMonitoringLogger.logReaderEvent(
                PythiaLogEvent(LogType.INFO, LOGIN_FLOW_NAME, attributes),
            )
        }
    }

    /**
     * All migration events go to preauth_flow and carry no auth_type.
     */
    fun logMigrationMainScreenPresented() {
        val attributes = mapOf(
            ACTION_ATTRIBUTE to "present",
            VIEW_ATTRIBUTE to "main",
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, PREAUTH_FLOW_NAME, attributes),
        )
    }

    fun logMigrationPreAuthPagePresented() {
        val attributes = mapOf(
            ACTION_ATTRIBUTE to "present",
            VIEW_ATTRIBUTE to "preauth",
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, PREAUTH_FLOW_NAME, attributes),
        )
    }

    fun logMigrationResult(
        isSuccess: Boolean,
        failedStep: String? = null,
    ) {
        // Success carries only success=true. Failure adds failed_step, which is empty when no step
        // is given. Neither variant sets the action attribute.
        val attributes = if (isSuccess.not()) {
            mapOf(
                "success" to "false",
                "failed_step" to (failedStep ?: ""),
            )
        } else {
            mapOf(
                "success" to "true",
            )
        }
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, PREAUTH_FLOW_NAME, attributes),
        )
    }

    fun logMigrationStarted() {
        val attributes = mapOf(
            ACTION_ATTRIBUTE to "start",
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, PREAUTH_FLOW_NAME, attributes),
        )
    }

    /**
     * Sends the flag as the string true or false under its own login_refactor flow.
     */
    fun logRefactoredLogin(isRefactoredLoginEnabled: Boolean) {
        val attributes = mapOf(
            IS_REFACTORED_LOGIN_ATTRIBUTE to isRefactoredLoginEnabled.toString(),
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, LOGIN_REFACTOR_FLOW_NAME, attributes),
        )
    }

    fun logSSOLoginFlowCancel() {
        val attributes = mapOf(
            ACTION_ATTRIBUTE to "auth_canceled",
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, LOGIN_FLOW_NAME, attributes),
        )
    }

    /**
     * Shares action=auth_canceled with logSSOLoginFlowCancel, but only this sign-up variant
     * records the error code and description; a null description is logged as empty.
     */
    fun logSSOSignupFlowCancel(errorCode: Int, description: String?) {
        val attributes = mapOf(
            ACTION_ATTRIBUTE to "auth_canceled",
            ERROR_CODE_ATTRIBUTE to errorCode.toString(),
            ERROR_DESCRIPTION_ATTRIBUTE to (description ?: ""),
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, SIGN_UP_FLOW_NAME, attributes),
        )
    }

    // If there is a non-sso signup flow and we want to use this method, we should handle 'isSsoEnabled' parameter
    fun logSignUpProcess(
        action: String,
    ) {
        val attributes = mapOf(
            ACTION_ATTRIBUTE to action,
            AUTH_TYPE_ATTRIBUTE to "sso",
        )
        pythiaMonitoringLogger.logReaderEvent(
            PythiaLogEvent(LogType.INFO, SIGN_UP_FLOW_NAME, attributes),
        )
    }

    fun logStartedFlow(isSignUp: Boolean, isSSOEnabled: Boolean) {
        // Sends the click event only for sign-up or SSO, then always sends the presentation event.
        // For example, login with SSO off sends only view=login, while sign-up with SSO off sends
        // signup_clicked and then view=signup.
        if (isSignUp || isSSOEnabled) {
            logButtonClicked(
                isSignUp = isSignUp,
                isSSOEnabled = isSSOEnabled,
            )
        }
        logPresentedFlow(
            isSignUp = isSignUp,
            isSSOEnabled = isSSOEnabled,
        )
    }

    /**
     * The keys and flow names are private, so callers can choose them only through the public
     * methods.
     */
    private companion object {
        const val LOGIN_FLOW_NAME = "login_flow"
        const val SIGN_UP_FLOW_NAME = "signup_flow"
        const val PREAUTH_FLOW_NAME = "preauth_flow"
        const val LOGIN_REFACTOR_FLOW_NAME = "login_refactor"

        const val ACTION_ATTRIBUTE = "action"
        const val VIEW_ATTRIBUTE = "view"
        const val AUTH_TYPE_ATTRIBUTE = "auth_type"
        const val ERROR_ATTRIBUTE = "error"
        const val ERROR_CODE_ATTRIBUTE = "error_code"
        const val ERROR_DESCRIPTION_ATTRIBUTE = "error_description"
        const val IS_REFACTORED_LOGIN_ATTRIBUTE = "is_refactored_login"

        /**
         * The one mapping from isSignUp to a flow name, used by the methods that take that flag.
         */
        fun getPythiaFlowName(isSignUp: Boolean): String {
            return if (isSignUp) SIGN_UP_FLOW_NAME else LOGIN_FLOW_NAME
        }
    }
}
