/*
 * Component entry point that injects the fields of a SettingsWorkstationFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsWorkstationFragmentInjector {
    void inject(SettingsWorkstationFragment fragment);
}
