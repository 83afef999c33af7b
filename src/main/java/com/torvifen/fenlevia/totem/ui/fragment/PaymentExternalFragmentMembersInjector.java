/*
 * Holds a static helper that assigns the given ViewModelFactory straight to a
 * PaymentExternalFragment's mViewModelFactory field; the abstract class adds nothing else.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class PaymentExternalFragmentMembersInjector implements MembersInjector<PaymentExternalFragment> {

  public static void injectMViewModelFactory(PaymentExternalFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
