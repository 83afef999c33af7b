/*
 * Registers its receiver on the sync event in the constructor. A Listener is both the Single
 * source and its observer: subscribe loads the item's skus through ItemRepository.ItemListLoader,
 * fetches their option values from the shared database and reduces both into a FeatureState, while
 * onSuccess and onError forward the outcome to the listener's subject. On each sync broadcast
 * every kept listener runs again on the single scheduler, so its subject receives a fresh state.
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
import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.SkuOptionValue;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueFilterImpl;

import app.catalog.OptionDataSource;
import app.catalog.OptionValueBindingDataSource;
import app.catalog.OptionValueLoader2;
import app.catalog.SkuOptionValueLoader;
import app.dao2.OptionQuery;
import app.dao2.OptionValueBindingReader;
import app.dao2.OptionValueRetriever;
import app.dao2.SkuOptionValueReader;
import app.database.SharedDatabase;
import app.feature.state.FeatureState;
import billing.pricing.SkuPricing;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import locale.LocalizedStringService;
import localstore.LocalizedStringReader;
import service.ServiceException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds what the variant picker of a multi-variant item shows: the features (the options that
 * tell the item's skus apart, each with its values) and the skus with the values they bind and
 * their price in the order's sales mode. Each request is a Listener kept in listeners; a sync
 * broadcast runs them all again.
 */
public class FeatureRepository {

    private static final String EVENT_SYNC = "com.torvifen.fenlevia.sync.repository.event.EVENT";

