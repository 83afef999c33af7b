/*
 * Static setter that assigns the given ViewModelFactory to a
 * SettingsPrinterDepartmentMapFragment's mViewModelFactory field with no checks, so a null
 * argument is stored as is.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsPrinterDepartmentMapFragmentMembersInjector implements MembersInjector<SettingsPrinterDepartmentMapFragment> {
  public static void injectMViewModelFactory(SettingsPrinterDepartmentMapFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
