/*
 * Serves menu screens with categories, items, layout switches, fidelity state and the current
 * order as LiveData, and passes cart edits to the order repository. Each load or get method builds
 * a fresh MutableLiveData, subscribes it to a repository stream moved to the main thread, and
 * keeps that subscription in the inherited disposables. As a result, every call adds one more live
 * subscription. Item and category queries use the same filter rules: live entries only, plus a
 * kiosk or self-order flag chosen from the injected app type. Setting selectedCategory or
 * selectedCategoryId switches the derived item and name LiveData.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bugsnag.android.r0_2;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.manager.LambdaAdapter;
import com.torvifen.fenlevia.menu.settings.entity.enumeration.UseCase;
import com.torvifen.fenlevia.self.commons.manager.CategoryConfigurationManager;
import com.torvifen.fenlevia.self.commons.manager.MenuStatusManager;
import com.torvifen.fenlevia.self.commons.repository.CashAlroVioFinder;
import com.torvifen.fenlevia.self.commons.repository.CashinfinityConnector;
import com.torvifen.fenlevia.self.commons.repository.CategoryRepository;
import com.torvifen.fenlevia.self.commons.repository.CategoryStatusMapper;
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;

import io.reactivex.schedulers.Schedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.payment2.CategoryConfig;
import fidelity.FidelityState;
import mapping.RepositoryFunction;
import com.google.common.base.Optional;
import query.SortOrder;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * ViewModel for the menu: categories, items, layout settings and the current order.
 */
public class MenuViewModel extends BaseOrderViewModel {
    @Inject
    OrderRepository mCurrentOrderRepository;
    @Inject
    ItemRepository mItemRepository;
    @Inject
    LayoutRepository mLayoutRepository;
    @Inject
    OrderItemBuilderRepository mOrderItemBuilderRepository;
    @Inject
    FidelityConfigurationRepository mFidelityConfigurationRepository;
    @Inject
    CategoryRepository mCategoryRepository;
    @Inject
    AlroVioRepository mAlroVioRepository;
    @Inject
    MenuStatusManager mMenuStatusManager;
    /**
     * Selects the filter flags in loadCategories and buildItemFilter and feeds the TOTEM test in
     * isTotemOrOnTable; it is bound through the appType qualifier.
     */
    @Inject
    @Named("appType")
    AppType mAppType;

    /**
     * Each new category set here makes itemsOfSelectedCategory switch to a query for that
     * category, and switchMap drops the previous source.
     */
    public final MutableLiveData<Category> selectedCategory = new MutableLiveData<>();
    public final MutableLiveData<String> selectedCategoryId = new MutableLiveData<>();
    /**
     * Written by loadItems with what the lookup for a list of ids emits.
     */
    public final MutableLiveData<List<Item>> items = new MutableLiveData<>();

    public final LiveData itemsOfSelectedCategory = Transformations.switchMap(selectedCategory, new MenuQueryFunction(this, 0));

    /**
     * Driven only by selectedCategoryId, so setting selectedCategory alone leaves this value
     * unchanged.
     */
    public final LiveData selectedCategoryName = Transformations.switchMap(selectedCategoryId, new MenuQueryFunction(this, 1));

    /**
     * Empty because the repositories and app type arrive by field injection after construction, so
     * every field is still null while this runs.
     */
    @Inject
    public MenuViewModel() { 
    }

    // Items of the category; when the flag is present and true the category itself is not used as a filter
    public static Observable loadCategoryItems(MenuViewModel model, Category category, SortOrder sortOrder, Optional ignoreCategory) {
        // An absent flag falls back to FALSE, so the category constraint applies; a present flag
        // is cast to Boolean. Example: Optional.of(true) with a null category still works, because
        // buildItemFilter then never reads the category.
        return ignoreCategory.isPresent()
                ? model.mItemRepository.observeItems(model.buildItemFilter(category, (Boolean) ignoreCategory.get()), sortOrder)
                : model.mItemRepository.observeItems(model.buildItemFilter(category, Boolean.FALSE), sortOrder);
    }

    public final void assignCustomer(Customer customer){
        mCurrentOrderRepository.setCustomer(customer);
    }

    public final void addItemToOrder(OrderItem orderItem) {
        mCurrentOrderRepository.removeOrderItem(orderItem);
    }

    public final void addSkuToOrder(Sku sku, HashSet<OptionValueBinding> binding) {
        mCurrentOrderRepository.addSku(sku, binding);
    }

