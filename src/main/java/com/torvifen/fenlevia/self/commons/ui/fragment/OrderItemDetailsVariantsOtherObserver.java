/*
 * Pushes LiveData values into fields of the given fragment and then asks it to redraw. The kind
 * passed in the constructor decides which field gets the value.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import androidx.lifecycle.Observer;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.google.common.base.Optional;

/**
 * Kind 0 takes the currency and any other kind the order item being built; either one redraws the
 * variant options.
 */
public final class OrderItemDetailsVariantsOtherObserver implements Observer {
    public final int kind;
    public final OrderItemDetailsVariantsOtherFragment fragment;

    public OrderItemDetailsVariantsOtherObserver(OrderItemDetailsVariantsOtherFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only 0 is matched, so kinds 1, 2 or any other number all reach the default branch; a
        // value of another type than the branch expects throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.fragment.currency = (Currency) obj;
                this.fragment.refreshOptions();
                return;
            default:
                // Optional here is Guava's, used raw, so the item type is not checked at this
                // point.
                this.fragment.orderItemOptional = (Optional) obj;
                this.fragment.refreshOptions();
                return;
        }
    }
}
