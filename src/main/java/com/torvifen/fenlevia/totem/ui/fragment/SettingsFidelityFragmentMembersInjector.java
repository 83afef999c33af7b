/*
 * Supplies the static helper that writes a ViewModelFactory into SettingsFidelityFragment's
 * mViewModelFactory field during member injection.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsFidelityFragmentMembersInjector implements MembersInjector<SettingsFidelityFragment> {
  public static void injectViewModelFactory(SettingsFidelityFragment fragment,
      ViewModelFactory mViewModelFactory) {
    fragment.mViewModelFactory = mViewModelFactory;
  }
}
