/*
 * Exposes the view model factory assignment for PaymentShowEReceiptUrlFragment as a static helper.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

/**
 * This class injects dependencies into the PaymentShowEReceiptUrlFragment.
 */
public abstract class PaymentShowEReceiptUrlMembersInjector implements MembersInjector<PaymentShowEReceiptUrlFragment> {

    /**
     * Writes straight to the fragment's field, overwriting any previous value without a null
     * check.
     */
    public static void injectViewModelFactory(PaymentShowEReceiptUrlFragment instance, ViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
