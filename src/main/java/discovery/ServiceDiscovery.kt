/*
 * Base for network service discovery: subclasses name the service type, and the class holds the
 * platform NsdManager and a connection status stream.
 */
package discovery

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager

import com.torvifen.fenlevia.self.commons.discovery.ConnectionStatus

import io.reactivex.subjects.BehaviorSubject

abstract class ServiceDiscovery(application: Application) {
    @JvmField
    val nsdManager: NsdManager =
        application.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * New subscribers immediately receive the latest status, which is DISCONNECTED until something
     * emits a different value.
     */
    @JvmField
    val connectionStatus: BehaviorSubject<ConnectionStatus> =
        BehaviorSubject.createDefault(ConnectionStatus.DISCONNECTED)
    abstract fun serviceType(): String

    @JvmField
    var discoveryListener: NsdManager.DiscoveryListener? = null
}
