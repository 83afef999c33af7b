/*
 * All three logging calls discard their arguments, so failed auth, discovery-config and
 * token-refresh events go unrecorded.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.identity.helper.MonitoringHelper

class StubMonitoringHelper : MonitoringHelper {

    override fun logFailedAuth(e: Throwable?) {}

    override fun logFailedGetDiscoveryConfig(e: Throwable?) {}

    override fun logTokenRefreshResult(success: Boolean, e: Throwable?) {}
}
