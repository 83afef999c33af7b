/*
 * Relays builder updates into an EditOrderItemMenuEntryDialog: kind 0 stores its emission as
 * selectedMenuEntry and any other kind as selectedOrderItem, and each then calls
 * syncSelectedOrderItem, so the builder is filled whichever value arrives last.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.lifecycle.Observer;
import com.google.common.base.Optional;

public final class EditOrderItemMenuEntryDialogObserver implements Observer {
    public final int kind;
    public final EditOrderItemMenuEntryDialog owner;

    public EditOrderItemMenuEntryDialogObserver(EditOrderItemMenuEntryDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        EditOrderItemMenuEntryDialog dialog = this.owner;
        switch (kind) {
            case 0:
                dialog.selectedMenuEntry = (Optional) obj;
                dialog.syncSelectedOrderItem();
                return;
            // The dialog registers kind 1 here on the menu entry builder; every other non-zero
            // kind lands here as well.
            default:
                dialog.selectedOrderItem = (Optional) obj;
                dialog.syncSelectedOrderItem();
                return;
        }
    }
}
