/*
 * Declares the component method that injects a SettingsReconciliationFragment's members.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsReconciliationInjector {

    void inject(SettingsReconciliationFragment settingsReconciliationFragment);
}
