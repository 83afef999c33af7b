/*
 * Dagger members injector for PlaceholderFragment. It keeps one provider for the view model
 * factory and one for the placeholder configuration manager; each injectMembers call asks both
 * providers for a value and writes them into the fragment's fields through the static setters,
 * which can also be called on their own to set a single field.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlaceholderFragmentMembersInjector implements MembersInjector<PlaceholderFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<PlaceholderConfigurationManager> mPlaceholderConfigurationManagerProvider;

  public PlaceholderFragmentMembersInjector(Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<PlaceholderConfigurationManager> mPlaceholderConfigurationManagerProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPlaceholderConfigurationManagerProvider = mPlaceholderConfigurationManagerProvider;
  }

  @Override
  public void injectMembers(PlaceholderFragment instance) {
    // The view model factory is assigned before the configuration manager, each provider queried
    // once per call.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPlaceholderConfigurationManager(instance, mPlaceholderConfigurationManagerProvider.get());
  }

  public static void injectMViewModelFactory(PlaceholderFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMPlaceholderConfigurationManager(PlaceholderFragment instance,
      PlaceholderConfigurationManager mPlaceholderConfigurationManager) {
    instance.mPlaceholderConfigurationManager = mPlaceholderConfigurationManager;
  }
}
