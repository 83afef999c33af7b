/*
 * Click handler for an item inside a CourseView. It opens the edit dialog for that order item's
 * menu entry and passes the ids through a fragment arguments bundle.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import android.os.Bundle;
import android.view.View;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuEntryDialog;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsFragment;

public final class CourseItemClickListener implements View.OnClickListener {

    public final CourseView view;
    public final OrderItem orderItem;
    public final Item item;

    public CourseItemClickListener(CourseView view, OrderItem orderItem, Item item) {
        this.view = view;
        this.orderItem = orderItem;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, and nothing happens while the course view has none.
        // It is cast to the details fragment so that fragment's child fragment manager can host
        // the dialog.
        CourseView.CourseViewListener listener = this.view.listener;
        if (listener != null) {
            OrderItemMenuDetailsFragment f = (OrderItemMenuDetailsFragment) listener;
            String idMenuOrderItem = orderItem.getIdMenuOrderItem();
            String idMenuEntry = orderItem.getId();
            String idItem = item.getId();
            boolean multiVariant = item.getMultivariant();
            EditOrderItemMenuEntryDialog dialog = new EditOrderItemMenuEntryDialog();
            Bundle bundle = new Bundle();
            // The bundle keys differ from the getters: idOrderItem carries the menu order item id,
            // and idMenuEntry carries the order item's own id.
            bundle.putString("idOrderItem", idMenuOrderItem);
            bundle.putString("idMenuEntry", idMenuEntry);
            bundle.putString("idItem", idItem);
            bundle.putBoolean("multi_variant", multiVariant);
            dialog.setArguments(bundle);
            dialog.show(f.getChildFragmentManager(), "dialog_item_details");
        }
    }
}
