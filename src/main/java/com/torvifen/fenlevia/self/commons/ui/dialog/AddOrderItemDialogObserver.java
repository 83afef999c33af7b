/*
 * Routes LiveData updates into an AddOrderItemDialog, and the kind fixed at construction decides
 * which dialog field an emission fills: 0 stores the Item, 1 stores the Order, and any other kind
 * stores the order item builder Optional. Every branch ends with saveOrderItem, so the dialog acts
 * on each value right after it is stored. The builder branch also pre-selects the item's default
 * option values, and that step works only if the Item has already arrived.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.lifecycle.Observer;

import billing.pricing.ItemPricing;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemDetailsViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

public final class AddOrderItemDialogObserver implements Observer {
    /**
     * Chooses the branch in onChanged; any value other than 0 or 1 falls through to the builder
     * branch.
     */
    public final int kind;
    public final AddOrderItemDialog owner;

    public AddOrderItemDialogObserver(AddOrderItemDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AddOrderItemDialog dialog = this.owner;
        switch (kind) {
            case 0:
                Item item = (Item) obj;
                AddOrderItemDialog.Companion companion = AddOrderItemDialog.Companion;
                dialog.item = item;
                dialog.saveOrderItem();
                return;
            case 1:
                Order order = (Order) obj;
                AddOrderItemDialog.Companion companion2 = AddOrderItemDialog.Companion;
                dialog.mOrder = order;
                dialog.saveOrderItem();
                return;
            default:
                Optional orderItemOptional = (Optional) obj;
                AddOrderItemDialog.Companion companion3 = AddOrderItemDialog.Companion;
                dialog.orderItemOptional = orderItemOptional;
                // Defaults are applied only when the builder holds an order item and the Item is
                // already stored; if the builder emits before the Item, no defaults are added
                // until the builder emits again.
                if (orderItemOptional.isPresent()) {
                    Item item2 = dialog.item;
                    if (item2 != null) {
                        // Merges the item's option value bindings through ItemPricing and keeps
                        // only those that IsLiveSelector accepts.
                        Iterable bindings = FluentIterable.from(ItemPricing.mergeOptionValueBindings(item2)).filter(new LambdaPredicate(0, IsLiveSelector.INSTANCE)).toList();
                        HashSet<OptionValueBinding> selectedBindings = dialog.selectedBindings;
                        // first collect the default bindings not selected yet, then select them
                        ArrayList<OptionValueBinding> newDefaults = new ArrayList<>();
                        for (Object element : bindings) {
                            OptionValueBinding optionValueBinding = (OptionValueBinding) element;
                            Boolean isDefault = optionValueBinding.getIsDefault();
                            // The contains check stops repeated builder emissions from sending the
                            // same default to the view model twice; for example, a second emission
                            // that finds its one default already selected adds nothing.
                            if (isDefault && !selectedBindings.contains(optionValueBinding)) {
                                newDefaults.add(optionValueBinding);
                            }
                        }
                        for (OptionValueBinding optionValueBinding : newDefaults) {
                            selectedBindings.add(optionValueBinding);
                            OrderItemDetailsViewModel orderItemDetailsViewModel = dialog.mViewModel;
                            orderItemDetailsViewModel.addOptionValue(dialog.orderItemOptional.get().getId(), optionValueBinding);
                        }
                    }
                }
                dialog.saveOrderItem();
                return;
        }
    }
}