    /**
     * Each call creates a new LiveData and a new subscription to the collapsed-categories stream,
     * so repeated calls stack subscriptions in disposables.
     */
    public final MutableLiveData getLayout() {
        final MutableLiveData layout = new MutableLiveData<>();
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(layout, 25,
                        mLayoutRepository.observeCollapsedCategories()
                                .observeOn(AndroidSchedulers.mainThread()))
        );
        return layout;
    }

    public final MutableLiveData loadCategories(){

        final MutableLiveData categories = new MutableLiveData<>();

        final CategoryFilterImpl categoryFilter = new CategoryFilterImpl();
        // Only live categories are listed, whatever the app type.
        categoryFilter.live = Boolean.TRUE;

        // TOTEM adds the kiosk flag and SELF_ORDER adds the self-order flag; any other app type
        // leaves both as the new filter built them.
        switch (mAppType) {
            case TOTEM:
                categoryFilter.enableForKiosk = Boolean.TRUE;
                break;
            case SELF_ORDER:
                categoryFilter.enableForSelfOrderMenu = Boolean.TRUE;
                break;
            default:
                break;
        }

        final SortOrder sortOrder = new SortOrder();
        sortOrder.put("mobileCommercePosition", 1);
        sortOrder.put("description", 1);

        // Each emitted category list passes through a CategoryStatusMapper over the same
        // repository before it is moved to the main thread.
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(categories, 16,
                        mCategoryRepository.observeCategories(categoryFilter, sortOrder)
                                .map(new LambdaAdapter(18, new CategoryStatusMapper(mCategoryRepository)))
                                .observeOn(AndroidSchedulers.mainThread())));

        return categories;
    }

    public final Customer getCurrentCustomer() {
        // Null means no order has been placed, so callers must check for it instead of expecting
        // an empty Optional.
        return mCurrentOrderRepository.getPlacedOrder().isPresent() ? mCurrentOrderRepository.getPlacedOrder().get().getCustomer() : null;
    }

    public final MutableLiveData loadUpSellMode() {
        MutableLiveData upSellMode = new MutableLiveData<>();
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(upSellMode, 23,
                        mLayoutRepository.observeUpSellMode()
                                .observeOn(AndroidSchedulers.mainThread()))
        );
        return upSellMode;
    }

    public final MutableLiveData loadFastAdding() {
        MutableLiveData fastAdding = new MutableLiveData<>();
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(fastAdding, 23,
                        mLayoutRepository.observeFastAdding()
                                .observeOn(AndroidSchedulers.mainThread()))
        );
        return fastAdding;
    }

    public final LiveData<FidelityState> loadFidelityConfig() {
        MutableLiveData<FidelityState> categories = new MutableLiveData<>();
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(categories, 17,
                        mFidelityConfigurationRepository.observeFidelity()
                                .observeOn(AndroidSchedulers.mainThread())));

        return categories;
    }

    /**
     * Builds a filter for salable, live items. When ignoreCategory is false, the category id is
     * the only category constraint; when it is true, category is never read and may be null.
     * ignoreCategory itself must not be null, because the negation unboxes it. Example: a category
     * with id 7, FALSE, on TOTEM gives idCategory [7] plus the kiosk flag.
     */
    public final ItemFilterImpl buildItemFilter(final Category category, final Boolean ignoreCategory) {
        final ItemFilterImpl itemFilter = new ItemFilterImpl();
        itemFilter.salable = Boolean.TRUE;
        itemFilter.live = Boolean.TRUE;

        if (!ignoreCategory) itemFilter.idCategory = new String[]{category.getId()};

        // Uses the same app-type mapping as loadCategories, so item and category lists are
        // narrowed alike.
        switch (mAppType) {
            case TOTEM:
                itemFilter.enableForKiosk = Boolean.TRUE;
                break;
            case SELF_ORDER:
                itemFilter.enableForSelfOrderMenu = Boolean.TRUE;
                break;
            default:
                break;
        }

        return itemFilter;
    }

    /**
     * Mirrors the repository's order stream on the main thread; each call adds a subscription held
     * until disposables is cleared.
     */
    public final MutableLiveData getOrder(){
        final MutableLiveData orderResultVersion2 = new MutableLiveData<>();
        disposables.add(androidx.fragment.app.l_2.subscribeLiveData(orderResultVersion2, 24,
                mCurrentOrderRepository.getOrder()
                        .observeOn(AndroidSchedulers.mainThread()))
        );
        return orderResultVersion2;
    }

    public final MutableLiveData loadRestaurantMenu() {
        MutableLiveData restaurantMenu = new MutableLiveData<>();
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(restaurantMenu, 21,
                        mLayoutRepository.observeRestaurantMenu()
                                .observeOn(AndroidSchedulers.mainThread()))
        );
        return restaurantMenu;
    }

    @Override
    public final void onCleared() {
        // Base cleanup runs first, then only the fidelity, category and item repositories are
        // unregistered.
        super.onCleared();
        mFidelityConfigurationRepository.unregister();
        mCategoryRepository.unregister();
        mItemRepository.unregisterReceiver();
    }

    public final MutableLiveData loadTotemRetailMode() {
        MutableLiveData totemRetailMode = new MutableLiveData<>();
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(totemRetailMode, 18,
                        mLayoutRepository.observeTotemRetailMode()
                                .observeOn(AndroidSchedulers.mainThread()))
        );
        return totemRetailMode;
    }

    public final MutableLiveData loadSleepTimer() {
        MutableLiveData sleepTimer = new MutableLiveData<>();
        disposables.add(
                androidx.fragment.app.l_2.subscribeLiveData(sleepTimer, 19,
                        mLayoutRepository.observeSleepTimer()
                                .observeOn(AndroidSchedulers.mainThread()))
        );
        return sleepTimer;
    }

    public final boolean isTotemOrOnTable() {
        // True on a TOTEM build whatever the use case, or on any build whose use case is ON_TABLE;
        // for enums, compareTo of 0 means equality. The use case is read only when the app type is
        // not TOTEM, because of short-circuiting.
        return mAppType.compareTo(AppType.TOTEM) == 0 || mMenuStatusManager.getUseCase().compareTo(UseCase.ON_TABLE) == 0;
    }

    public final void initAlroVio() {
        // The lookup runs on the io scheduler, and its result is passed to a connector built on
        // mAlroVioRepository. onErrorComplete turns any failure of either step into normal
        // completion, so nothing is reported and the view model keeps running.
        Single deviceStream = Single.fromCallable(new CashAlroVioFinder(0));
        LambdaAdapter connector = new LambdaAdapter(20, new CashinfinityConnector(mAlroVioRepository));
        Action emptyAction = Functions.EMPTY_ACTION;
        disposables.add(
                deviceStream.flatMapCompletable(connector)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe()
        );
    }

    public final void clearOrder() {
        mCurrentOrderRepository.clearCart();
    }

    public final void clearCustomer() {
        mCurrentOrderRepository.setCustomer(null);
    }

    public final void removeOrderItem(OrderItem item) {
        mCurrentOrderRepository.removePromoCode(item.getId());
    }


    /**
     * A callable built from ids starts the chain. A RepositoryFunction over mItemRepository turns
     * its result into a stream, and each emission reaches items on the main thread through
     * LiveDataValueConsumer.
     */
    public final void loadItems(ArrayList ids) {
        disposables.add(
                Single.fromCallable(new r0_2(ids, 4))
                        .flatMapObservable(new RepositoryFunction(mItemRepository, 11))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LiveDataValueConsumer(items, 20))
        );
    }

    public final void saveCategoryVisibility(CategoryConfig categoryStatus) {
        CategoryConfigurationManager configurationManager = mCategoryRepository.mCategoryConfigurationManager;
        // Locking the configuration manager keeps this write and broadcast from interleaving with
        // other code synchronized on the same object.
        synchronized (configurationManager) {
            Application application = configurationManager.mApplication;
            // Stores the checked state under category_ plus the category id in the private
            // category preferences; for example, id 12 unchecked stores category_12 = false. apply
            // changes the in-memory value at once and writes to disk asynchronously.
            application.getSharedPreferences("category", Context.MODE_PRIVATE).edit()
                    .putBoolean("category_" + categoryStatus.category.getId(), categoryStatus.checked).apply();
            // Signals receivers of the manager's update action that the preference set named
            // category changed.
            LocalBroadcastManager.getInstance(application)
                    .sendBroadcast(new Intent(CategoryConfigurationManager.Event.INSTANCE.getUpdateAction()).putExtra("key", "category"));
        }
    }

    public final void updateOrderItem(OrderItem orderItem){
        mCurrentOrderRepository.updateOrderItem(orderItem);
    }
}
