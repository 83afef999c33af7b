/*
 * One class serves three instances by kind; each writes its emission to the matching
 * SplashActivity field and then calls showNext, which waits until all three fields are non-null.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import androidx.lifecycle.Observer;

import com.google.common.base.Optional;

/**
 * Stores one of the splash screen's results (0 account, 1 activation, 2 last sync date) and lets
 * the activity decide where to go.
 */
public final class SplashStateObserver implements Observer<Object> {
    public final SplashActivity activity;
    public final int kind;

    public SplashStateObserver(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                activity.accountResult = (Optional) value;
                break;
            case 1:
                activity.activationResult = (Optional) value;
                break;
            // Every kind other than 0 or 1 lands here, so kind 2 and any unknown kind write
            // dateResult.
            default:
                activity.dateResult = (Optional) value;
                break;
        }
        activity.showNext();
    }
}
