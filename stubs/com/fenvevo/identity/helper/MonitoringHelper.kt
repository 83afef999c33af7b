// Stand-in for the fenvevo identity library's monitoring interface (not served by any registry),
// implemented by the tree's PythiaMonitoringHelper.
package com.fenvevo.identity.helper

interface MonitoringHelper {
    fun logFailedAuth(e: Throwable? = null)
    fun logFailedGetDiscoveryConfig(e: Throwable? = null)
    fun logTokenRefreshResult(isSuccess: Boolean, exception: Throwable? = null)
}
