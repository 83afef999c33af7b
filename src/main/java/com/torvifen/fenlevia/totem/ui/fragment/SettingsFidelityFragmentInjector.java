/*
 * Declares the single method that injects members into a SettingsFidelityFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsFidelityFragmentInjector {
  void injectSettingsFidelityFragment(SettingsFidelityFragment settingsFidelityFragment);
}
