/*
 * Dagger members injector that sets a SettingsWorkstationFragment's view model factory field:
 * injectMembers asks the provider for a factory on every call, while the static setter assigns a
 * given factory directly.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsWorkstationFragmentMembersInjector implements MembersInjector<SettingsWorkstationFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public SettingsWorkstationFragmentMembersInjector(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsWorkstationFragment instance) {
    // One provider lookup per call; nothing is cached here.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SettingsWorkstationFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
