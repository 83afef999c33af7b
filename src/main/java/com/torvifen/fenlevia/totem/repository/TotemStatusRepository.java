package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.manager.SalesModeManager;
import com.torvifen.fenlevia.totem.manager.TotemStatusManager;

import javax.inject.Inject;

public class TotemStatusRepository {

    @Inject
    Application mApplication;

    @Inject
    TotemStatusManager mTotemStatusManager;

    public boolean salesModeRegistered = false;
    public boolean serviceNameRegistered = false;
    public el.e_2<u5.e_2<SalesMode>> salesModes;
    public el.a_2 serviceName;

    @Inject
    public TotemStatusRepository() {
    }

    /**
     * The subject starts with the current service name, so a new observer gets it at once.
     */
    public el.e_2 observeServiceName() {
        if (serviceName == null) {
            serviceName = el.a_2.v(mTotemStatusManager.getNsdServiceName());
        }
        if (!serviceNameRegistered) {
            // Registers the name receiver once; stopListening clears the flag so the next call
            // registers again.
            j1.a_2.a(mApplication).b(serviceNameReceiver, new IntentFilter(TotemStatusManager.Event.ON_UPDATE));
            serviceNameRegistered = true;
        }
        return serviceName;
    }

    public el.e_2 observeSalesModes() {
        if (!salesModeRegistered) {
            j1.a_2.a(mApplication).b(salesModeReceiver, new IntentFilter(SalesModeManager.Constants.ON_UPDATE));
            salesModeRegistered = true;
        }
        if (salesModes == null) {
            // One shared subject for all observers; the first load runs in the background.
            salesModes = new el.a_2<u5.e_2<SalesMode>>().u();
            SalesModeStatusObserver observer = new SalesModeStatusObserver(salesModes);
            nk.l_2.e(observer).l(dl.a_2.a).c(observer);

        }
        return salesModes;
    }

    /**
     * Reads the current sales mode under the manager's lock and emits it wrapped, so a missing
     * sales mode can also be emitted.
     */
    public static final class SalesModeStatusObserver implements nk.n_2<u5.e_2<SalesMode>>, nk.m_2 {

        public final nk.j_2<u5.e_2<SalesMode>> emitter;

        public SalesModeStatusObserver(el.e_2 downstream) {
            emitter = downstream;
        }

        @Override
        public final void a(pk.b_2 d) {
            emitter.a(d);
        }

        @Override
        public final void onSuccess(Object value) {
            u5.e_2 salesMode = (u5.e_2) value;
            emitter.d(salesMode);
        }

        @Override
        public final void b(Throwable e) {
            emitter.b(e);
        }

        @Override
        public final void c(yk.a_2.a_3 singleEmitter) {
            SalesModeManager manager = SalesModeManager.getInstance();
            SalesMode salesMode;
            synchronized (manager) {
                salesMode = manager.salesMode;
            }
            singleEmitter.b(u5.e_2.a(salesMode));
        }
    }

    public void stopListening() {
        if (salesModeRegistered) {
            j1.a_2.a(mApplication).d(salesModeReceiver);
        }
        if (serviceNameRegistered) {
            j1.a_2.a(mApplication).d(serviceNameReceiver);
        }
        salesModeRegistered = false;
        serviceNameRegistered = false;
    }

    public class SalesModeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts without a "key" extra would throw here, because switch on a null string
            // fails.
            switch (intent.getStringExtra("key")) {
                case "sales_mode":
                    // Nothing to refresh until someone has observed sales modes.
                    if (salesModes != null) {
                        SalesModeStatusObserver observer = new SalesModeStatusObserver(salesModes);
                        nk.l_2.e(observer).l(dl.a_2.a).c(observer);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final SalesModeReceiver salesModeReceiver = new SalesModeReceiver();

    private class ServiceNameReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            switch (intent.getStringExtra("key")) {
                case "nsd_service_name":
                    // Updates are ignored until observeServiceName has created the subject.
                    if (serviceName != null) {
                        serviceName.d(mTotemStatusManager.getNsdServiceName());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public final ServiceNameReceiver serviceNameReceiver = new ServiceNameReceiver();

    public void updateStatus(String serviceName) {
        // Only saves the name; the new value reaches observers through the manager's update
        // broadcast.
        mTotemStatusManager.setNsdServiceName(serviceName);
    }

}
