package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Writes straight into the fragment field, so mViewModelFactory must stay visible to this package.
 */
public final class PaymentExternalQrMembersInjector implements di.a_2<PaymentExternalQr> {
  public static void injectMViewModelFactory(PaymentExternalQr instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
