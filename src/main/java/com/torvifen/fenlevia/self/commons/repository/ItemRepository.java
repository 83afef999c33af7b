/*
 * Loads catalogue items from the shared SQLite database and publishes them through
 * BehaviorSubjects, and reruns the queries when a local sync broadcast arrives. loadItems and
 * observeItems each create an ItemListLoader, keep it in loaders and run it once on
 * Schedulers.single(). The loader builds the result list and, as its own observer, pushes it into
 * its subject. observeItems also registers the receiver, which reruns every kept loader. A loader
 * leaves the list when its subject loses its last observer, and unregisterReceiver stops the
 * reruns.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.app.db.settings.entity.ItemListSettingValue;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.ItemFilter;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImageFilter;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageFilterImpl;
import com.torvifen.fenlevia.manager.DispatchingCallback;

import app.dao2.SqliteItemRepository;
import app.dao2.CategoryQuery;
import app.dao2.DepartmentSqliteDao;
import app.dao2.OptionBindingRetriever;
import app.dao2.OptionQuery;
import app.dao2.OptionValueBindingReader;
import app.dao2.OptionValueRetriever;
import app.dao2.SQLiteSkuDao;
import app.dao2.SalesModeReader;
import app.dao2.SqlitePriceDao;
import app.dao2.StockConfigSqliteDao;
import app.dao2.StockStatusRetriever;
import app.dao2.TaxSqliteRetriever;
import service.ServiceException;
import app.dao.sqlite.ImageDao;
import app.itemmapping.ItemImageSearch;
import app.catalog.CategoryConverter;
import app.catalog.DepartmentConverter;
import app.catalog.ItemListBuilder;
import app.catalog.OptionBindingDataSource;
import app.catalog.OptionDataSource;
import app.catalog.OptionValueBindingDataSource;
import app.catalog.OptionValueLoader2;
import app.catalog.PriceLoader;
import app.catalog.SalesModeLoader;
import app.catalog.SkuMapper;
import app.catalog.StockConfigLoader;
import app.catalog.StockStatusRepository;
import app.catalog.TaxLoader;
import locale.LocaleProvider;
import locale.LocalizedStringService;
import query.QueryResult;
import app.settings.ItemListSettingLoader;
import app.dal.sqlite.SqliteSettingDao;
import query.FieldSelection;
import query.SortOrder;
import app.database.SharedDatabase;
import localstore.LocalizedStringReader;
import app.helpers.EntityMapper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Optional;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ItemRepository {

    /**
     * Action string that observeItems registers the receiver for.
     */
    private static final String EVENT_SYNC = "com.torvifen.fenlevia.sync.repository.event.EVENT";

    @Inject
    Application mApplication;

    /**
     * Makes observeItems register the receiver only once; unregisterReceiver clears it, so the
     * next observeItems call registers again.
     */
    public boolean receiverRegistered = false;

    /**
     * Reruns every loader created by loadItems or observeItems whose results are still observed.
     * Each loader pushes fresh results into its own emitter.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The loop reads the shared list while loadItems and observeItems may append to it.
            // A loader is removed when the last observer of its results is gone.
            for (ItemListLoader loader : (LinkedList<ItemListLoader>) loaders) {
                // Each rerun subscribes the loader to a new Single on the single scheduler, so
                // reruns queue behind any load already running there.
                Single.create(loader)
                        .subscribeOn(Schedulers.single())
                        .subscribe(loader);
            }
        }
    };

    @Inject
    public ItemRepository() {

    }

    /**
     * Loaders that sync broadcasts rerun. loadItems and observeItems append to it, and
     * forgetWhenUnobserved removes entries from it.
     */
    public final LinkedList loaders = new LinkedList<>();


    /**
     * Runs one query now. The loader is also kept while its results are observed, so later sync
     * broadcasts rerun it.
     */
    public final Observable loadItems(ItemFilterImpl filter, SortOrder sortOrder) {

        // BehaviorSubject.create has no initial value. Observers get nothing until the first query
        // succeeds, and after that they get the latest list when they subscribe.
        BehaviorSubject emitter = BehaviorSubject.create();
        ItemListLoader loader = new ItemListLoader(filter, sortOrder, emitter);
        // loadItems does not register the receiver, so its loader is rerun only once observeItems
        // has registered it.
        loaders.add(loader);
        Single.create(loader)
                .subscribeOn(Schedulers.single())
                .subscribe(loader);

        // The emitter is returned wrapped with DispatchingCallback mode 3, unlike observeItems,
        // which returns the emitter's lists unchanged.
        return emitter.map(new DispatchingCallback(3)).doFinally(forgetWhenUnobserved(emitter, loader));
    }

    public final Observable observeItems(ItemFilterImpl filter, SortOrder sortOrder) {

        if (!receiverRegistered) {
            // LocalBroadcastManager delivers only broadcasts sent through it inside this process.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mApplication);
            IntentFilter intentFilter = new IntentFilter(EVENT_SYNC);
            localBroadcastManager.registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }

        BehaviorSubject emitter = BehaviorSubject.create();

        // A null flag is set to false on the caller's own filter object, so the caller sees the
        // change and every rerun queries with false.
        if (filter.getSoldOnlyInComposition() == null) {
            filter.setSoldOnlyInComposition(false);
        }

        ItemListLoader loader = new ItemListLoader(filter, sortOrder, emitter);
        loaders.add(loader);
        Single.create(loader)
                .subscribeOn(Schedulers.single())
                .subscribe(loader);

        return emitter.doFinally(forgetWhenUnobserved(emitter, loader));
    }


    /** Takes the loader out of the list once its emitter has no observer left. */
    private Action forgetWhenUnobserved(final BehaviorSubject emitter, final ItemListLoader loader) {
        return new Action() {
            @Override
            public void run() {
                // doFinally runs when a subscriber disposes or the stream ends, after that
                // subscriber has left the subject. hasObservers is therefore false only when it
                // was the last one.
                if (!emitter.hasObservers()) {
                    loaders.remove(loader);
                }
            }
        };
    }


    public final void unregisterReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        // The flag is cleared even when nothing was registered, so a second call does not
        // unregister again.
        receiverRegistered = false;
    }


    /**
     * Acts as both task and observer: subscribe queries the database and emits the list, and
     * onSuccess forwards that list to emitter. Subscribing the loader to a Single built from
     * itself performs one load.
     */
    public static final class ItemListLoader
            implements SingleOnSubscribe<List<Item>>, SingleObserver {

        public final ItemFilter filter;
        /**
         * Set to null by the constructor and passed to fetchItems as is.
         */
        public final FieldSelection sorter;
        /**
         * The caller's sort order, passed to fetchItems.
         */
        public final SortOrder context;
        public final Observer<List<Item>> emitter;

        public ItemListLoader(ItemFilter itemFilter, SortOrder byModelPosition, BehaviorSubject emitter) {
            this.filter = itemFilter;
            this.sorter = null;
            this.context = byModelPosition;
            this.emitter = emitter;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Gives the Single's disposable to the subject as its upstream, once per run.
            emitter.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable e) {
            // Failures are only logged. The subject gets no error, so observers keep the last list
            // and later reruns can still emit.
            Log.w("ItemRepository", "Could not load items", e);
        }

        @Override
        public final void subscribe(SingleEmitter<List<Item>> consumer) throws ServiceException {
            ItemFilter itemFilter = filter;
            // Acquired here and released in the finally block below, which covers the setting
            // lookup and the query.
            SQLiteDatabase database = SharedDatabase.getInstance().acquire();

            LocalizedStringReader stringReader = new LocalizedStringReader(database);
            LocalizedStringService stringService = new LocalizedStringService(stringReader);

            String deviceLanguage = LocaleProvider.INSTANCE.getDeviceLanguage();

            SqliteItemRepository localizedSource = new SqliteItemRepository(database);

            // Most lookups below get a filter with live set to TRUE. The whole loader graph is
            // rebuilt on every run against the database acquired above.
            ItemFilterImpl isItemLive = new ItemFilterImpl();
            Boolean valueOf = Boolean.TRUE;

            isItemLive.setLive(valueOf);

            // handLoader is the root. Its lookup fields are filled below with the department, sku,
            // image, category, option-binding, option-value-binding and price loaders and with the
            // string service, and each of those gets its own dependencies in the same way.
            ItemListBuilder handLoader = new ItemListBuilder(localizedSource, isItemLive, null);

            DepartmentSqliteDao departmentDao = new DepartmentSqliteDao(database);
            DepartmentFilterImpl isDepartmentLive = new DepartmentFilterImpl();
            isDepartmentLive.live = valueOf;

            DepartmentConverter departmentLoader = new DepartmentConverter(departmentDao, isDepartmentLive, null);

            handLoader.categoryLookup = departmentLoader;

            TaxSqliteRetriever taxRetriever = new TaxSqliteRetriever(database);
            TaxFilterImpl isTaxLive = new TaxFilterImpl();
            isTaxLive.live = valueOf;

            departmentLoader.productLoader = new TaxLoader(taxRetriever, isTaxLive);

            StockStatusRepository stockStatusLoader = new StockStatusRepository(new StockStatusRetriever(database));
            StockConfigLoader stockConfigLoader = new StockConfigLoader(new StockConfigSqliteDao(database), 900);
            stockConfigLoader.stockStatusLoader = stockStatusLoader;

            SQLiteSkuDao aBinding = new SQLiteSkuDao(database);
            SkuFilterImpl isSkuLive = new SkuFilterImpl();
            isSkuLive.setLive(valueOf);

            SkuMapper skuMapper = new SkuMapper(aBinding, isSkuLive, null);

            handLoader.variantLookup = skuMapper;


            skuMapper.categories = stockConfigLoader;

            ImageDao imageDao = new ImageDao(database);
            ItemImageFilter liveImageFilter = new ItemImageFilterImpl().setLive(valueOf);
            ItemImageSearch itemImageFilter = new ItemImageSearch(imageDao, liveImageFilter);

            handLoader.localeLookup = itemImageFilter;

            CategoryQuery categoryQuery = new CategoryQuery(database);
            CategoryFilterImpl isCategoryLive = new CategoryFilterImpl();
            isCategoryLive.setLive(valueOf);

            CategoryConverter categoryLoader = new CategoryConverter(categoryQuery, isCategoryLive);

            handLoader.departmentLookup = categoryLoader;

            OptionBindingRetriever optionBindingRetriever = new OptionBindingRetriever(database);
            OptionBindingFilterImpl isOptionBindingLive = new OptionBindingFilterImpl();
            isOptionBindingLive.live = valueOf;

            OptionBindingDataSource optionBindingDataSource = new OptionBindingDataSource(optionBindingRetriever, isOptionBindingLive);

            handLoader.menuLookup = optionBindingDataSource;
            // One option-binding source instance is shared by handLoader and categoryLoader.
            categoryLoader.childLoader = optionBindingDataSource;

            OptionValueBindingReader optionValueBindingReader = new OptionValueBindingReader(database);
            OptionValueBindingFilterImpl isOptionValueBindingLive = new OptionValueBindingFilterImpl();
            isOptionValueBindingLive.setLive(valueOf);

            OptionValueBindingDataSource optionValueBindingDataSource = new OptionValueBindingDataSource(optionValueBindingReader, isOptionValueBindingLive, null);

            handLoader.sortLookup = optionValueBindingDataSource;
            // The option-value-binding source is shared the same way, by handLoader and
            // categoryLoader.
            categoryLoader.linkLoader = optionValueBindingDataSource;

            OptionValueLoader2 optionValueSource = new OptionValueLoader2(new OptionValueRetriever(database), new OptionValueFilterImpl());

            optionValueBindingDataSource.optionValueSource = optionValueSource;

            OptionQuery optionQuery = new OptionQuery(database);
            OptionFilterImpl isOptionLive = new OptionFilterImpl();
            isOptionLive.setLive(valueOf);

            OptionDataSource optionDataSource = new OptionDataSource(optionQuery, isOptionLive);

            optionDataSource.localizedDescriptionSource = stringService;
            optionValueSource.optionLoader = optionDataSource;

            optionValueSource.localizer = stringService;

            optionBindingDataSource.optionSource = optionDataSource;

            SalesModeLoader salesModeLoader = new SalesModeLoader(new SalesModeReader(database));
            SqlitePriceDao priceDao = new SqlitePriceDao(database);
            PriceFilterImpl isPriceLive = new PriceFilterImpl();
            isPriceLive.live = valueOf;

            PriceLoader priceLoader = new PriceLoader(priceDao, isPriceLive, null);
            priceLoader.salesModeLoader = salesModeLoader;

            // The same priceLoader serves skuMapper, handLoader and the option-value-binding
            // source.
            skuMapper.optionValues = priceLoader;
            handLoader.tagLookup = priceLoader;
            optionValueBindingDataSource.priceSource = priceLoader;

            skuMapper.labelSource = stringService;
            handLoader.descriptionLocalizer = stringService;

            try {
                // The setting is read only while the filter has no enableForWeb value. If the
                // setting is present and true, TRUE is written into this loader's filter, so
                // reruns skip the lookup. If it is absent or false, the value stays null and the
                // setting is read again on each run.
                if (itemFilter.getEnableForWeb() == null) {
                    SqliteSettingDao settingDao = new SqliteSettingDao(database);
                    ItemListSettingLoader itemListSettingLoader = new ItemListSettingLoader(settingDao);
                    Optional<ItemListSettingValue> itemListSetting = itemListSettingLoader.loadItemListSetting();


                    if (itemListSetting.isPresent() && itemListSetting.get().getValue()) {
                        itemFilter.setEnableForWeb(valueOf);
                    }
                }

                QueryResult queryResult = handLoader.fetchItems(999, sorter, context, itemFilter);


                ArrayList<Item> result = new ArrayList<>();

                // Items with a null sku list are left out. Of three fetched records, one without
                // skus, the result holds two.
                for (Item item : (Collection<Item>) queryResult.getRecords()) {
                    if (item.getSku() != null) {
                        result.add(item);
                        // rebuild the sku list from copies that point to a sku-less copy of the item
                        ArrayList<Sku> skuResult = new ArrayList<>();
                        for (Sku sku : item.getSku()) {
                            skuResult.add(EntityMapper.toSkuImpl(sku.setItem(EntityMapper.toItemImpl(item).setSku(null))));
                            sku.setItem(item.setSku(skuResult));
                        }
                    }
                }
                // Emitted on the scheduler thread before the finally block releases the database.
                consumer.onSuccess(result);

            } finally {
                SharedDatabase.getInstance().release();
            }
        }

        @Override
        public final void onSuccess(Object o) {
            List items = (List) o;
            // Each run replaces the subject's latest value, so a rerun after a sync overwrites the
            // previous list for all observers.
            emitter.onNext(items);
        }

        public ItemListLoader() {
            // throw null raises a NullPointerException, so a loader can only be made with the
            // three-argument constructor.
            throw null;
        }

    }
}
