/*
 * Restarts DNS-SD discovery each time it is invoked: it stops whatever listener the
 * ServiceDiscovery currently holds, then stores a fresh ServiceDiscoveryHandler bound to the same
 * SingleSubject and starts discovery with it. The Long argument is never read, so every call does
 * the same work.
 */
package discovery;

import android.net.nsd.NsdManager;

import io.reactivex.subjects.SingleSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscoveryRestarter extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ServiceDiscovery manager;
    public final SingleSubject<DiscoveredService> callback;

    public DiscoveryRestarter(ServiceDiscovery manager, SingleSubject<DiscoveredService> callback) {
        super(1);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Long tick) {
        ServiceDiscovery manager = this.manager;
        NsdManager.DiscoveryListener dl = manager.discoveryListener;
        NsdManager nsdManager = manager.nsdManager;
        // Stopping must come before the field is replaced, and any exception from it is swallowed
        // so the restart still proceeds.
        if (dl != null) {
            try {
                nsdManager.stopServiceDiscovery(dl);
            } catch (Exception e) {
            }
        }
        manager.discoveryListener = new ServiceDiscoveryHandler(manager, callback);
        nsdManager.discoverServices("_fenlevia._tcp.", NsdManager.PROTOCOL_DNS_SD,
            manager.discoveryListener);
        return Unit.INSTANCE;
    }
}
