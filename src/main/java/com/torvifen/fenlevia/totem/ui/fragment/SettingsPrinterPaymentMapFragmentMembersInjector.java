/*
 * Injects the view-model factory into a SettingsPrinterPaymentMapFragment. injectMembers fetches a
 * ViewModelFactory from the held provider once per instance injected, then delegates to the static
 * injectMViewModelFactory. That method writes the fragment's mViewModelFactory field, which the
 * fragment needs before building its view model.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPrinterPaymentMapFragmentMembersInjector implements MembersInjector<SettingsPrinterPaymentMapFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public SettingsPrinterPaymentMapFragmentMembersInjector(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsPrinterPaymentMapFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SettingsPrinterPaymentMapFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
