package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Writes straight into the fragment field, so mViewModelFactory must stay visible to this package.
 */
public final class SettingsPrinterDepartmentMapFragmentMembersInjector implements di.a_2<SettingsPrinterDepartmentMapFragment> {
  public static void injectMViewModelFactory(SettingsPrinterDepartmentMapFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
