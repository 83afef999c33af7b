/*
 * Sets the fragment's view-model factory field from outside the fragment. The class is abstract
 * and offers only a static method, so nothing here creates an instance of it.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Writes the view-model factory field of the fragment directly.
 */
public abstract class OrderItemDetailsVariantsOtherFragment_MembersInjector implements MembersInjector<OrderItemDetailsVariantsOtherFragment> {

    /**
     * Assigns the given factory as is, with no null check.
     */
    public static void injectMViewModelFactory(OrderItemDetailsVariantsOtherFragment instance,
                                               ViewModelFactory mViewModelFactory) {
        // Overwrites any factory already set; a second call simply replaces it.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
