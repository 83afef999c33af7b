package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;

import javax.inject.Inject;

import broadcast.BroadcastManager;
import create.TaskCreate;
import disposables.Subscription;
import exception.ServiceException;
import rx.Observable;
import rx.Subject;
import schedulers.Schedulers;
import single.Cancellable;
import single.QueryChain;
import single.ResultObserver;
import single.Task;

/**
 * Supplies the current operator as an observable, reloaded on the IO scheduler whenever
 * OperatorManager broadcasts an update.
 */
public class OperatorRepository {
    @Inject
    Application mApplication;

    @Inject
    OperatorManager mOperatorManager;

    public Observable<User> operator;
    public boolean receiverRegistered = false;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Updates before the first observeOperator call are ignored, because no observable
            // exists yet.
            if (operator != null) {
                OperatorLoader loader = new OperatorLoader(mOperatorManager, operator);
                QueryChain.of(loader).subscribeOn(Schedulers.IO).subscribe(loader);
            }
        }
    };

    @Inject
    public OperatorRepository() {

    }

    /**
     * Only stores the user. Observers update when OperatorManager broadcasts ON_UPDATE.
     */
    public void setOperator(User user) {
        mOperatorManager.setCurrentUser(user);
    }

    public Observable<User> observeOperator() {
        // The receiver is registered before the first load, so an update broadcast during that
        // load also triggers a reload.
        if (!receiverRegistered) {
            BroadcastManager manager = BroadcastManager.getInstance(mApplication);
            IntentFilter intentFilter = new IntentFilter(OperatorManager.OperatorEvents.ON_UPDATE);
            manager.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
        // Only the first call starts a load. Later calls return the same observable and rely on
        // broadcasts for refreshes.
        if (operator == null) {
            operator = new Subject<User>().toObservable();
            OperatorLoader loader = new OperatorLoader(mOperatorManager, operator);
            QueryChain.of(loader).subscribeOn(Schedulers.IO).subscribe(loader);
        }
        return operator;
    }

    public void unregisterReceiver() {
        if (receiverRegistered) {
            BroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    /**
     * Reads the current user from the manager on the IO scheduler and forwards the result or error
     * to the observer.
     */
    public static final class OperatorLoader implements Task<User>, Cancellable {

        public final OperatorManager manager;

        public final ResultObserver<User> subject;

        public OperatorLoader(OperatorManager manager, Observable<User> subject) {
            this.manager = manager;
            this.subject = subject;
        }

        @Override
        public void onSubscribe(Subscription d) {
            subject.onSubscribe(d);
        }

        @Override
        public void subscribe(TaskCreate.Emitter emitter) throws ServiceException {
            User operator = manager.getCurrentUser();
            emitter.onNext(operator);
        }

        @Override
        public void onError(Throwable e) {
            subject.onError(e);
        }

        @Override
        public void onSuccess(Object o) {
            User operator = (User) o;
            subject.onNext(operator);
        }

    }

}
