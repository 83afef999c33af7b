/*
 * Static setter that the injector uses to fill mViewModelFactory; because it is static, it needs
 * no instance of this abstract class.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Writes the view-model factory field of the fragment directly.
 */
public abstract class ActivationAuthenticationFragment_MembersInjector implements MembersInjector<ActivationAuthenticationFragment> {

    /**
     * Assigns the given factory as is, with no null check.
     */
    public static void injectMViewModelFactory(ActivationAuthenticationFragment instance,
                                               ViewModelFactory mViewModelFactory) {
        // Overwrites any earlier value, so calling it twice keeps the last factory.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
