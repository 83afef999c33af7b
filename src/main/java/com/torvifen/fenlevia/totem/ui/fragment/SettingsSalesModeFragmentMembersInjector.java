package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

/**
 * Writes the injected factory straight into the sales mode settings fragment's field.
 */
public final class SettingsSalesModeFragmentMembersInjector implements di.a_2<SettingsSalesModeFragment> {

    public static void injectViewModelFactory(SettingsSalesModeFragment fragment, ViewModelFactory factory) {
        fragment.mViewModelFactory = factory;
    }

}
