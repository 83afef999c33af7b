/*
 * Gives the inherited service discovery its NSD service type, reading it from the totem status
 * manager on each call to serviceType().
 */
package com.torvifen.fenlevia.totem.discovery

import android.app.Application
import com.torvifen.fenlevia.totem.manager.TotemStatusManager
import discovery.ServiceDiscovery
import javax.inject.Inject

class TotemCashRegisterDiscoveryNsdService @Inject constructor(application: Application, private val totemStatusManager: TotemStatusManager) : ServiceDiscovery(application) {
    override fun serviceType(): String {
        return totemStatusManager.nsdServiceName
    }
}
