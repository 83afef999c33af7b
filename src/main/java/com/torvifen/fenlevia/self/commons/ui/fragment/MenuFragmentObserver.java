/*
 * Handles two MenuFragment streams: a lookup result and a list of related items. A found lookup
 * adds the item's first sku to the order together with its live default option bindings. A miss
 * opens a confirmation dialog quoting the value that was looked up. A non-empty related list swaps
 * the category container for a RelatedItemsFragment with a slide animation and a back-stack entry.
 * An empty list asks the host to navigate back.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.adapters.CategoryItemAdapter2;
import app.res.ResourceIds;
import app.res.StringResources;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;

import billing.pricing.ItemPricing;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Optional;

import util.either.Either;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class MenuFragmentObserver implements Observer {
    /**
     * Branch selector: 0 is the Either lookup result, and any other value the related-item list.
     */
    public final int kind;
    public final MenuFragment fragment;

    public MenuFragmentObserver(MenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MenuFragment menuFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Either either = (Either) obj;
                MenuFragment.Companion companion = MenuFragment.Companion;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(either, "value");
                // The left side holds the found Item. When it is absent, the right side holds the
                // looked-up value, which is used in the dialog message.
                Optional resource = either.left;
                if (resource.isPresent()) {
                    // ItemPricing merges the item's option-value bindings. Each binding is kept
                    // only if both its live and default flags are true; for example, a binding
                    // with live true and default false is dropped.
                    Iterable mergeOptionValueBindings = ItemPricing.mergeOptionValueBindings((Item) resource.get());
                    Intrinsics.checkNotNullExpressionValue(mergeOptionValueBindings, "getOptionValueBindingList(...)");
                    Iterable iterable = mergeOptionValueBindings;
                    ArrayList arrayList2 = new ArrayList();
                    // keep only the live default bindings
                    for (Object next : iterable) {
                        OptionValueBinding optionValueBinding = (OptionValueBinding) next;
                        // getLive and getIsDefault return boxed Booleans; a null one throws here
                        // rather than being treated as false.
                        Boolean live = optionValueBinding.getLive();
                        Intrinsics.checkNotNullExpressionValue(live, "getLive(...)");
                        if (live.booleanValue()) {
                            Boolean isDefault = optionValueBinding.getIsDefault();
                            Intrinsics.checkNotNullExpressionValue(isDefault, "getIsDefault(...)");
                            if (isDefault.booleanValue()) {
                                arrayList2.add(next);
                            }
                        }
                    }
                    // Only the first sku of the item is ordered, and the kept bindings are passed
                    // as a HashSet, so equal bindings collapse into one.
                    menuFragment.getViewModel().addSkuToOrder(((Item) resource.get()).getSku().get(0), new java.util.HashSet(arrayList2));
                    return;
                }
                // Dialog for a failed lookup: the looked-up value and an empty string fill the
                // barcode_not_found message, and the tag names the dialog in the child fragment
                // manager.
                ConfirmDialog.newInstance(menuFragment.getString(StringResources.confirm),
                        menuFragment.getString(StringResources.barcode_not_found, either.right.get(), ""), null, Boolean.FALSE, null)
                        .show(menuFragment.getChildFragmentManager(), "dialog_barcode_not_found");
                return;
            default:
                List list = (List) obj;
                MenuFragment.Companion companion2 = MenuFragment.Companion;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "relatedItemList");
                menuFragment.getItemsAdapter().setItems(list);
                // A non-empty list opens the related-items screen; an empty list ends this flow
                // through the host.
                if (!list.isEmpty()) {
                    menuFragment.getItemsAdapter().setItems(new LinkedList<>());
                    RelatedItemsFragment relatedItemsFragment = new RelatedItemsFragment();
                    FragmentManager childFragmentManager = menuFragment.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    int slideInLeft = R.animator.slide_in_left;
                    int slideOutLeft = R.animator.slide_out_left;
                    // Custom animations apply to enter and exit only; the zeros for pop enter and
                    // pop exit mean that returning from the back stack uses no custom animation.
                    transaction.setCustomAnimations(slideInLeft, slideOutLeft, 0, 0);
                    // Replaces whatever fragment occupies the categoryItemsFragment container.
                    transaction.replace(ResourceIds.categoryItemsFragment, relatedItemsFragment, null);
                    // The back-stack entry lets Back restore the previous container content.
                    transaction.addToBackStack(null);
                    // commit schedules the transaction rather than running it at once, and throws
                    // if called after the fragment's state has been saved.
                    transaction.commit();
                    return;
                }
                // With no host listener, an empty list leaves the screen unchanged.
                BaseOrderFragment.Host host = menuFragment.getListener();
                if (host != null) {
                    host.onBackRequested();
                    return;
                }
                return;
        }
    }
}
