package com.torvifen.fenlevia.totem.ui.fragment;

/**
 * Component entry point that injects a SettingsAlroVioFragment.
 */
public interface SettingsAlroVioInjector {

    void inject(SettingsAlroVioFragment settingsAlroVioFragment);
}
