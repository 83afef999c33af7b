/*
 * Holds a static helper that assigns the given ViewModelFactory straight to a
 * SettingsPlaceholderFragment's mViewModelFactory field; the abstract class adds nothing else.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsPlaceholderFragmentMembersInjector implements MembersInjector<SettingsPlaceholderFragment> {

  public static void injectMViewModelFactory(SettingsPlaceholderFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
