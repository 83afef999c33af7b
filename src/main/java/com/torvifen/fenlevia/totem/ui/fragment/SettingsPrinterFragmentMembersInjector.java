package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Writes straight into the fragment field, so mViewModelFactory must stay visible to this package.
 */
public final class SettingsPrinterFragmentMembersInjector implements di.a_2<SettingsPrinterFragment> {
  public static void injectMViewModelFactory(SettingsPrinterFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
