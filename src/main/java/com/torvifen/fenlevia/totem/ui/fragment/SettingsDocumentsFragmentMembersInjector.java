/*
 * Sets mViewModelFactory on a SettingsDocumentsFragment. Each injectMembers call takes a factory
 * from the provider and passes it to injectMViewModelFactory. That static method is the only place
 * the field is written here, and it accepts any factory supplied directly.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDocumentsFragmentMembersInjector implements MembersInjector<SettingsDocumentsFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public SettingsDocumentsFragmentMembersInjector(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsDocumentsFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SettingsDocumentsFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
