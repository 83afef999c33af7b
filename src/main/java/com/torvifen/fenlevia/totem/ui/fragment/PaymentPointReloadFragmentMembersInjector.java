/*
 * Fills a PaymentPointReloadFragment's mViewModelFactory field. injectMembers draws one factory
 * from the provider on each call and hands it to the static setter. The setter assigns the field
 * directly and can also be called with a ready factory.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPointReloadFragmentMembersInjector implements MembersInjector<PaymentPointReloadFragment> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public PaymentPointReloadFragmentMembersInjector(
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PaymentPointReloadFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(PaymentPointReloadFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
