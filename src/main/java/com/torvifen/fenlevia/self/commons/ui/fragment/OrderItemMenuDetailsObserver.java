/*
 * Feeds four LiveData streams into an OrderItemMenuDetailsFragment, with kind choosing which
 * fragment field receives the value. Every case stores its value and then calls updateView, so
 * redraws use the fragment's latest fields.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import java.util.List;

import com.google.common.base.Optional;

public final class OrderItemMenuDetailsObserver implements Observer<Object> {
    // Selects which LiveData value this observer handles
    public final int kind;
    public final OrderItemMenuDetailsFragment fragment;

    public OrderItemMenuDetailsObserver(OrderItemMenuDetailsFragment orderItemMenuDetailsFragment, final int kind) {
        this.kind = kind;
        this.fragment = orderItemMenuDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Order order = (Order) obj;
                // Only the sales mode id is kept from the order, and ready is set only in this
                // case.
                fragment.idSalesMode = order.getIdSalesMode();
                fragment.ready = Boolean.TRUE;
                fragment.updateView();
                break;
            case 1:
                fragment.currency = (Currency) obj;
                fragment.updateView();
                break;
            case 2:
                fragment.orderItemResource = (Optional) obj;
                fragment.updateView();
                break;
            // Any kind other than 0, 1 or 2 is taken as the course choices list.
            default:
                fragment.courseChoices = (List) obj;
                fragment.updateView();
                break;
        }

    }
}
