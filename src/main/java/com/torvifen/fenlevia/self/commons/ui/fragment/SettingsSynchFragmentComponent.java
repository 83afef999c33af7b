/*
 * Declares the method the generated component uses to inject SettingsSynchFragment.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

/**
 * Component entry point that injects SettingsSynchFragment members.
 */
public interface SettingsSynchFragmentComponent {
    void inject(SettingsSynchFragment fragment);
}
