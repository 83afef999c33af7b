/*
 * Component entry point that injects the fields of a SettingsWorkstationsFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsWorkstationsFragmentInjector {
    void inject(SettingsWorkstationsFragment fragment);
}
