/*
 * Single-method contract used to inject dependencies into a SettingsSalesModeFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SalesModeFragmentInjector{

    void inject(SettingsSalesModeFragment fragment);

};
