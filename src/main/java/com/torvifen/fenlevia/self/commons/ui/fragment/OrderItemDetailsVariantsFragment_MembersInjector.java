/*
 * Static setter that assigns the supplied ViewModelFactory to an
 * OrderItemDetailsVariantsFragment's mViewModelFactory field, overwriting any earlier value,
 * without needing an instance of this abstract class.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

public abstract class OrderItemDetailsVariantsFragment_MembersInjector implements MembersInjector<OrderItemDetailsVariantsFragment> {

    public static void injectMViewModelFactory(OrderItemDetailsVariantsFragment instance,
                                               ViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
