/*
 * Feeds LiveData updates into an EditOrderItemDialog. Kind 0 treats each value as the dialog's
 * Order, and any other kind treats it as the Optional selected order item. Either way the field is
 * stored before syncSelectedOrderItem runs, so the dialog reconciles using the latest value of
 * both.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.google.common.base.Optional;

public final class EditOrderItemObserver implements Observer {

    public final int kind;
    public final EditOrderItemDialog dialog;



    public EditOrderItemObserver(EditOrderItemDialog editOrderItemDialog, int i) {
        this.kind = i;
        this.dialog = editOrderItemDialog;
    }



    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Order it = (Order) obj;
                this.dialog.order = it;
                this.dialog.syncSelectedOrderItem();
                return;
            default:
                Optional it2 = (Optional) obj;
                this.dialog.selectedOrderItem = it2;
                this.dialog.syncSelectedOrderItem();
                return;
        }
    }
}
