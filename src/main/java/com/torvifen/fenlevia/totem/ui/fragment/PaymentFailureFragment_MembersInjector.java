package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

public final class PaymentFailureFragment_MembersInjector implements di.a_2<PaymentFailureFragment> {
    /**
     * Sets the factory field directly, so it must be visible to this package.
     */
    public static void injectMViewModelFactory(PaymentFailureFragment paymentFailureFragment, ViewModelFactory viewModelFactory) {
        paymentFailureFragment.mViewModelFactory = viewModelFactory;
    }
}
