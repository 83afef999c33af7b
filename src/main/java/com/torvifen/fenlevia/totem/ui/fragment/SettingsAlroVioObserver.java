/*
 * Routes three observed values into a SettingsAlroVioFragment by kind. Kind 0 sets the device
 * Optional, kind 1 sets the model description list, and any other kind reports the outcome of
 * device initialization. The first two refresh the form after storing the value; the last shows a
 * message only on failure.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.torvifen.fenlevia.totem.R;

import java.util.List;
import com.google.common.base.Optional;


public final class SettingsAlroVioObserver implements Observer {
    // Selects which observed value this instance handles
    public final int kind;
    public final SettingsAlroVioFragment fragment;

    public SettingsAlroVioObserver(SettingsAlroVioFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        SettingsAlroVioFragment settingsAlroVioFragment = this.fragment;
        switch (i) {
            case 0:
                settingsAlroVioFragment.deviceOptional = (Optional) obj;
                settingsAlroVioFragment.refreshForm();
                return;
            case 1:
                settingsAlroVioFragment.modelDescriptions = (List) obj;
                settingsAlroVioFragment.refreshForm();
                return;
            default:
                // Unboxed without a null check, so the source must emit non-null Booleans; true
                // leaves the screen unchanged.
                Boolean bool = (Boolean) obj;
                int defaultIndex = SettingsAlroVioFragment.DEFAULT_INDEX;
                if (bool.booleanValue()) {
                    return;
                }
                // Anchored on the fragment's coordinatorLayout, which must exist when a false
                // value arrives.
                Snackbar.make(settingsAlroVioFragment.coordinatorLayout, R.string.settings_payment_device_impossible_to_initialize, Snackbar.LENGTH_SHORT).show();
                return;
        }
    }
}
