/*
 * Single-method contract used to inject dependencies into a SettingsPaymentsFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsPaymentsFragmentInjector{

    void inject(SettingsPaymentsFragment fragment);

}
