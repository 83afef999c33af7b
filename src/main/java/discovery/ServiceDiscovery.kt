package discovery

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager

import com.torvifen.fenlevia.self.commons.discovery.ConnectionStatus

import el.a_2

abstract class ServiceDiscovery(application: Application) {
    /**
     * Resolved once at construction from the application context.
     */
    val nsdManager: NsdManager =
        application.getSystemService(Context.NSD_SERVICE) as NsdManager
    val connectionStatus: a_2<ConnectionStatus> =
        a_2.v(ConnectionStatus.DISCONNECTED)
    /**
     * Each subclass supplies the service type it discovers.
     */
    abstract fun serviceType(): String

    var discoveryListener: NsdManager.DiscoveryListener? = null
}
