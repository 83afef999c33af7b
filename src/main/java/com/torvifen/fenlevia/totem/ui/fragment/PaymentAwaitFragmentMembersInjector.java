/*
 * Offers a static helper that assigns the given ViewModelFactory to a PaymentAwaitFragment's
 * mViewModelFactory field, with no checks on either argument.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class PaymentAwaitFragmentMembersInjector implements MembersInjector<PaymentAwaitFragment> {

    public static void injectViewModelFactory(PaymentAwaitFragment fragment, ViewModelFactory factory) {
        fragment.mViewModelFactory = factory;
    }

}
