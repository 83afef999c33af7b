/*
 * Offers a static helper that puts the given ViewModelFactory into a SettingsPaymentsFragment's
 * mViewModelFactory field, overwriting any earlier value without checks.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsPaymentsFragmentMembersInjector implements MembersInjector<SettingsPaymentsFragment> {

    public static void injectViewModelFactory(SettingsPaymentsFragment fragment, ViewModelFactory factory) {
        fragment.mViewModelFactory = factory;
    }

}
