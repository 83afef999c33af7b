/*
 * Keeps the current operator as one BehaviorSubject shared by all callers. observeOperator
 * registers a receiver for OperatorManager ON_UPDATE broadcasts, creates the subject on first call
 * and loads the user once on an IO thread. Each later broadcast starts a fresh OperatorLoader for
 * the existing subject. setOperator writes only to the manager, so subscribers see the new user
 * once the update broadcast arrives and the reload finishes.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;

import javax.inject.Inject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import service.ServiceException;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class OperatorRepository {
    @Inject
    Application mApplication;

    @Inject
    OperatorManager mOperatorManager;

    /**
     * Null until the first observeOperator; the receiver skips reloading while it is null.
     */
    public BehaviorSubject<User> operator;
    public boolean receiverRegistered = false;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (operator != null) {
                OperatorLoader loader = new OperatorLoader(mOperatorManager, operator);
                Single.create(loader).subscribeOn(Schedulers.io()).subscribe(loader);
            }
        }
    };

    @Inject
    public OperatorRepository() {

    }

    /**
     * Does not touch the subject; the new user reaches it only through the broadcast-driven
     * reload.
     */
    public void setOperator(User user) {
        mOperatorManager.setCurrentUser(user);
    }

    public Observable<User> observeOperator() {
        if (!receiverRegistered) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mApplication);
            IntentFilter intentFilter = new IntentFilter(OperatorManager.OperatorEvents.ON_UPDATE);
            manager.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
        // The receiver is registered before the subject exists, which is harmless because
        // onReceive checks operator for null.
        if (operator == null) {
            // Created without a default, so subscribers get nothing until the first load succeeds.
            operator = BehaviorSubject.create();
            OperatorLoader loader = new OperatorLoader(mOperatorManager, operator);
            Single.create(loader).subscribeOn(Schedulers.io()).subscribe(loader);
        }
        return operator;
    }

    public void unregisterReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    /**
     * Reads the current user from the manager on the IO scheduler and forwards the result to the
     * observer. A failed read is logged and leaves the observer open for later reloads.
     */
    public static final class OperatorLoader implements SingleOnSubscribe<User>, SingleObserver {

        public final OperatorManager manager;

        public final Observer<User> subject;

        public OperatorLoader(OperatorManager manager, Observer<User> subject) {
            this.manager = manager;
            this.subject = subject;
        }

        @Override
        public void onSubscribe(Disposable d) {
            subject.onSubscribe(d);
        }

        @Override
        public void subscribe(SingleEmitter<User> emitter) throws ServiceException {
            // Returning null from the manager makes RxJava 2's emitter signal a
            // NullPointerException, so onError logs it and the subject keeps its previous user.
            User operator = manager.getCurrentUser();
            emitter.onSuccess(operator);
        }

        @Override
        public void onError(Throwable e) {
            Log.w("OperatorRepository", "Could not load current operator", e);
        }

        @Override
        public void onSuccess(Object o) {
            User operator = (User) o;
            // Runs on the IO thread that did the read, since no observeOn is applied.
            subject.onNext(operator);
        }

    }

}
