/*
 * Bridges the context-available callback to HiltMenuActivity.inject(); the callback's context is
 * ignored, and the activity captured at construction is the one injected.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available; inject() keeps it to one time.
 */
public final class MenuActivityContextListener implements OnContextAvailableListener {
    public final HiltMenuActivity activity;

    public MenuActivityContextListener(HiltMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
