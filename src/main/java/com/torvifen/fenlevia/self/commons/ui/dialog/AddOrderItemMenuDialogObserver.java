/*
 * Feeds four LiveData streams into an AddOrderItemMenuDialog, and the kind passed at construction
 * decides where an emission is stored: the Item for 0, the Order for 1, the order item Optional
 * for 2, and the menu entry list for any other value. Each branch stores its value and then calls
 * submitIfReady, so the dialog checks again after every update, in whatever order the values
 * arrive.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;

import java.util.List;
import com.google.common.base.Optional;

public final class AddOrderItemMenuDialogObserver implements Observer {
    public final int kind;
    public final AddOrderItemMenuDialog owner;

    public AddOrderItemMenuDialogObserver(AddOrderItemMenuDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AddOrderItemMenuDialog dialog = this.owner;
        switch (kind) {
            case 0:
                Item item = (Item) obj;
                dialog.item = item;
                dialog.submitIfReady();
                return;
            case 1:
                Order order = (Order) obj;
                dialog.order = order;
                dialog.submitIfReady();
                return;
            case 2:
                Optional<OrderItem> orderItemOptional = (Optional) obj;
                dialog.orderItemOptional = orderItemOptional;
                dialog.submitIfReady();
                return;
            // Every kind above 2, and any negative kind, lands here and is cast to List.
            default:
                List menuEntries = (List) obj;
                dialog.menuEntries = menuEntries;
                dialog.submitIfReady();
                return;
        }
    }
}
