/*
 * Observes three streams for RelatedItemsFragment, chosen by kind: kind 0 delivers the related
 * item list to the adapter, kind 1 a Currency, and every other kind an Optional order. The
 * fragment's currency and order fields are the shared state. Prices in the adapter are refreshed
 * only once both are set and the adapter exists, so whichever of the two arrives second triggers
 * the refresh. Every branch throws NullPointerException from the Intrinsics checks on a null
 * value.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import app.adapters.CategoryItemAdapter2;
import androidx.lifecycle.Observer;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;
import java.util.List;

public final class RelatedItemsObserver implements Observer {
    public final int kind;
    public final RelatedItemsFragment fragment;

    public RelatedItemsObserver(RelatedItemsFragment relatedItemsFragment, int kind) {
        this.kind = kind;
        this.fragment = relatedItemsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                int defaultIndex = RelatedItemsFragment.DEFAULT_INDEX;
                RelatedItemsFragment relatedItemsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(relatedItemsFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "relatedItemList");
                CategoryItemAdapter2 adapter = relatedItemsFragment.adapter;
                // When the adapter is null, the list is dropped here rather than kept for later.
                if (adapter != null) {
                    adapter.setItems(list);
                }
                // For an empty list, the adapter receives a fresh LinkedList after the observed
                // list, so it ends up holding its own empty list.
                if (list.isEmpty()) {
                    CategoryItemAdapter2 emptyAdapter = relatedItemsFragment.adapter;
                    if (emptyAdapter != null) {
                        emptyAdapter.setItems(new LinkedList());
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                Currency currency = (Currency) obj;
                int defaultIndex = RelatedItemsFragment.DEFAULT_INDEX;
                RelatedItemsFragment relatedItemsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(relatedItemsFragment, "this$0");
                Intrinsics.checkNotNullParameter(currency, "currency");
                // Stored before the order test, so a later order update can use it even if no
                // order is known yet.
                relatedItemsFragment.currency = currency;
                Order order = relatedItemsFragment.order;
                if (order != null) {
                    CategoryItemAdapter2 adapter = relatedItemsFragment.adapter;
                    if (adapter != null) {
                        // fromNullable yields an absent Optional when the order has no sales mode
                        // id, and that absent value is what the adapter gets as its price list id.
                        Optional salesMode = Optional.fromNullable(order.getIdSalesMode());
                        adapter.setCurrency(relatedItemsFragment.currency);
                        adapter.setPriceListId(salesMode);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Optional resource = (Optional) obj;
                int defaultIndex = RelatedItemsFragment.DEFAULT_INDEX;
                RelatedItemsFragment relatedItemsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(relatedItemsFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource, "orderOptional");
                // An absent order clears the order in the menu view model, while the fragment's
                // own order field keeps its previous value.
                if (!resource.isPresent()) {
                    MenuViewModel menuViewModel = relatedItemsFragment.menuViewModel;
                    if (menuViewModel != null) {
                        menuViewModel.clearOrder();
                        return;
                    }
                    return;
                }
                relatedItemsFragment.order = (Order) resource.get();
                // Example: an order that arrives while currency is null is only stored. When kind
                // 1 later delivers the currency, that branch finds the order and refreshes the
                // adapter.
                if (relatedItemsFragment.currency != null) {
                    Order order = relatedItemsFragment.order;
                    if (order != null) {
                        CategoryItemAdapter2 adapter = relatedItemsFragment.adapter;
                        if (adapter != null) {
                            Optional salesMode = Optional.fromNullable(order.getIdSalesMode());
                            adapter.setCurrency(relatedItemsFragment.currency);
                            adapter.setPriceListId(salesMode);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
