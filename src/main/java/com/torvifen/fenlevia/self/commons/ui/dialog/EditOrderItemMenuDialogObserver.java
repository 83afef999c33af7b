/*
 * Relays LiveData updates into an EditOrderItemMenuDialog: kind 0 stores the Order and any other
 * kind stores the order item Optional, and both then call syncSelectedOrderItem, so the view model
 * is filled whichever value arrives last.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.google.common.base.Optional;

public final class EditOrderItemMenuDialogObserver implements Observer {
    public final int kind;
    public final EditOrderItemMenuDialog owner;

    public EditOrderItemMenuDialogObserver(EditOrderItemMenuDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        EditOrderItemMenuDialog dialog = this.owner;
        switch (kind) {
            case 0:
                dialog.order = (Order) obj;
                dialog.syncSelectedOrderItem();
                return;
            // Kind 1, and every other non-zero kind, is treated as the order item value.
            default:
                dialog.selectedOrderItem = (Optional) obj;
                dialog.syncSelectedOrderItem();
                return;
        }
    }
}
