/*
 * Publishes the order ticket configuration as a stream and offers setters that change single
 * fields. observeConfig registers a local receiver for the manager's update broadcast and creates
 * the shared flow once, loading the current configuration on the single scheduler. Each later
 * broadcast loads the configuration again into the same flow. The setters read, change and save
 * under the manager's lock, and the save's broadcast is what refreshes the flow.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Single;
import app.ticket.OrderTicketConfiguration;

import com.torvifen.fenlevia.totem.manager.OrderTicketConfigurationManager;

import javax.inject.Inject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderTicketConfigurationRepository {

    @Inject
    OrderTicketConfigurationManager mOrderTicketConfigurationManager;

    @Inject
    Application mApplication;

    public boolean receiverRegistered;

    public Subject<OrderTicketConfiguration> flow;

    @Inject
    public OrderTicketConfigurationRepository() {
        this.receiverRegistered = false;
    }

    public final Subject<OrderTicketConfiguration> observeConfig() {
        if (!receiverRegistered) {
            // Registration is repeated after unregisterReceiver, while the flow itself is created
            // once and kept.
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, new IntentFilter(OrderTicketConfigurationManager.Event.ON_UPDATE));
            receiverRegistered = true;
        }

        if(flow==null) {
            // A BehaviorSubject gives late subscribers the last configuration at once, and
            // serializing it delivers values from the scheduler thread one at a time.
            flow = BehaviorSubject.<OrderTicketConfiguration>create().toSerialized();

            ManagerSubscriber subscriber = new ManagerSubscriber(mOrderTicketConfigurationManager, flow);

            // The single-thread scheduler runs this first load and any later reloads in the order
            // they were started.
            Single.create(subscriber).subscribeOn(Schedulers.single()).subscribe(subscriber);

            return flow;
        } else {
            return flow;
        }
    }

    public final void unregisterReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    /**
     * Acts as both the source and the sink of a one-shot load: as SingleOnSubscribe it reads
     * manager.getConfig(), and as SingleObserver it pushes the result into the subject.
     */
    public static final class ManagerSubscriber implements SingleObserver<OrderTicketConfiguration>,
    SingleOnSubscribe {

        public final OrderTicketConfigurationManager manager;

        public final Observer<OrderTicketConfiguration> subject;

        public ManagerSubscriber(OrderTicketConfigurationManager manager,
                Subject<OrderTicketConfiguration> subject) {
            this.manager = manager;
            this.subject = subject;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            subject.onSubscribe(disposable);
        }

        @Override
        public final void onSuccess(OrderTicketConfiguration state) {
            subject.onNext(state);
        }

        @Override
        public final void onError(Throwable error) {
            // An error terminates the subject, after which later reloads are ignored. A null
            // config also ends up here, because RxJava rejects null values.
            subject.onError(error);
        }

        @Override
        public final void subscribe(SingleEmitter emitter) {
            emitter.onSuccess(manager.getConfig());
        }
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no flow exists are ignored; the first observeConfig
            // call loads the current value anyway.
            if(flow != null){
                ManagerSubscriber subscriber = new ManagerSubscriber(mOrderTicketConfigurationManager, flow);
                Single.create(subscriber).subscribeOn(Schedulers.single()).subscribe(subscriber);
            }
        }
    };

    public final void setMaxNumber(int maxNumber) {
        // Locking the manager shares the monitor of its synchronized getConfig, so two setters
        // can't interleave their read, change and save.
        synchronized (mOrderTicketConfigurationManager) {
            OrderTicketConfiguration config = mOrderTicketConfigurationManager.getConfig();
            // Saves only on a real change. With maxNumber 99, setMaxNumber(99) does nothing, while
            // setMaxNumber(100) saves and broadcasts, which reloads the flow.
            if (config.maxNumber != maxNumber) {
                config.maxNumber = maxNumber;
                mOrderTicketConfigurationManager.saveConfig(config);
            }
        }
    }

    public final void setNextNumber(int nextNumber) {
        synchronized (mOrderTicketConfigurationManager) {
            OrderTicketConfiguration config = mOrderTicketConfigurationManager.getConfig();
            if (config.nextNumber != nextNumber) {
                config.nextNumber = nextNumber;
                mOrderTicketConfigurationManager.saveConfig(config);
            }
        }
    }

    public final void setPrefix(String prefix) {
        synchronized (mOrderTicketConfigurationManager) {
            OrderTicketConfiguration config = mOrderTicketConfigurationManager.getConfig();
            // The comparison uses the stored prefix's equals, so the stored prefix must not be
            // null.
            if (!config.prefix.equals(prefix)) {
                config.prefix = prefix;
                mOrderTicketConfigurationManager.saveConfig(config);
            }
        }
    }
}
