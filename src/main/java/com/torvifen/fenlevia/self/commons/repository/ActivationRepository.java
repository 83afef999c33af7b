/*
 * Keeps one BehaviorSubject holding the current activation, wrapped in an Optional, and refreshes
 * it from ActivationManager each time a local ON_UPDATE broadcast arrives. observeActivation
 * registers the receiver and creates the subject lazily, both only once. release unregisters the
 * receiver but keeps the subject and its last value, so existing observers stop getting updates
 * until the next observe call registers again. listenForActivation offers the same stream as a
 * Flowable.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.manager.ActivationManager;

import javax.inject.Inject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import service.ServiceApi;

/**
 * Exposes the stored activation (absent before the device is activated) and re-emits it whenever
 * ActivationManager broadcasts a change.
 */
public class ActivationRepository {

    @Inject
    ActivationManager mActivationManager;

    @Inject
    Application mApplication;

    @Inject
    ServiceApi mBackendService;

    /**
     * Null until the first observeActivation call; the receiver skips broadcasts while it is null.
     */
    public BehaviorSubject<Optional<Activation>> activation;

    /**
     * Guards against registering the same receiver twice; set by observeActivation and cleared by
     * release.
     */
    public boolean receiverRegistered = false;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (activation != null) {
                // The activation is read fresh from the manager rather than from the intent, and a
                // null result becomes an absent Optional, so the subject never carries null.
                activation.onNext(Optional.fromNullable(mActivationManager.getActivation()));
            }
        }
    };

    @Inject
    public ActivationRepository() {

    }

    /**
     * The subject is created once, seeded with the stored activation, so a new subscriber gets the
     * current state right away.
     */
    public Observable<Optional<Activation>> observeActivation() {
        // Registering before the subject exists causes no error, because the receiver ignores
        // broadcasts while activation is null.
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, new IntentFilter(ActivationManager.Events.ON_UPDATE));
            receiverRegistered = true;
        }
        if (activation == null) {
            activation = BehaviorSubject.createDefault(Optional.fromNullable(mActivationManager.getActivation()));
        }
        return activation;
    }

    public Flowable<Optional<Activation>> listenForActivation() {
        // LATEST keeps only the newest activation for a slow subscriber and drops older ones,
        // which fits a stream where only the current state matters.
        return observeActivation().toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Stops the updates; a later observe call registers again and keeps the subject.
     */
    public void release() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        // Cleared even when nothing was registered, so the flag always reads false after release.
        receiverRegistered = false;
    }

    /**
     * Why an activation failed. The server text of MULTIPLE_ID_DEVICE_ON_SAME_LICENSE is kept on
     * the constant.
     */
    public enum Error {
        CONNECTION_TIMEOUT,
        UNAUTHORIZED,
        INTERNAL_SERVER_ERROR,
        SERVICE_UNAVAILABLE_ERROR,
        INVALID_ID,
        MULTIPLE_ID_DEVICE_ON_SAME_LICENSE;

        /**
         * Enum constants are single shared instances, so a message set here is seen by every user
         * of the constant until it is set again.
         */
        public String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
