/*
 * Static setter that assigns the given ViewModelFactory to a SettingsCategoriesFragment's
 * mViewModelFactory field directly; a null argument is stored as is.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsCategoriesFragmentMembersInjector implements MembersInjector<SettingsCategoriesFragment> {
  public static void injectMViewModelFactory(SettingsCategoriesFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
