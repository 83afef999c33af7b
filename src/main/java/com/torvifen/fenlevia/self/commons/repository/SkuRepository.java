/*
 * observeSkusByQuery registers the sync receiver on first use, creates a loader for the query,
 * runs it at once on the single scheduler and returns its BehaviorSubject. The loader finds
 * matching sku ids in the shared database, then reloads their items through
 * ItemRepository.ItemListLoader and keeps only the matching skus from them. Every sync broadcast
 * reruns each kept loader; a loader is dropped once a subscription ends and its subject has no
 * observers left. unregisterReceiver stops the reruns but keeps the loaders.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuQueryFilterImpl;

import app.catalog.SkuMapper;
import app.dao2.SQLiteSkuDao;
import app.database.SharedDatabase;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Finds the skus a retail search asks for: live skus whose label or receipt description contains
 * the text, or whose barcode is the text, each with its item and prices. Every search that is still
 * observed is kept and run again after a sync.
 */
public class SkuRepository {

    private static final String EVENT_SYNC = "com.torvifen.fenlevia.sync.repository.event.EVENT";

    public final Application mApplication;

    /**
     * Guards against registering twice; reset by unregisterReceiver.
     */
    public boolean receiverRegistered = false;

    /**
     * A loader stays here while its subject still has observers.
     */
    public final LinkedList<SkuQueryLoader> loaders = new LinkedList<>();

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            for (SkuQueryLoader loader : loaders) {
                // Same scheduler as the first run, so the reloads queue behind each other on one
                // thread.
                Single.create(loader).subscribeOn(Schedulers.single()).subscribe(loader);
            }
        }
    };

    public SkuRepository(Application application) {
        this.mApplication = application;
    }

    public final Observable<List<Sku>> observeSkusByQuery(String query) {
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, new IntentFilter(EVENT_SYNC));
            receiverRegistered = true;
        }
        // A BehaviorSubject replays the latest result, so a subscriber arriving after the first
        // load has finished still gets it.
        final BehaviorSubject<List<Sku>> emitter = BehaviorSubject.create();
        final SkuQueryLoader loader = new SkuQueryLoader(query, emitter);
        loaders.add(loader);
        // The load starts before the caller subscribes; its result waits in the subject.
        Single.create(loader).subscribeOn(Schedulers.single()).subscribe(loader);
        // doFinally runs when a downstream subscription is disposed or terminates; the loader is
        // removed only if no other observer remains, so a stream shared by several subscribers
        // keeps reloading. The subject never completes on its own, so removal follows disposal or
        // an error.
        return emitter.doFinally(new Action() {
            @Override
            public void run() {
                if (!emitter.hasObservers()) {
                    loaders.remove(loader);
                }
            }
        });
    }

    public final void unregisterReceiver() {
        if (receiverRegistered) {
            // The loaders are kept, so a later observe call that registers again makes the sync
            // rerun them as well.
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    /**
     * One search and the subject that receives its results.
     */
    public static final class SkuQueryLoader implements SingleOnSubscribe<List<Sku>>, SingleObserver<List<Sku>> {
        public final String query;
        public final BehaviorSubject<List<Sku>> emitter;

        public SkuQueryLoader(String query, BehaviorSubject<List<Sku>> emitter) {
            this.query = query;
            this.emitter = emitter;
        }

        @Override
        public final void subscribe(SingleEmitter<List<Sku>> consumer) throws ServiceException {
            // Sets drop duplicates, so an item with several matching skus is requested once.
            HashSet<String> skuIds = new HashSet<>();
            HashSet<String> itemIds = new HashSet<>();
            SQLiteDatabase database = SharedDatabase.getInstance().acquire();
            try {
                SkuQueryFilterImpl text = new SkuQueryFilterImpl();
                // Example: query "cola" becomes "%cola%" for a contains match on code and receipt
                // description, while the barcode must equal "cola" exactly.
                text.code = "%" + query + "%";
                text.descriptionReceipt = "%" + query + "%";
                text.barcode = query;
                SkuFilterImpl filter = new SkuFilterImpl();
                filter.setLive(Boolean.TRUE);
                filter.setQuery(text);
                for (Sku sku : (Collection<Sku>) new SkuMapper(new SQLiteSkuDao(database)).query(null, null, filter).getRecords()) {
                    skuIds.add(sku.getId());
                    itemIds.add(sku.getIdItem());
                }
            } finally {
                // The shared database is released before the item load begins.
                SharedDatabase.getInstance().release();
            }
            // The found skus are taken from their items, loaded as the menu loads them.
            ArrayList<Sku> result = new ArrayList<>();
            // With no match an empty list is emitted and no items are loaded.
            if (!itemIds.isEmpty()) {
                ItemFilterImpl itemFilter = new ItemFilterImpl();
                itemFilter.id = itemIds.toArray(new String[0]);
                // Only live items are loaded, so a matching sku whose item is not live is left
                // out.
                itemFilter.live = Boolean.TRUE;
                List<Item> items = Single.create(new ItemRepository.ItemListLoader(itemFilter, null, BehaviorSubject.create())).blockingGet();
                for (Item item : items) {
                    for (Sku sku : item.getSku()) {
                        // Only the skus found by the query are kept; result order follows the
                        // items and their skus as loaded, not the query.
                        if (skuIds.contains(sku.getId())) {
                            result.add(sku);
                        }
                    }
                }
            }
            consumer.onSuccess(result);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onSuccess(List<Sku> skus) {
            emitter.onNext(skus);
        }

        @Override
        public final void onError(Throwable e) {
            // The error terminates the subject, so results of later reruns are no longer delivered
            // through it.
            emitter.onError(e);
        }
    }
}