    /**
     * Read by the receiver on every broadcast; a listener left in this list is rerun on every
     * sync.
     */
    public final LinkedList<Listener> listeners = new LinkedList<>();

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            for (Listener listener : listeners) {
                // Schedulers.single runs the reloads one after another on one background thread,
                // so two listeners never load at the same time here; each listener observes its
                // own Single, so results and errors go to its subject.
                Single.create(listener).subscribeOn(Schedulers.single()).subscribe(listener);
            }
        }
    };

    public FeatureRepository(Application application) {
        // Registration happens once per instance, at construction, so the receiver listens from
        // creation onwards.
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, new IntentFilter(EVENT_SYNC));
    }

    /**
     * The feature state of one item in one sales mode; the result goes to the subject.
     */
    public static final class Listener implements SingleOnSubscribe<FeatureState>, SingleObserver<FeatureState> {
        public final String itemId;
        public final String idSalesMode;
        /**
         * Callers hand in a BehaviorSubject, so a late subscriber still gets the last state.
         */
        public final Subject<FeatureState> subject;

        public Listener(String itemId, String idSalesMode, BehaviorSubject<FeatureState> subject) {
            this.itemId = itemId;
            this.idSalesMode = idSalesMode;
            this.subject = subject;
        }

        @Override
        public final void subscribe(SingleEmitter<FeatureState> emitter) throws ServiceException {
            // The item comes with its skus and their prices, as the menu loads it.
            ItemFilterImpl filter = new ItemFilterImpl();
            filter.id = new String[]{itemId};
            // blockingGet waits on the calling thread, already the scheduler thread, for the item
            // list; if the loader fails, the exception thrown here is caught by Single.create and
            // reaches the subject through onError.
            List<Item> items = Single.create(new ItemRepository.ItemListLoader(filter, null, BehaviorSubject.create())).blockingGet();
            List<Sku> skus = new ArrayList<>();
            for (Item item : items) {
                // The skus of every returned item are gathered, so when no item comes back the sku
                // list is empty and so is the FeatureState.
                skus.addAll(item.getSku());
            }
            emitter.onSuccess(toFeatureState(skus, loadOptionValues(skus), idSalesMode));
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onSuccess(FeatureState featureState) {
            subject.onNext(featureState);
        }

        @Override
        public final void onError(Throwable e) {
            // onError terminates the subject, so after one failed load later reloads can no longer
            // reach its observers.
            subject.onError(e);
        }
    }

    /**
     * The option values the skus bind, each with its binding, value and option.
     */
    static Collection<SkuOptionValue> loadOptionValues(List<Sku> skus) throws ServiceException {
        // Avoids acquiring the database when there is nothing to look up.
        if (skus.isEmpty()) {
            return new ArrayList<>();
        }
        // Every acquire is paired with the release in finally, so the shared database is released
        // even when a loader throws.
        SQLiteDatabase database = SharedDatabase.getInstance().acquire();
        try {
            // One string service is shared by the option and option value loaders, so both
            // localize from the same reader.
            LocalizedStringService stringService = new LocalizedStringService(new LocalizedStringReader(database));

            OptionFilterImpl liveOptions = new OptionFilterImpl();
            liveOptions.setLive(Boolean.TRUE);
            OptionDataSource optionSource = new OptionDataSource(new OptionQuery(database), liveOptions);
            optionSource.localizedDescriptionSource = stringService;

            OptionValueLoader2 optionValueSource = new OptionValueLoader2(new OptionValueRetriever(database), new OptionValueFilterImpl());
            optionValueSource.optionLoader = optionSource;
            optionValueSource.localizer = stringService;

            OptionValueBindingFilterImpl liveBindings = new OptionValueBindingFilterImpl();
            liveBindings.setLive(Boolean.TRUE);
            OptionValueBindingDataSource bindingSource = new OptionValueBindingDataSource(new OptionValueBindingReader(database), liveBindings, null);
            bindingSource.optionValueSource = optionValueSource;

            // The loaders form a chain: the sku option value loader resolves bindings through
            // bindingSource, which resolves values through optionValueSource, which resolves
            // options through optionSource; only live options and live bindings are asked for.
            SkuOptionValueLoader skuOptionValueLoader = new SkuOptionValueLoader(new SkuOptionValueReader(database), null);
            skuOptionValueLoader.bindingLoader = bindingSource;

            // The sku ids go where the sku loader puts them.
            SkuOptionValueFilterImpl skuOptionValueFilter = new SkuOptionValueFilterImpl();
            String[] skuIds = new String[skus.size()];
            for (int i = 0; i < skuIds.length; i++) {
                skuIds[i] = skus.get(i).getId();
            }
            skuOptionValueFilter.descriptions = skuIds;
            return skuOptionValueLoader.loadSkuOptionValues(null, null, skuOptionValueFilter).getRecords();
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * Features in the order their options first appear among the skus, values in the order they
     * first appear; nothing is selected and everything is available.
     */
    static FeatureState toFeatureState(List<Sku> skus, Collection<SkuOptionValue> optionValues, String idSalesMode) {
        // optionDescriptions and values always get an option id together, so values.get never
        // returns null for a key of optionDescriptions.
        LinkedHashMap<String, String> optionDescriptions = new LinkedHashMap<>();
        LinkedHashMap<String, LinkedHashMap<String, FeatureState.FeatureValue>> values = new LinkedHashMap<>();
        List<FeatureState.Sku> stateSkus = new ArrayList<>();
        for (Sku sku : skus) {
            List<FeatureState.FeatureBinding> bindings = new ArrayList<>();
            // Every option value is scanned for every sku, so the work grows as skus times values;
            // values belonging to other skus are skipped below.
            for (SkuOptionValue skuOptionValue : optionValues) {
                OptionValueBinding binding = skuOptionValue.getOptionValueBinding();
                OptionValue value = binding != null ? binding.getOptionValue() : null;
                // Entries without a binding or without a value are dropped, so a sku with none of
                // them keeps an empty binding list.
                if (!sku.getId().equals(skuOptionValue.getIdSku()) || value == null) {
                    continue;
                }
                String optionId = value.getIdOption();
                bindings.add(new FeatureState.FeatureBinding(optionId, value.getId()));
                if (!optionDescriptions.containsKey(optionId)) {
                    Option option = value.getOption();
                    // The name is the localized description, else the plain one, else empty; with
                    // no option object at all it is empty. Example: localized null and description
                    // "Size" give "Size".
                    optionDescriptions.put(optionId, option == null ? "" : firstNonNull(option.getLocalizedDescription(), option.getDescription()));
                    values.put(optionId, new LinkedHashMap<>());
                }
                // Two skus binding the same value, say S and M both "Red", give two bindings but
                // one FeatureValue.
                if (!values.get(optionId).containsKey(value.getId())) {
                    values.get(optionId).put(value.getId(), new FeatureState.FeatureValue(optionId, value.getId(),
                            firstNonNull(value.getLocalizedValue(), value.getValue()), false, true));
                }
            }
            // A sku with no price for the sales mode shows zero instead of null.
            BigDecimal price = SkuPricing.findSkuPrice(sku, idSalesMode);
            // The label falls back like the feature names, and the original Sku entity is kept
            // alongside the derived fields.
            stateSkus.add(new FeatureState.Sku(sku.getId(), firstNonNull(sku.getLocalizedDescriptionLabel(), sku.getDescriptionLabel()),
                    bindings, false, price != null ? price : BigDecimal.ZERO, true, sku));
        }
        List<FeatureState.Feature> features = new ArrayList<>();
        for (String optionId : optionDescriptions.keySet()) {
            features.add(new FeatureState.Feature(optionId, optionDescriptions.get(optionId), new ArrayList<>(values.get(optionId).values())));
        }
        return new FeatureState(features, stateSkus);
    }

    private static String firstNonNull(String first, String second) {
        // Returns an empty string only when both are null, so labels built with it are never null.
        return first != null ? first : second != null ? second : "";
    }
}
