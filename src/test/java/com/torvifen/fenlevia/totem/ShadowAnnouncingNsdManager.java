/*
 * Keeps a process-wide list of every registered service, so that later discoveries and resolves in
 * the same test can answer from it. registerService records the info after Robolectric's own
 * bookkeeping. discoverServices reports each recorded service of a matching type with only its
 * name and type. resolveService hands back the recorded info itself, or fails. The list is static,
 * so it outlives any one manager until the resetter clears it.
 */
package com.torvifen.fenlevia.totem;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNsdManager;

/**
 * Robolectric's NsdManager keeps registrations and listeners but finds and resolves nothing. This
 * one does what the system's service discovery does on one network: a registered service is
 * announced, a discovery of its type finds it (by name and type, as the system reports it) and a
 * resolve answers with the host and port it was registered with.
 */
@Implements(NsdManager.class)
public class ShadowAnnouncingNsdManager extends ShadowNsdManager {

    /**
     * Every read and write locks on the list itself; reads go through announcements() and work on
     * a copy.
     */
    private static final List<NsdServiceInfo> announced = new ArrayList<>();

    @Implementation
    @Override
    protected void registerService(NsdServiceInfo serviceInfo, int protocolType, NsdManager.RegistrationListener listener) {
        // The parent keeps its record of the registration and listener first, so Robolectric's own
        // tracking still sees it.
        super.registerService(serviceInfo, protocolType, listener);
        synchronized (announced) {
            announced.add(serviceInfo);
        }
    }

    @Implementation
    @Override
    protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
        // The parent still tracks the listener, and matching services are then reported
        // synchronously on the calling thread, before this method returns.
        super.discoverServices(serviceType, protocolType, listener);
        for (NsdServiceInfo service : announcements()) {
            if (sameType(service.getServiceType(), serviceType)) {
                // A fresh info carrying name and type only, so a caller must resolve to learn the
                // host and port.
                NsdServiceInfo found = new NsdServiceInfo();
                found.setServiceName(service.getServiceName());
                found.setServiceType(service.getServiceType());
                listener.onServiceFound(found);
            }
        }
    }

    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
        // The first recorded service with the same name and type wins, so a later registration
        // under the same name and type is never returned.
        for (NsdServiceInfo service : announcements()) {
            if (service.getServiceName().equals(serviceInfo.getServiceName())
                    && sameType(service.getServiceType(), serviceInfo.getServiceType())) {
                listener.onServiceResolved(service);
                return;
            }
        }
        // No match fails with the internal-error code, including a known name registered under
        // another type.
        listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR);
    }

    private static List<NsdServiceInfo> announcements() {
        synchronized (announced) {
            // The copy is taken under the lock, so listeners called during the loops can register
            // or reset without a ConcurrentModificationException.
            return new ArrayList<>(announced);
        }
    }

    /** Types are compared as the system does, with or without the trailing dot. */
    private static boolean sameType(String a, String b) {
        // Example: "_http._tcp." and "_http._tcp" both become "_http._tcp" and match; only one
        // trailing dot is removed, and a null type throws NullPointerException.
        return a.replaceAll("\\.$", "").equals(b.replaceAll("\\.$", ""));
    }

    @Resetter
    public static void forgetAnnouncements() {
        // Resets the parent's static state as well as the announcements, so no listener or service
        // carries over into the next test.
        ShadowNsdManager.reset();
        synchronized (announced) {
            announced.clear();
        }
    }
}
