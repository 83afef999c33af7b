/*
 * Drives an OrderItemDetailsFragment from five observed streams, chosen by the kind passed at
 * construction. Currency, notes-field and label emissions are stored on the fragment and followed
 * by refreshViews(false). An order-item emission decides whether the current sku selection
 * survives. For multi-variant items it also starts a feature lookup in FeatureRepository, whose
 * results reach the view model through FeatureUpdateFunction on the main thread. A feature-state
 * emission fills the feature and sku adapters and, in edit mode, restores the selected sku from
 * that state.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.state.FeatureState;
import app.res.ResourceIds;

import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.manager.LambdaAdapter;
import com.torvifen.fenlevia.self.commons.repository.FeatureRepository;
import com.torvifen.fenlevia.self.commons.viewmodel.FeatureUpdateFunction;
import com.torvifen.fenlevia.self.commons.viewmodel.FeatureViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.Observable;

public final class OrderItemDetailsObserver implements Observer {
    /**
     * Branch selector: 0 is currency, 1 the order item, 2 the feature state, 3 the notes-field
     * Optional, and any other value the label Optional.
     */
    public final int kind;
    public final OrderItemDetailsFragment fragment;

    public OrderItemDetailsObserver(OrderItemDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecyclerView recyclerView;
        int i = this.kind;
        // Serves as the null comparison value in case 1 and as the selected sku found in case 2;
        // it stays null when no sku is selected.
        Object match = null;
        // Only case 1 can set this to true; every other branch refreshes with false.
        boolean keepSelectedSku = false;
        OrderItemDetailsFragment orderItemDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                Currency currency = (Currency) obj;
                OrderItemDetailsFragment.Companion companion = OrderItemDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderItemDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(currency, "currency");
                orderItemDetailsFragment.currency = currency;
                // The sku adapter holds its own currency field, so both must be updated before the
                // refresh redraws prices.
                orderItemDetailsFragment.skuAdapter.currency = currency;
                orderItemDetailsFragment.refreshViews(false);
                return;
            case 1:
                Optional resource = (Optional) obj;
                OrderItemDetailsFragment.Companion companion2 = OrderItemDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderItemDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource, "orderItemOptional");
                // keep the selected sku when the same order item is delivered again
                if (resource.isPresent()) {
                    Optional<OrderItem> resource2 = orderItemDetailsFragment.orderItemOptional;
                    if (resource2 != null && resource2.isPresent()) {
                        Object obj3 = resource.get();
                        Optional<OrderItem> resource3 = orderItemDetailsFragment.orderItemOptional;
                        // The selection is kept only when the new item equals the previous one and
                        // a sku is already selected. A different order item, or a first emission
                        // while the stored Optional is null or empty, refreshes with false.
                        if (Intrinsics.areEqual(obj3, resource3 != null ? (OrderItem) resource3.get() : match) && orderItemDetailsFragment.selectedSku != null) {
                            keepSelectedSku = true;
                        }
                    }
                }
                // The new value is stored only after the comparison above, which needs the
                // previous value.
                orderItemDetailsFragment.orderItemOptional = resource;
                // The feature lookup runs only for a present item when multiVariant is exactly
                // TRUE; a null multiVariant counts as false.
                if (resource.isPresent() && Intrinsics.areEqual(orderItemDetailsFragment.multiVariant, Boolean.TRUE)) {
                    FeatureViewModel value = orderItemDetailsFragment.getFeatureViewModel();
                    String str = orderItemDetailsFragment.itemId;
                    String idSku = ((OrderItem) resource.get()).getIdSku();
                    String idSalesMode = ((OrderItem) resource.get()).getIdSalesMode();
                    // Without an item id no lookup starts, but the views are still refreshed
                    // below.
                    if (str != null) {
                        FeatureRepository featureRepository = value.mFeatureRepository;
                        featureRepository.getClass();
                        // A BehaviorSubject replays its latest value to new subscribers, so a
                        // result emitted before the subscription below is not lost.
                        BehaviorSubject subject = BehaviorSubject.create();
                        // The same listener is both the Single's source and its subscriber, and it
                        // is also added to the repository's listener list.
                        FeatureRepository.Listener listener = new FeatureRepository.Listener(str, idSalesMode, subject);
                        featureRepository.listeners.add(listener);
                        // The work runs on RxJava's shared single background thread and starts as
                        // soon as subscribe is called.
                        Single.create(listener).subscribeOn(Schedulers.single()).subscribe(listener);
                        // Results are moved to the Android main thread before the view model sees
                        // them.
                        Observable observed = subject.observeOn(AndroidSchedulers.mainThread());
                        FeatureUpdateFunction updateFunction = new FeatureUpdateFunction(value, idSku);
                        // The update function, built from the view model and the order item's sku
                        // id, is wrapped as the subscriber callback.
                        Disposable subscription = observed.subscribe(new LambdaAdapter(23, updateFunction));
                        // The subscription is held in the view model's disposables, and each
                        // qualifying emission adds another one.
                        value.disposables.add(subscription);
                    }
                }
                // Runs whether or not a lookup started or the item is present, so the views
                // reflect the newly stored Optional.
                orderItemDetailsFragment.refreshViews(keepSelectedSku);
                return;
            case 2:
                FeatureState featureState = (FeatureState) obj;
                OrderItemDetailsFragment.Companion companion3 = OrderItemDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderItemDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(featureState, "<name for destructuring parameter 0>");
                // The features are submitted as they are; only the sku list below is filtered.
                orderItemDetailsFragment.featureAdapter.submitItems(featureState.features);
                // Only available skus are listed, sorted by order with a tie break.
                Iterable<FeatureState.Sku> list = (Iterable) featureState.skus;
                ArrayList arrayList = new ArrayList();
                for (Object next : list) {
                    if (((FeatureState.Sku) next).available) {
                        arrayList.add(next);
                    }
                }
                OrderItemDetailsFragment.ByOrderComparator byOrderComparator = new OrderItemDetailsFragment.ByOrderComparator();
                // sortedWith returns a new list and leaves the filtered list unchanged.
                List sortedSkus = kotlin.collections.CollectionsKt.sortedWith(arrayList, new OrderItemDetailsFragment.TieBreakComparator(byOrderComparator));
                orderItemDetailsFragment.skuAdapter.submitItems(sortedSkus);
                View view = orderItemDetailsFragment.getView();
                if (view != null) {
                    recyclerView = (RecyclerView) view.findViewById(ResourceIds.skusRecyclerView);
                } else {
                    recyclerView = null;
                }
                if (recyclerView != null) {
                    // New skus are shown from the top; this step is skipped when the fragment has
                    // no view or the list view is missing.
                    recyclerView.scrollToPosition(0);
                }
                if (Intrinsics.areEqual(orderItemDetailsFragment.editMode, Boolean.TRUE)) {
                    // The search runs over the unfiltered sku list, so a selected but unavailable
                    // sku is still restored. The first selected sku wins, and if none is found the
                    // selection becomes null.
                    for (Object next : list) {
                        if (((FeatureState.Sku) next).selected) {
                            match = next;
                            break;
                        }
                    }
                    // Outside edit mode, the selection is left as it was and no refresh happens
                    // here.
                    orderItemDetailsFragment.selectedSku = (FeatureState.Sku) match;
                    orderItemDetailsFragment.refreshViews(false);
                    return;
                }
                return;
            case 3:
                Optional resource4 = (Optional) obj;
                OrderItemDetailsFragment.Companion companion4 = OrderItemDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderItemDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource4, "enableNotesFieldOptional");
                // The Optional is stored as it is; refreshViews applies it to the notes field.
                orderItemDetailsFragment.editVisible = resource4;
                orderItemDetailsFragment.refreshViews(false);
                return;
            default:
                Optional resource5 = (Optional) obj;
                OrderItemDetailsFragment.Companion companion5 = OrderItemDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderItemDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource5, "customizeDishLabelOptional");
                // The Optional is stored as it is; refreshViews applies it to the label.
                orderItemDetailsFragment.customizeLabel = resource5;
                orderItemDetailsFragment.refreshViews(false);
                return;
        }
    }
}
