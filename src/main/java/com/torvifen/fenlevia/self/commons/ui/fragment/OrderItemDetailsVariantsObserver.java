/*
 * Routes observed values into OrderItemDetailsVariantsFragment according to the index fixed at
 * construction. Index 0 stores a Currency and any other index stores an Optional order item; both
 * cases then redraw through refreshView.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.service.entity.Currency;

import com.google.common.base.Optional;

/**
 * Stores observed values in {@link OrderItemDetailsVariantsFragment} and refreshes its view.
 */
public final class OrderItemDetailsVariantsObserver implements Observer {
    public final int index;
    public final OrderItemDetailsVariantsFragment target;

    public OrderItemDetailsVariantsObserver(final OrderItemDetailsVariantsFragment target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.index) {
            // Listed before case 0 but taken by every index except 0, so the value must be an
            // Optional or the cast throws.
            default: {
                this.target.orderItemOptional = (Optional) o;
                this.target.refreshView();
                break;
            }
            case 0: {
                this.target.currency = (Currency) o;
                this.target.refreshView();
                break;
            }
        }
    }
}
