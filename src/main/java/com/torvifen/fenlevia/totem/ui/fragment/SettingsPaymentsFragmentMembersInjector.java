package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Stores the injected view-model factory on the payment settings fragment.
 */
public final class SettingsPaymentsFragmentMembersInjector implements di.a_2<SettingsPaymentsFragment> {

    public static void injectViewModelFactory(SettingsPaymentsFragment fragment, ViewModelFactory factory) {
        fragment.mViewModelFactory = factory;
    }

}
