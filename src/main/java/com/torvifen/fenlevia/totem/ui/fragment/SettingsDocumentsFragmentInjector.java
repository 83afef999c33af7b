/*
 * Contract a component exposes for injecting a SettingsDocumentsFragment's members.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsDocumentsFragmentInjector {
  void injectSettingsDocumentsFragment(SettingsDocumentsFragment settingsDocumentsFragment);
}
