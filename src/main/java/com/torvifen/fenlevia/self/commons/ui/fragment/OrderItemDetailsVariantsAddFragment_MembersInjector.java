/*
 * Sets the mViewModelFactory field of the given OrderItemDetailsVariantsAddFragment to the factory
 * passed in. The method is static, so this abstract class never has to be instantiated.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

public abstract class OrderItemDetailsVariantsAddFragment_MembersInjector implements MembersInjector<OrderItemDetailsVariantsAddFragment> {

    public static void injectMViewModelFactory(OrderItemDetailsVariantsAddFragment instance,
                                               ViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
