/*
 * Feeds two LiveData streams into OrderItemDetailsVariantsAddFragment. Kind 0 stores a Currency
 * and every other kind stores an Optional order-item resource; both then call
 * updateVariantOptions.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import androidx.lifecycle.Observer;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.google.common.base.Optional;

public final class OrderItemDetailsVariantsAddObserver implements Observer {
    public final int kind;
    public final OrderItemDetailsVariantsAddFragment fragment;

    public OrderItemDetailsVariantsAddObserver(OrderItemDetailsVariantsAddFragment orderItemDetailsVariantsAddFragment, int kind) {
        this.kind = kind;
        this.fragment = orderItemDetailsVariantsAddFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        OrderItemDetailsVariantsAddFragment orderItemDetailsVariantsAddFragment = this.fragment;
        switch (kind) {
            case 0:
                // Each update replaces only its own field, so updateVariantOptions works with the
                // new value plus whatever the other stream last delivered, which may still be
                // unset. A null value passes the cast and is stored.
                orderItemDetailsVariantsAddFragment.currency = (Currency) obj;
                orderItemDetailsVariantsAddFragment.updateVariantOptions();
                return;
            default:
                orderItemDetailsVariantsAddFragment.orderItemResource = (Optional) obj;
                orderItemDetailsVariantsAddFragment.updateVariantOptions();
                return;
        }
    }
}
