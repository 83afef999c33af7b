/*
 * Loads workstation lists from the shared SQLite database on RxJava's single-thread scheduler and
 * marks as conflicting the active workstations whose production bindings target the same category
 * or item. Each loadWorkstations call builds a WorkstationFetcher for its filter, records it in
 * fetchTasks and runs it once. The change receiver is registered on the first call for the sync
 * and workstation change actions, drops fetchers whose subjects have no observers and reruns the
 * rest into their subjects. A failed query is forwarded as onError to that request's subject.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;

import app.catalog.CategoryConverter;
import app.catalog.ItemListBuilder;
import app.dao2.CategoryQuery;
import app.database.SharedDatabase;
import app.database.printer.PrinterRetriever;
import app.db.query.ItemQuery;
import service.ServiceException;
import app.fentemex.EntityQueryAdapter;
import query.FieldSelection;
import query.SortOrder;
import com.google.common.collect.Iterables;
import app.workstation.WorkstationBindingLoader;
import app.workstation.WorkstationService;
import app.workstation.storage.SqliteBindingRetriever;
import app.workstation.storage.WorkstationQuerier;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationFilter;
import com.torvifen.fenlevia.bl.postazioni.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationBindingFilterImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;

import java.util.ArrayList;
import java.util.HashMap;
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

public class WorkstationRepository {

    @Inject
    Application mApplication;

    /**
     * Whether changeReceiver is registered; it is set on the first load and cleared by
     * stopListening.
     */
    public boolean registered = false;
    /**
     * Fetchers kept for rerunning on change broadcasts; each one is bound to the subject returned
     * by its loadWorkstations call.
     */
    public final LinkedList<WorkstationFetcher> fetchTasks = new LinkedList<>();

    @Inject
    public WorkstationRepository() {
    }

    public BehaviorSubject loadWorkstations(WorkstationFilterImpl filter) {
        if (!registered) {
            IntentFilter intents = new IntentFilter();
            intents.addAction("com.torvifen.fenlevia.sync.repository.event.EVENT");
            intents.addAction("com.torvifen.fenlevia.action.WORKSTATION_CHANGES");
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(changeReceiver, intents);
            registered = true;
        }
        BehaviorSubject<List<Workstation>> emitter = BehaviorSubject.create();
        WorkstationFetcher task = new WorkstationFetcher();
        task.emitter = emitter;
        task.filter = filter;
        task.pagination = null;
        // No sort order is given, and no pagination either.
        task.options = null;
        // Each request is kept while its emitter has observers so that a later broadcast can run it
        // again and push fresh results to the same emitter.
        pruneTasks();
        // Pruning runs before the add, so the new, not yet subscribed task survives this pass.
        fetchTasks.add(task);
        Single.create(task).subscribeOn(Schedulers.single()).subscribe(task);
        return emitter;
    }

    public void stopListening() {
        if (registered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(changeReceiver);
        }
        registered = false;
    }

    public final ChangeReceiver changeReceiver = new ChangeReceiver();

    private void pruneTasks() {
        Iterator<WorkstationFetcher> it = fetchTasks.iterator();
        while (it.hasNext()) {
            // Removes fetchers whose subject has no current subscribers, whether it was never
            // subscribed or all its subscribers disposed.
            if (!((BehaviorSubject<?>) it.next().emitter).hasObservers()) {
                it.remove();
            }
        }
    }

    private static final class WorkstationFetcher implements SingleOnSubscribe<List<Workstation>>, SingleObserver<Object> {
        WorkstationFilter filter;
        FieldSelection pagination;
        SortOrder options;
        Observer<List<Workstation>> emitter;

        @Override
        public void subscribe(SingleEmitter t) throws ServiceException {
            // The shared database is acquired for the whole run and released in finally, even when
            // the query or the conflict search throws.
            SQLiteDatabase db = SharedDatabase.getInstance().acquire();
            try {
                WorkstationQuerier querier = new WorkstationQuerier(db);
                WorkstationService service = new WorkstationService(querier);
                SqliteBindingRetriever bindingRetriever = new SqliteBindingRetriever(db);
                WorkstationBindingFilterImpl bindingFilter = new WorkstationBindingFilterImpl();
                // Only live bindings are loaded onto the workstations.
                bindingFilter.live = Boolean.TRUE;
                WorkstationBindingLoader workstationBindingService = new WorkstationBindingLoader(bindingRetriever, bindingFilter);
                workstationBindingService.categoryService = new CategoryConverter(new CategoryQuery(db), null);
                workstationBindingService.itemService = new ItemListBuilder(new ItemQuery(db), null, null);
                service.bindingService = workstationBindingService;
                // The service is wired so that bindings get category and item lookups and
                // workstations get printer lookups, all on the same acquired database.
                service.printerService = new EntityQueryAdapter(new PrinterRetriever(db));
                // The records are copied into a mutable list, which the conflict marking below
                // changes in place before it is emitted.
                List<Workstation> items = new ArrayList<>(service.findWorkstations(pagination, options, filter).getRecords());
                // Each map goes from a bound category or item id to the ids of the workstations
                // bound to it, one entry for each binding.
                HashMap<String, List<String>> workstationsByCategoryId = new HashMap<>();
                HashMap<String, List<String>> workstationsByItemId = new HashMap<>();
                for (Workstation workstation : items) {
                    // Inactive workstations and those with a null binding list are skipped, so
                    // they never count toward a conflict in this pass.
                    if (workstation.getActive() && workstation.getBinding() != null) {
                        // for each binding
                        for (WorkstationBinding binding : workstation.getBinding()) {
                            // Only PRODUCTION bindings count, compared by the enum's string form.
                            if (binding.getBindingType().equals(BindingType.PRODUCTION.toString())) {
                                // record workstation in category map
                                if (binding.getIdCategory() != null) {
                                    // A binding with a category is counted only under that
                                    // category, even if it also has an item id.
                                    String idCategory = binding.getIdCategory();
                                    List<String> idWorkstations = workstationsByCategoryId.get(binding.getIdCategory());
                                    String idWorkstation = binding.getIdWorkstation();
                                    // A new list is created the first time a target id is seen;
                                    // putting it back each time keeps the map entry current.
                                    idWorkstations = idWorkstations == null ? new LinkedList<String>() : idWorkstations;
                                    // A workstation bound twice to the same target appears twice:
                                    // A bound twice to category C gives [A, A], size 2, so A is
                                    // marked.
                                    idWorkstations.add(idWorkstation);
                                    workstationsByCategoryId.put(idCategory, idWorkstations);
                                } else if (binding.getIdItem() != null) {
                                    // record workstation in item map
                                    String idItem = binding.getIdItem();
                                    List<String> idWorkstations = workstationsByItemId.get(binding.getIdItem());
                                    String idWorkstation = binding.getIdWorkstation();
                                    idWorkstations = idWorkstations == null ? new LinkedList<String>() : idWorkstations;
                                    idWorkstations.add(idWorkstation);
                                    workstationsByItemId.put(idItem, idWorkstations);
                                }
                            }
                        }
                    }
                }
                // find bindings duplicated
                for (String categoryId : workstationsByCategoryId.keySet()) {
                    List<String> idWorkstations = workstationsByCategoryId.get(categoryId);
                    // Any target with more than one entry is a conflict: category C bound by A and
                    // B gives [A, B], and both A and B are marked.
                    if (idWorkstations.size() > 1) {
                        for (String id : idWorkstations) {
                            // The workstation id comes from the binding; Guava's Iterables.find
                            // throws NoSuchElementException when no element matches, which fails
                            // the whole query.
                            Iterables.find(items, new IdMatchPredicate(id, 4)).setConflict(true);
                        }
                    }
                }
                // The same duplicate check is applied to item bindings.
                for (String itemId : workstationsByItemId.keySet()) {
                    List<String> idWorkstations = workstationsByItemId.get(itemId);
                    if (idWorkstations.size() > 1) {
                        for (String id : idWorkstations) {
                            Iterables.find(items, new IdMatchPredicate(id, 5)).setConflict(true);
                        }
                    }
                }
                // Emits the list after marking; this pass only sets conflict to true and never
                // clears a flag already set by the query.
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
            // Under the Rx contract, onError terminates the BehaviorSubject, so later reruns of
            // this fetcher cannot push new lists to its observers.
            emitter.onError(t);
        }

    }

    public class ChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Each broadcast first drops unobserved fetchers, then reruns every remaining one into
            // its own subject.
            pruneTasks();
            for (WorkstationFetcher task : fetchTasks) {
                Single.create(task).subscribeOn(Schedulers.single()).subscribe(task);
            }
        }
    }

}
