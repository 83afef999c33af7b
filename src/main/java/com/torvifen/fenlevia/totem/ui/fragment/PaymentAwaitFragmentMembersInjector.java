package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Stores the injected view-model factory on the payment await fragment.
 */
public final class PaymentAwaitFragmentMembersInjector implements di.a_2<PaymentAwaitFragment> {

    public static void injectViewModelFactory(PaymentAwaitFragment fragment, ViewModelFactory factory) {
        fragment.mViewModelFactory = factory;
    }

}
