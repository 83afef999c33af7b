package com.torvifen.fenlevia.self.commons.ui.fragment;

/**
 * Injects the members of a {@link SettingsLayoutFragment}.
 */
public interface SettingsLayoutFragmentInjector {

    /**
     * Fills the injectable fields of the given fragment.
     */
    void injectSettingsLayoutFragment(SettingsLayoutFragment settingsLayoutFragment);
}
