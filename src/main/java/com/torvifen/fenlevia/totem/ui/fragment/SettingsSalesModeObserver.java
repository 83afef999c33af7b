/*
 * Pushes three observed values into a SettingsSalesModeFragment by kind. Kind 0 stores the list of
 * sales modes and kind 1 the selected mode Optional, and both then rebuild the content. Any other
 * kind sets the take-away switch from a PlaceholderConfiguration.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;

import java.util.List;
import com.google.common.base.Optional;


public final class SettingsSalesModeObserver implements Observer {
    // Selects which observed value this instance handles
    public final int kind;
    public final SettingsSalesModeFragment fragment;

    public SettingsSalesModeObserver(SettingsSalesModeFragment settingsSalesModeFragment, int i) {
        this.kind = i;
        this.fragment = settingsSalesModeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        SettingsSalesModeFragment settingsSalesModeFragment = this.fragment;
        switch (i) {
            case 0:
                settingsSalesModeFragment.salesModes = (List) obj;
                settingsSalesModeFragment.updateContent();
                return;
            case 1:
                settingsSalesModeFragment.selectedMode = (Optional) obj;
                settingsSalesModeFragment.updateContent();
                return;
            default:
                PlaceholderConfiguration placeholderConfiguration = (PlaceholderConfiguration) obj;
                // The listener is detached first because setChecked would otherwise call the
                // fragment's own change handler for a value set here rather than by the user. It
                // is reattached right after.
                settingsSalesModeFragment.takeAwaySwitch.setOnCheckedChangeListener(null);
                settingsSalesModeFragment.takeAwaySwitch.setChecked(placeholderConfiguration.getTakeAwayEnabled());
                settingsSalesModeFragment.takeAwaySwitch.setOnCheckedChangeListener(settingsSalesModeFragment);
                return;
        }
    }
}
