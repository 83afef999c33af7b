/*
 * Supplies the static helper that stores a ViewModelFactory in PaymentSelectReceiptTypeFragment's
 * mViewModelFactory field during member injection.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class PaymentSelectReceiptTypeFragmentMembersInjector implements MembersInjector<PaymentSelectReceiptTypeFragment> {
  public static void injectViewModelFactory(PaymentSelectReceiptTypeFragment fragment,
      ViewModelFactory mViewModelFactory) {
    fragment.mViewModelFactory = mViewModelFactory;
  }
}
