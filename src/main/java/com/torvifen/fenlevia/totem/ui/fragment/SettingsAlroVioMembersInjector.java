/*
 * Supplies the static step that sets SettingsAlroVioFragment's view model factory.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

/**
 * This class injects dependencies into the SettingsAlroVioFragment.
 */
public abstract class SettingsAlroVioMembersInjector implements MembersInjector<SettingsAlroVioFragment> {

    /**
     * Plain field assignment: a later call replaces the factory, and null is accepted as is.
     */
    public static void injectViewModelFactory(SettingsAlroVioFragment instance, ViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
