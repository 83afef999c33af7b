/*
 * Runs a block once on the injected ScheduledExecutorService after a delay given in milliseconds;
 * the returned future lets callers cancel it.
 */
package com.fenvevo.identity.helper

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class TaskScheduler(private val executor: ScheduledExecutorService) {
    // Method to schedule the task
    fun schedule(delay: Long, block: () -> Unit): ScheduledFuture<*> = executor.schedule(
        block, delay, TimeUnit.MILLISECONDS
    )
}
