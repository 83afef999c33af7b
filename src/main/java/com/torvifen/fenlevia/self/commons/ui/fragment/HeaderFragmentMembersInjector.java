/*
 * Writes the given ViewModelFactory straight into a HeaderFragment's mViewModelFactory field
 * through one static helper; nothing else is set or checked.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class HeaderFragmentMembersInjector implements MembersInjector<HeaderFragment> {
    public static void injectViewModelFactory(HeaderFragment headerFragment, ViewModelFactory viewModelFactory) {
        headerFragment.mViewModelFactory = viewModelFactory;
    }
}
