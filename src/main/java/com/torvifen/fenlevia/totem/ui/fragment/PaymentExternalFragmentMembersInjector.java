package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Sets the view model factory field on PaymentExternalFragment.
 */
public final class PaymentExternalFragmentMembersInjector implements di.a_2<PaymentExternalFragment> {

  public static void injectMViewModelFactory(PaymentExternalFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
