/*
 * Serves user lists as BehaviorSubjects, each filled by a UserListLoader that searches the shared
 * database on an IO thread. loadUsers registers one receiver for the sync event action, stores the
 * loader and starts its first search. Each sync broadcast reruns every stored loader, so each list
 * is refreshed with its own filter, criteria and paging. unregisterReceiver detaches the receiver
 * and clears the flag.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.UserFilter;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.disposables.Disposable;
import service.ServiceException;
import app.dao.provider.UserDbReader;
import query.FieldSelection;
import query.SortOrder;
import query.QueryResult;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import app.database.SharedDatabase;
import app.user.impl.UserRepositoryImpl;

public class UserRepository {

    @Inject
    Application mApplication;

    public boolean receiverRegistered = false;
    /**
     * Reruns each stored search and pushes the new result into that loader's subject.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (UserListLoader loader : (LinkedList<UserListLoader>) loaders) {
                Single.create(loader).subscribeOn(Schedulers.io()).subscribe(loader);
            }
        }
    };

    /**
     * Entries are only added here, so each broadcast reruns every search ever started through
     * loadUsers.
     */
    public final LinkedList loaders = new LinkedList();

    @Inject
    public UserRepository() {

    }

    public Observable<List<User>> loadUsers(UserFilterImpl filter, FieldSelection criteria, SortOrder paging) {
        if (!receiverRegistered) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mApplication);
            IntentFilter intentFilter = new IntentFilter("com.torvifen.fenlevia.sync.repository.event.EVENT");
            manager.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
        // No default value: subscribers see nothing until the first search succeeds.
        BehaviorSubject<List<User>> users = BehaviorSubject.create();
        // The int constructor sets nothing; the fields below must all be assigned before the first
        // subscribe, because onSubscribe uses subject at once.
        UserListLoader loader = new UserListLoader(0);
        loader.filter = filter;
        loader.criteria = criteria;
        loader.paging = paging;
        loader.subject = users;
        loaders.add(loader);
        // Runs the search on an IO thread; with no observeOn, onNext reaches subscribers on that
        // thread.
        Single.create(loader).subscribeOn(Schedulers.io()).subscribe(loader);
        return users;
    }

    public void unregisterReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    public static final class UserListLoader implements SingleOnSubscribe<List<User>>, SingleObserver {
        public UserFilter filter;
        public FieldSelection criteria;
        public SortOrder paging;
        public Observer<List<User>> subject;

        @Override
        public void onSubscribe(Disposable d) {
            subject.onSubscribe(d);
        }

        @Override
        public void subscribe(SingleEmitter<List<User>> emitter) throws ServiceException {
            // The database is released in finally whether the search succeeds or throws.
            SQLiteDatabase database = SharedDatabase.getInstance().acquire();
            UserDbReader userDbReader = new UserDbReader(database);
            UserRepositoryImpl userRepository = new UserRepositoryImpl(userDbReader);
            try {
                QueryResult result = userRepository.searchUsers(criteria, paging, filter);
                // Copies the records into a new ArrayList before they are emitted.
                List<User> users = new ArrayList<>(result.getRecords());
                emitter.onSuccess(users);
            } finally {
                SharedDatabase.getInstance().release();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Unlike the course loader, errors are forwarded: the subject terminates, and later
            // reruns can no longer deliver lists to it.
            subject.onError(e);
        }

        @Override
        public void onSuccess(Object o) {
            List list = (List) o;
            // Pushes the list as the subject's latest value, which new subscribers receive first.
            subject.onNext(list);
        }

        public UserListLoader() {
            throw null;
        }

        public UserListLoader(int i) {
        }
    }


}
