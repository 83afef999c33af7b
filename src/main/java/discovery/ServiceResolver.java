/*
 * Handles the outcome of one NsdManager resolve. On success it first marks the ServiceDiscovery
 * connection status CONNECTED, then completes the shared SingleSubject with the service name, host
 * address and port; on failure it starts another resolve of the same service.
 */
package discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.torvifen.fenlevia.self.commons.discovery.ConnectionStatus;

import io.reactivex.subjects.SingleSubject;

public final class ServiceResolver implements NsdManager.ResolveListener {
    public final ServiceDiscovery manager;
    public final SingleSubject<DiscoveredService> callback;

    public ServiceResolver(ServiceDiscovery manager, SingleSubject<DiscoveredService> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // Retry the resolution with a fresh listener
        ServiceResolver resolveListener = new ServiceResolver(manager, callback);
        // The retry happens for every errorCode and is not counted.
        manager.nsdManager.resolveService(serviceInfo, resolveListener);
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo serviceInfo) {
        if (serviceInfo != null) {
            manager.connectionStatus.onNext(ConnectionStatus.CONNECTED);
            String name = serviceInfo.getServiceName();
            String address = serviceInfo.getHost().getHostAddress();
            int port = serviceInfo.getPort();
            // A SingleSubject keeps only its first value, so later resolutions feeding the same
            // subject do not reach subscribers.
            callback.onSuccess(new DiscoveredService(name,
                address,
                port));
        }
    }
}
