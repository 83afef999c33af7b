/*
 * Listens to one NsdManager discovery run and, for each found service whose name equals
 * ServiceDiscovery.serviceType() ignoring case, starts a resolve whose ServiceResolver reports to
 * the shared SingleSubject. Start, stop and loss events, failures included, do nothing here, so a
 * failed start leaves the subject without a value until a later discovery run finds the service.
 */
package discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import io.reactivex.subjects.SingleSubject;

import kotlin.text.StringsKt;

public final class ServiceDiscoveryHandler implements NsdManager.DiscoveryListener {
    public final ServiceDiscovery manager;
    public final SingleSubject<DiscoveredService> callback;

    public ServiceDiscoveryHandler(ServiceDiscovery manager, SingleSubject<DiscoveredService> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {}

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {}

    @Override
    public final void onDiscoveryStarted(String serviceType) {}

    @Override
    public final void onDiscoveryStopped(String serviceType) {}

    @Override
    public final void onServiceLost(NsdServiceInfo service) {}

    @Override
    public final void onServiceFound(NsdServiceInfo service) {
        ServiceDiscovery manager = this.manager;
        // Only resolve the service whose name matches the expected one (case-insensitive)
        if (StringsKt.equals(manager.serviceType(), service != null ? service.getServiceName() : null, true)) {
            // Each match gets its own resolver instance, which carries the same subject forward.
            ServiceResolver resolveListener = new ServiceResolver(manager, callback);
            manager.nsdManager.resolveService(service, resolveListener);
        }
    }
}
