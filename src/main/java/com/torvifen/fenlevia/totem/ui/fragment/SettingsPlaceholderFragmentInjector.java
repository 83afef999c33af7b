/*
 * Declares the single method a component uses to inject SettingsPlaceholderFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsPlaceholderFragmentInjector {
    
    void inject(SettingsPlaceholderFragment fragment);
}
