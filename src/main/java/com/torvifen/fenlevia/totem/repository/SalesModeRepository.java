/*
 * Loads lists of sales modes from the shared SQLite database on RxJava's single-thread scheduler
 * and keeps each returned BehaviorSubject refreshable. Each loadSalesModes call builds a
 * SalesModeFetcher bound to its filter and sort order, records it in fetchTasks and runs it once.
 * The refresh receiver is registered on the first call for the sync and sales-mode change actions,
 * and it reruns every recorded fetcher. Fetchers whose subjects have no observers are dropped from
 * the list before each new request and before each refresh.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.catalog.DepartmentConverter;
import app.catalog.DepartmentLoader;
import app.catalog.SalesModeLoader;
import app.catalog.TaxLoader;
import app.dao2.DepartmentSqliteDao;
import app.dao2.SalesModeReader;
import app.dao2.TaxSqliteRetriever;
import app.database.SharedDatabase;
import service.ServiceException;
import query.FieldSelection;
import query.SortOrder;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.SalesModeFilter;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleEmitter;

public class SalesModeRepository {

    @Inject
    Application mApplication;

    /**
     * Whether refreshReceiver is registered; it is set on the first load and cleared by
     * stopListening.
     */
    public boolean registered = false;
    /**
     * Fetchers whose subjects may still be observed; each entry can be rerun any number of times
     * into its own subject.
     */
    public final LinkedList<SalesModeFetcher> fetchTasks = new LinkedList<>();

    @Inject
    public SalesModeRepository() {
    }

    public BehaviorSubject loadSalesModes(SalesModeFilterImpl salesModeFilter, SortOrder sortOption) {
        if (!registered) {
            IntentFilter intents = new IntentFilter();
            intents.addAction("com.torvifen.fenlevia.sync.repository.event.EVENT");
            intents.addAction("com.torvifen.fenlevia.action.SALES_MODE_CHANGE");
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(refreshReceiver, intents);
            registered = true;
        }
        // A new subject is made for each request and returned before the query finishes; observers
        // get the list when the fetcher's onSuccess calls onNext.
        BehaviorSubject<List<SalesMode>> emitter = BehaviorSubject.create();
        SalesModeFetcher task = new SalesModeFetcher();
        task.emitter = emitter;
        task.filter = salesModeFilter;
        task.pagination = null;
        task.options = sortOption;
        // Each request is kept while its emitter has observers so that a later broadcast can run its
        // query again and push fresh results to the same emitter.
        pruneTasks();
        // Pruning runs before the add, so the new task is not removed yet even though its subject
        // has no observers at this point; if the caller never subscribes, a later prune drops it.
        fetchTasks.add(task);
        // The task is both the Single's source and its observer, so the query result flows
        // straight into the task's subject.
        Single.create(task).subscribeOn(Schedulers.single()).subscribe(task);
        return emitter;
    }

    public void stopListening() {
        if (registered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(refreshReceiver);
        }
        registered = false;
    }

    public final RefreshReceiver refreshReceiver = new RefreshReceiver();

    private void pruneTasks() {
        Iterator<SalesModeFetcher> it = fetchTasks.iterator();
        while (it.hasNext()) {
            // hasObservers is false both for a subject that was never subscribed and for one whose
            // subscribers have all disposed.
            if (!((BehaviorSubject<?>) it.next().emitter).hasObservers()) {
                it.remove();
            }
        }
    }

    private static final class SalesModeFetcher implements SingleOnSubscribe<List<SalesMode>>, SingleObserver<Object> {
        SalesModeFilter filter;
        FieldSelection pagination;
        SortOrder options;
        Observer<List<SalesMode>> emitter;

        @Override
        public void subscribe(SingleEmitter t) throws ServiceException {
            // The shared database is acquired once per run and released in finally, so it is given
            // back even when the query throws.
            SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            try {
                SalesModeReader reader = new SalesModeReader(db);
                SalesModeLoader loader = new SalesModeLoader(reader);
                DepartmentSqliteDao dao = new DepartmentSqliteDao(db);
                DepartmentFilterImpl depFilter = new DepartmentFilterImpl();
                // Only live departments and live taxes are loaded for the sales modes.
                depFilter.live = Boolean.TRUE;
                DepartmentLoader departmentService = new DepartmentConverter(dao, depFilter, null);
                TaxSqliteRetriever taxRetriever = new TaxSqliteRetriever(db);
                TaxFilterImpl taxFilter = new TaxFilterImpl();
                taxFilter.live = Boolean.TRUE;
                TaxLoader taxService = new TaxLoader(taxRetriever, taxFilter);
                // The loaders are chained so that sales modes get their departments and the
                // departments get their taxes, all reading from the same acquired database.
                departmentService.productLoader = taxService;
                loader.departmentLoader = departmentService;
                // The records are copied into a new ArrayList before they are emitted.
                List<SalesMode> items = new ArrayList<>(loader.fetchSalesModes(pagination, options, filter).getRecords());
                t.onSuccess(items);
            } finally {
                SharedDatabase.getInstance().release();
            }
        }

        @Override
        public void onSubscribe(Disposable s) {
            emitter.onSubscribe(s);
        }

        @Override
        public void onSuccess(Object t) {
            List list = (List) t;
            emitter.onNext(list);
        }

        @Override
        public void onError(Throwable t) {
            // Errors are only logged and do not reach the subject, so it keeps its last list and a
            // later refresh can still push fresh results.
            Log.w("SalesModeRepository", "Could not load sales modes", t);
        }

    }

    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Each broadcast first drops unobserved fetchers, then reruns the rest; every rerun
            // pushes its new list into the same subject, and that list replaces the one replayed
            // to new subscribers.
            pruneTasks();
            for (SalesModeFetcher task : fetchTasks) {
                Single.create(task).subscribeOn(Schedulers.single()).subscribe(task);
            }
        }
    }

}
