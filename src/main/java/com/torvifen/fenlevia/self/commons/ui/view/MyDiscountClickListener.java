/*
 * One click handler class shared by two buttons of a MyDiscountView, where the action code picks
 * which listener method runs.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import android.view.View;

import androidx.annotation.NonNull;

public final class MyDiscountClickListener implements View.OnClickListener {

    // 0 selects the primary action, any other value the secondary one
    public final int action;
    public final MyDiscountView discountView;

    public MyDiscountClickListener(@NonNull MyDiscountView myDiscountView, int action) {
        this.action = action;
        this.discountView = myDiscountView;
    }

    @Override
    public final void onClick(View view) {
        MyDiscountView discountView = this.discountView;
        // Any non-zero action goes to onCustomerInfoClicked, not just 1. Both branches do nothing
        // while the view has no listener, and the listener is read at click time rather than when
        // this handler is built.
        switch (action) {
            case 0: {
                MyDiscountView.Listener listener = discountView.listener;
                if (listener != null) {
                    listener.onAddUserClicked();
                }
                return;
            }
            default: {
                MyDiscountView.Listener listener = discountView.listener;
                if (listener != null) {
                    listener.onCustomerInfoClicked();
                }
                return;
            }
        }
    }
}
