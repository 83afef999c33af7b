/*
 * Each instance writes one result field of the activity, chosen by kind, then asks the activity to
 * show authentication.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import androidx.lifecycle.Observer;

import com.google.common.base.Optional;

/**
 * Stores one of the activation screen's results (0 activation, 1 last sync date) and lets the
 * activity show its first step once both are known.
 */
public final class ActivationStateObserver implements Observer<Object> {
    public final ActivationActivity activity;
    public final int kind;

    public ActivationStateObserver(ActivationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind other than 0 is stored as the date result. The value is cast to Optional, so a
        // value of another type throws ClassCastException.
        if (kind == 0) {
            activity.activationResult = (Optional) value;
        } else {
            activity.dateResult = (Optional) value;
        }
        // Called on every change, so waiting until both results are known is left to
        // showAuthentication.
        activity.showAuthentication();
    }
}
