package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Sets the view model factory field on SettingsPlaceholderFragment.
 */
public final class SettingsPlaceholderFragmentMembersInjector implements di.a_2<SettingsPlaceholderFragment> {

  public static void injectMViewModelFactory(SettingsPlaceholderFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
