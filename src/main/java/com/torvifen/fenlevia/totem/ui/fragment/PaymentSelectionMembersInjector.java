/*
 * Provides the field-setting step for PaymentSelectionFragment as a static method.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

/**
 * This class injects dependencies into the PaymentSelectionFragment.
 */
public abstract class PaymentSelectionMembersInjector implements MembersInjector<PaymentSelectionFragment> {

    /**
     * Assigns the field directly, replacing any earlier factory; nothing checks for null.
     */
    public static void injectViewModelFactory(PaymentSelectionFragment instance, ViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
