/*
 * Exposes two cached values of the totem as observables: the NSD service name kept by
 * TotemStatusManager and the current sales mode held by SalesModeManager. Each observe method
 * creates its subject lazily and registers its own local broadcast receiver once. The receivers
 * act only on intents whose "key" extra names their value, and they push a fresh value into the
 * existing subject. The sales mode is read on the single-thread scheduler and the service name is
 * read synchronously; updateStatus writes the name through the manager, and stopListening
 * unregisters both receivers but keeps the subjects.
 */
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
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.base.Optional;

public class TotemStatusRepository {

    @Inject
    Application mApplication;

    @Inject
    TotemStatusManager mTotemStatusManager;

    /**
     * There are separate flags because each receiver is registered by its own observe method and
     * can be registered independently.
     */
    public boolean salesModeRegistered = false;
    public boolean serviceNameRegistered = false;
    /**
     * Serialized because its values are pushed from the scheduler thread on each load and reload.
     */
    public Subject<Optional<SalesMode>> salesModes;
    public BehaviorSubject<String> serviceName;

    @Inject
    public TotemStatusRepository() {
    }

    public Subject<String> observeServiceName() {
        if (serviceName == null) {
            // createDefault seeds the subject with the current name, read on the calling thread,
            // so new subscribers get a value at once; RxJava 2 rejects a null default.
            serviceName = BehaviorSubject.createDefault(mTotemStatusManager.getNsdServiceName());
        }
        if (!serviceNameRegistered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(serviceNameReceiver, new IntentFilter(TotemStatusManager.Event.ON_UPDATE));
            serviceNameRegistered = true;
        }
        return serviceName;
    }

    public Subject observeSalesModes() {
        if (!salesModeRegistered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(salesModeReceiver, new IntentFilter(SalesModeManager.Constants.ON_UPDATE));
            salesModeRegistered = true;
        }
        if (salesModes == null) {
            // Unlike the service name, the first sales mode arrives asynchronously, so subscribers
            // see nothing until the initial load completes.
            salesModes = BehaviorSubject.<Optional<SalesMode>>create().toSerialized();
            SalesModeStatusObserver observer = new SalesModeStatusObserver(salesModes);
            Single.create(observer).subscribeOn(Schedulers.single()).subscribe(observer);

        }
        return salesModes;
    }

    /**
     * One-shot loader: it reads the manager's current sales mode on the scheduler and forwards it,
     * wrapped in Optional, into the subject.
     */
    public static final class SalesModeStatusObserver implements SingleOnSubscribe<Optional<SalesMode>>, SingleObserver<Object> {

        public final Observer<Optional<SalesMode>> emitter;

        public SalesModeStatusObserver(Subject downstream) {
            emitter = downstream;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            emitter.onSubscribe(d);
        }

        @Override
        public final void onSuccess(Object value) {
            Optional salesMode = (Optional) value;
            emitter.onNext(salesMode);
        }

        @Override
        public final void onError(Throwable e) {
            emitter.onError(e);
        }

        @Override
        public final void subscribe(SingleEmitter singleEmitter) {
            SalesModeManager manager = SalesModeManager.getInstance();
            SalesMode salesMode;
            // The read is made under the manager's monitor, the same lock
            // TotemCurrentOrderRepository uses when it reads the sales mode.
            synchronized (manager) {
                salesMode = manager.salesMode;
            }
            // Wrapping in Optional lets a missing sales mode travel as an absent value, since
            // RxJava 2 subjects do not accept null.
            singleEmitter.onSuccess(Optional.fromNullable(salesMode));
        }
    }

    public void stopListening() {
        if (salesModeRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(salesModeReceiver);
        }
        if (serviceNameRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(serviceNameReceiver);
        }
        // The flags are cleared even when a receiver was not registered; the subjects remain, so
        // the next observe call only registers the receiver again.
        salesModeRegistered = false;
        serviceNameRegistered = false;
    }

    public class SalesModeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only the "sales_mode" key triggers a reload; every other key on this action is
            // ignored.
            switch (intent.getStringExtra("key")) {
                case "sales_mode":
                    if (salesModes != null) {
                        SalesModeStatusObserver observer = new SalesModeStatusObserver(salesModes);
                        Single.create(observer).subscribeOn(Schedulers.single()).subscribe(observer);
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
                    if (serviceName != null) {
                        // The current name is read synchronously on the thread that delivers the
                        // broadcast and pushed as the latest value.
                        serviceName.onNext(mTotemStatusManager.getNsdServiceName());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public final ServiceNameReceiver serviceNameReceiver = new ServiceNameReceiver();

    public void updateStatus(String serviceName) {
        // Only stores the name through the manager; serviceName changes only when
        // serviceNameReceiver handles a matching broadcast.
        mTotemStatusManager.setNsdServiceName(serviceName);
    }

}
