/*
 * Forwards two LiveData streams into an OrderReviewFragment: kind picks whether the value is cast
 * to Currency or Order, and each private handler stores it on the matching fragment field. Both
 * handlers then call refreshOrderView, so the fragment redraws from whichever currency and order
 * it last received.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;

public final class OrderReviewObserver implements Observer<Object> {
    // 0 handles the currency, any other value the order
    public final int kind;
    public final OrderReviewFragment fragment;

    public OrderReviewObserver(OrderReviewFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(kind) {
            case 0:
                Currency currency = (Currency) obj;
                onCurrencyChanged(currency);
                break;
            // Any kind but 0 casts to Order, so a non-null value of another type fails with
            // ClassCastException.
            default:
                Order order = (Order) obj;
                onOrderChanged(order);
                break;
        }
    }

    private final void onCurrencyChanged(Currency currency) {
        fragment.currency = currency;
        fragment.refreshOrderView();
    }

    private final void onOrderChanged(Order order) {
        fragment.order = order;
        fragment.refreshOrderView();
    }
}
