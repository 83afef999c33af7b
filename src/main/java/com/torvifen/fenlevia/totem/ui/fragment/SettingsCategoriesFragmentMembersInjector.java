package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Writes straight into the fragment field, so mViewModelFactory must stay visible to this package.
 */
public final class SettingsCategoriesFragmentMembersInjector implements di.a_2<SettingsCategoriesFragment> {
  public static void injectMViewModelFactory(SettingsCategoriesFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
