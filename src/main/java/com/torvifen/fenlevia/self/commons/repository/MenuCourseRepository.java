/*
 * Serves course lists as BehaviorSubjects, each filled by a CourseLoader that queries the shared
 * database on an IO thread. loadCourses registers one receiver for the sync event action, adds a
 * loader to the shared list and starts its first query. Each sync broadcast reruns the query of
 * every listed loader. A loader leaves the list when its returned stream ends with no observer
 * left on its subject. unregisterReceiver detaches the receiver and clears the flag so the next
 * loadCourses registers it again.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.bl.menu.entity.CourseFilter;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseChoiceFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.cashdrawer.TaskDispatcher;
import app.menu.MenuCourse;
import com.google.common.collect.FluentIterable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import service.ServiceException;
import locale.LocalizedStringService;
import localstore.LocalizedStringReader;
import dao.mapping.EntityLoader;
import query.FieldSelection;
import query.SortOrder;
import app.database.SharedDatabase;
import app.billitem.store.CourseChoiceReader;
import app.billitem.store.CourseReader;

/**
 * Loads course lists on the IO scheduler and reloads every list that is still observed whenever the
 * sync repository broadcasts an event.
 */
public class MenuCourseRepository {

    /**
     * Used only to obtain the LocalBroadcastManager instance.
     */
    @Inject
    Application mApplication;

    public boolean receiverRegistered = false;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each rerun builds a new Single with the same loader as both source and observer, so
            // the stored filter and paging are reused and the result reaches that loader's
            // subject.
            for (CourseLoader loader : (LinkedList<CourseLoader>) loaders) {
                Single.create(loader).subscribeOn(Schedulers.io()).subscribe(loader);
            }
        }
    };

    /**
     * Each loadCourses call adds one more query to every later reload, until the last observer of
     * its list is gone.
     */
    public final LinkedList loaders = new LinkedList();

    @Inject
    public MenuCourseRepository() {

    }

    public Observable<List<MenuCourse>> loadCourses(CourseFilterImpl filter, SortOrder paging) {
        // The receiver is registered once for the first request and shared by all later ones,
        // until unregisterReceiver resets the flag.
        if (!receiverRegistered) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mApplication);
            IntentFilter intentFilter = new IntentFilter("com.torvifen.fenlevia.sync.repository.event.EVENT");
            manager.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
        // No default value: subscribers see nothing until the first query succeeds, then always
        // the latest list.
        final BehaviorSubject<List<MenuCourse>> subject = BehaviorSubject.create();
        final CourseLoader loader = new CourseLoader(filter, paging, subject);
        // The loader joins the list before its first query starts, so it takes part in every later
        // broadcast.
        loaders.add(loader);
        // subscribeOn moves subscribe() to an IO thread; with no observeOn, onSuccess and so
        // subject.onNext run on that IO thread too, and subscribers must switch threads themselves
        // for UI work.
        Single.create(loader).subscribeOn(Schedulers.io()).subscribe(loader);
        // Runs when one subscriber disposes or the subject ends. With two subscribers, the first
        // dispose leaves one observer and the loader stays listed; the second leaves none and
        // removes it.
        return subject.doFinally(new Action() {
            @Override
            public void run() {
                if (!subject.hasObservers()) {
                    loaders.remove(loader);
                }
            }
        });
    }

    public void unregisterReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    public static final class CourseLoader implements SingleOnSubscribe<List<MenuCourse>>, SingleObserver {

        public final CourseFilter filter;
        public final FieldSelection criteria;
        public final SortOrder paging;
        public final Observer<List<MenuCourse>> subject;

        public CourseLoader(CourseFilterImpl filter, SortOrder paging, BehaviorSubject<List<MenuCourse>> subject) {
            this.filter = filter;
            // course queries run without a field selection
            this.criteria = null;
            this.paging = paging;
            this.subject = subject;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Hands each run's Disposable to the subject; if the subject has already terminated,
            // RxJava disposes it at once.
            subject.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            // Only logged: the subject is not terminated, so a later broadcast can still deliver a
            // list to it.
            Log.w("MenuCourseRepository", "Could not load courses", e);
        }

        /**
         * Runs on an IO thread: takes the shared database, builds the course reader and service,
         * attaches localized strings and course choices, runs one page query with criteria, paging
         * and filter, then maps each record through a TaskDispatcher on the same database.
         */
        @Override
        public void subscribe(SingleEmitter<List<MenuCourse>> emitter) throws ServiceException {
            SQLiteDatabase database = SharedDatabase.getInstance().acquire();
            CourseReader reader = new CourseReader(database);
            CourseFilterImpl courseFilter = new CourseFilterImpl();
            Boolean visible = courseFilter.live = Boolean.TRUE;
            app.menu.CourseLoader service = new app.menu.CourseLoader(reader, courseFilter);
            LocalizedStringReader localizedStringReader = new LocalizedStringReader(database);
            // The same localized-string service is stored on the course service and also handed to
            // each TaskDispatcher below.
            LocalizedStringService localizedStringService = (LocalizedStringService) (service.localizationRepository = new LocalizedStringService(localizedStringReader));
            CourseChoiceReader choiceReader = new CourseChoiceReader(database);
            CourseChoiceFilterImpl choiceFilter = new CourseChoiceFilterImpl();
            // The same TRUE value restricts both courses and choices to live ones.
            choiceFilter.live = visible;
            EntityLoader entityLoader = new EntityLoader(choiceReader, choiceFilter);
            service.converter = entityLoader;
            try {
                // transform is lazy, so toList does the mapping here, while the database is still
                // held and before finally releases it.
                List list = FluentIterable.from(service.queryPage(criteria, paging, filter).getRecords()).transform(new TaskDispatcher(database, 1, localizedStringService)).toList();
                emitter.onSuccess(list);
            } finally {
                SharedDatabase.getInstance().release();
            }
        }

        @Override
        public void onSuccess(Object o) {
            // The raw result is cast back to a List and pushed as the subject's new latest value.
            List list = (List) o;
            subject.onNext(list);
        }

        public CourseLoader() {
            throw null;
        }

    }

}
