/*
 * Supplies the static helper that writes a ViewModelFactory into SettingsPrintersFragment's
 * mViewModelFactory field during member injection.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsPrintersFragmentMembersInjector implements MembersInjector<SettingsPrintersFragment> {
  public static void injectViewModelFactory(SettingsPrintersFragment fragment, ViewModelFactory mViewModelFactory) {
    fragment.mViewModelFactory = mViewModelFactory;
  }
}
