/*
 * Schedules a token refresh for the moment the stored access token expires, but only while the
 * flow has collectors and no earlier refresh is pending. Each collection of observeTokenRefresh
 * tries to start the schedule. The scheduled task asks the TokenProvider for a token, emits a
 * success to the flow and then schedules the next refresh from the new expiry. An error is only
 * logged and schedules nothing further.
 */
package com.fenvevo.identity.token

import com.fenvevo.base.analytics.monitoring.LogType
import com.fenvevo.base.analytics.monitoring.PythiaLogEvent
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.auth.data.network.model.TokenError
import com.fenvevo.identity.helper.TaskScheduler
import com.fenvevo.identity.tracking.RefreshTokenMetric
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import registry.AppLogger
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppRefreshTokenProvider @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val taskScheduler: TaskScheduler,
    private val repository: AuthRepository,
    private val logger: PythiaMonitoringLogger,
) : RefreshTokenProvider {

    private var taskScheduled: ScheduledFuture<*>? = null

    /**
     * With no task the value is 0, and a task that is already due has a delay of zero or less.
     * Either case allows a new schedule, which lets onSuccess schedule again from inside the task
     * that just ran.
     */
    private val hasScheduledTask: Boolean get() = (taskScheduled?.getDelay(TimeUnit.MILLISECONDS) ?: 0) > 0

    /**
     * A replay of one gives new collectors the latest token, and DROP_OLDEST lets tryEmit always
     * succeed without suspending.
     */
    private val refreshToken = MutableSharedFlow<String?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val hasSubscribers: Boolean get() = refreshToken.subscriptionCount.value > 0

    private fun logEvent(type: LogType, metric: RefreshTokenMetric, extraTags: Map<String, String?> = mapOf()) {
        logger.logEvent(
            PythiaLogEvent(
                type = type,
                name = metric.name,
                tags = extraTags,
                counterMetrics = metric.counterMetric,
            ),
        )
    }

    private fun startRefreshTokenIfNeeded() {
        // A missing expiration counts as 0, which gives a large negative delay, so nothing is
        // scheduled. For example, an expiry 300,000 ms ahead schedules the refresh 300,000 ms from
        // now, while an expiry already past is skipped.
        val delay = (repository.getLatestAuthState().accessTokenExpirationTime ?: 0) - System.currentTimeMillis()
        if (hasSubscribers && delay >= 0 && hasScheduledTask.not()) {
            taskScheduled = taskScheduler.schedule(delay) {
                tokenProvider.getToken(
                    object : TokenProvider.TokenCallback {
                        override fun onError(e: TokenError?) {
                            AppLogger.info("Error on auto-refresh token. Error: ${e?.message}")
                            val reasonTag = mapOf("reason" to e?.message)
                            logEvent(LogType.ERROR, RefreshTokenMetric(false, e), reasonTag)
                        }

                        override fun onSuccess(token: String?) {
                            AppLogger.info("Token refreshed with success.")
                            logEvent(LogType.INFO, RefreshTokenMetric(true))
                            refreshToken.tryEmit(token)
                            // Reschedules from the newest stored expiration time. The onError path
                            // does not reschedule, so auto-refresh stops after a failure until a
                            // new collection starts it.
                            startRefreshTokenIfNeeded()
                        }
                    },
                )
            }
        }
    }

    override fun observeTokenRefresh(): Flow<String?> {
        return refreshToken.onSubscription {
            AppLogger.info("Start observing auto token refresh.")
            startRefreshTokenIfNeeded()
        }
    }
}
