/*
 * Holds a static helper that assigns the given ViewModelFactory straight to a
 * SettingsWorkstationsFragment's mViewModelFactory field; the abstract class adds nothing else.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsWorkstationsFragmentMembersInjector implements MembersInjector<SettingsWorkstationsFragment> {

  public static void injectMViewModelFactory(SettingsWorkstationsFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
