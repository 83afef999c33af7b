/*
 * Hands the list a MyMultiLanguageEditText reports on save to one of two setters on the fragment's
 * settings view model.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText;

import java.util.ArrayList;

/**
 * Saves edited text lists from the settings screen; kind 0 stores the customize-dish labels, any other
 * kind the restaurant menu texts.
 */
public final class MultiLanguageListListener implements MyMultiLanguageEditText.ContentListener {
    /**
     * Fixed at construction: 0 selects setLayoutList, and every other value, negatives included,
     * selects setLayoutItems.
     */
    public final int kind;
    public final SettingsLayoutFragment fragment;

    public MultiLanguageListListener(SettingsLayoutFragment settingsLayoutFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsLayoutFragment;
    }

    @Override // com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText.ContentListener
    public final void onContentSaved(ArrayList arrayList) {
        int kind = this.kind;
        SettingsLayoutFragment settingsLayoutFragment = this.fragment;
        switch (kind) {
            case 0:
                settingsLayoutFragment.viewModel.setLayoutList(arrayList);
                return;
            default:
                settingsLayoutFragment.viewModel.setLayoutItems(arrayList);
                return;
        }
    }
}
