package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Sets the view model factory field on SettingsWorkstationsFragment.
 */
public final class SettingsWorkstationsFragmentMembersInjector implements di.a_2<SettingsWorkstationsFragment> {

  public static void injectMViewModelFactory(SettingsWorkstationsFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
