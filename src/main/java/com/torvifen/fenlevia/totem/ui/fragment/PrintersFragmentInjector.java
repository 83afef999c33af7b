/*
 * Declares the single method that injects members into a SettingsPrintersFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PrintersFragmentInjector {
  void injectPrintersFragment(SettingsPrintersFragment settingsPrintersFragment);
}
