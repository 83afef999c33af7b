/*
 * Static helper that assigns a ViewModelFactory to a SettingsSalesModeFragment's mViewModelFactory
 * field. Neither argument is checked, and a null fragment throws.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class SettingsSalesModeFragmentMembersInjector implements MembersInjector<SettingsSalesModeFragment> {

    public static void injectViewModelFactory(SettingsSalesModeFragment fragment, ViewModelFactory factory) {
        fragment.mViewModelFactory = factory;
    }

}
