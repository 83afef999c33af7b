/*
 * Offers the static step that sets SettingsReconciliationFragment's view model factory.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

/**
 * This class injects dependencies into the SettingsReconciliationFragment.
 */
public abstract class SettingsReconciliationMembersInjector implements MembersInjector<SettingsReconciliationFragment> {

    /**
     * Writes the field directly; each call overwrites the earlier factory, and null is stored
     * unchecked.
     */
    public static void injectViewModelFactory(SettingsReconciliationFragment instance, ViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
