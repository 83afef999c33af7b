/*
 * Single-method contract; SettingsCategoriesFragmentBase casts its generated component to it.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface SettingsCategoriesFragmentInjector {
  void inject(SettingsCategoriesFragment instance);
}
