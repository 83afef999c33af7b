/*
 * Maps each switch kind to one boolean setter on the settings view model. Kinds 0 to 3 go to
 * setCollapsedFlag, setTotemRetailMode, setUpSellMode and setLayoutFlag, and every other kind,
 * negatives included, goes to setLayoutSaved.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.widget.CompoundButton;

/**
 * Listener shared by the settings switches; kind selects which display flag the checked state is
 * written to, with any kind above 3 meaning the notes field.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsLayoutFragment fragment;

    public SettingsSwitchListener(SettingsLayoutFragment settingsLayoutFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsLayoutFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        // The fragment's viewModel field is read on every change rather than cached, so a null
        // view model throws NullPointerException at toggle time.
        SettingsLayoutFragment settingsLayoutFragment = this.fragment;
        switch (kind) {
            case 0:
                settingsLayoutFragment.viewModel.setCollapsedFlag(isChecked);
                return;
            case 1:
                settingsLayoutFragment.viewModel.setTotemRetailMode(isChecked);
                return;
            case 2:
                settingsLayoutFragment.viewModel.setUpSellMode(isChecked);
                return;
            case 3:
                settingsLayoutFragment.viewModel.setLayoutFlag(isChecked);
                return;
            default:
                // Only the view model changes here; no view is shown or hidden, unlike kind 0 of
                // FidelityProgramCheckListener.
                settingsLayoutFragment.viewModel.setLayoutSaved(isChecked);
                return;
        }
    }
}
