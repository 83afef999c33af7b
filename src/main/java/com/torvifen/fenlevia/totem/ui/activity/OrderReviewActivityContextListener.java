/*
 * Bridges the context-available callback to HiltOrderReviewActivity.inject(); the callback's
 * context is not used, and the activity captured at construction is the one injected.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available; inject() keeps it to one time.
 */
public final class OrderReviewActivityContextListener implements OnContextAvailableListener {
    public final HiltOrderReviewActivity activity;

    public OrderReviewActivityContextListener(HiltOrderReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
