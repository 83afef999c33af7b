/*
 * Holds a static setter that puts a view model factory into a payment failure fragment's field.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class PaymentFailureFragment_MembersInjector implements MembersInjector<PaymentFailureFragment> {
    /**
     * Replaces any factory that was already set.
     */
    public static void injectMViewModelFactory(PaymentFailureFragment paymentFailureFragment, ViewModelFactory viewModelFactory) {
        paymentFailureFragment.mViewModelFactory = viewModelFactory;
    }
}
