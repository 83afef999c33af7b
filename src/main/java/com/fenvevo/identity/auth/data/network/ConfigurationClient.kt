/*
 * Turns AppAuth's callback-based discovery fetch into a suspend function. The issuer URL is parsed
 * and passed to fetchFromIssuer, and the coroutine stays suspended until the callback fires. A
 * non-null configuration resumes it normally. Otherwise the AppAuth exception is mapped to a
 * login-flow error that is thrown at the caller, and the raw exception is also reported to
 * monitoring.
 */
package com.fenvevo.identity.auth.data.network

import android.net.Uri
import com.fenvevo.identity.helper.AuthErrorHelper
import com.fenvevo.identity.helper.MonitoringHelper
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Fetches OpenID Connect discovery configurations.
 */
public open class ConfigurationClient @Inject internal constructor(
    private val monitoringHelper: MonitoringHelper,
    private val authErrorHelper: AuthErrorHelper,
) {

    /**
     * Fetch the configuration from the auth service
     */
    internal open suspend fun fetchConfiguration(authServiceUrl: String): AuthorizationServiceConfiguration =
        suspendCoroutine { continuation ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                Uri.parse(authServiceUrl),
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        configuration: AuthorizationServiceConfiguration?,
                        ex: AuthorizationException?,
                    ) {
                        // A non-null configuration counts as success even if ex is also set. On
                        // the failure branch ex may itself be null, and it is passed unchanged to
                        // both helpers.
                        if (configuration != null) {
                            continuation.resume(configuration)
                        } else {
                            val error =
                                authErrorHelper.getLoginFlowErrorFromException(ex)
                            // This makes the suspended fetchConfiguration call throw the mapped
                            // error in the caller's coroutine.
                            continuation.resumeWithException(
                                error,
                            )

                            // This runs after the continuation resumes, so the caller may already
                            // be handling the error while the failure is logged.
                            monitoringHelper.logFailedGetDiscoveryConfig(ex)
                        }
                    }
                },
            )
        }
}
