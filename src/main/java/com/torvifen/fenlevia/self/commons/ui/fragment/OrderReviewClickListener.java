/*
 * Turns clicks on the order review screen into fragment actions, so one class can back several
 * buttons by being built with different kind values.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.view.View;

public final class OrderReviewClickListener implements View.OnClickListener {
    // 0 notifies the fragment's listener, any other value opens the customer details
    public final int kind;
    public final OrderReviewFragment fragment;

    public OrderReviewClickListener(OrderReviewFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(kind) {
            case 0:
                OrderReviewFragment.OrderReviewListener listener = fragment.listener;
                // The fragment's listener may be unset; then the click is silently ignored.
                if (listener != null) {
                    listener.onOrderEmpty();
                }
                break;
            default:
                fragment.showCustomerDetails();
                break;
        }
    }
}
