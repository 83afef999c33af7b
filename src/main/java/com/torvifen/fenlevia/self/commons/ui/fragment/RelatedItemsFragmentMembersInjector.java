/*
 * One static helper assigns a ViewModelFactory to a RelatedItemsFragment's mViewModelFactory
 * field; it performs no check and sets nothing else.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class RelatedItemsFragmentMembersInjector implements MembersInjector<RelatedItemsFragment> {
    public static void injectViewModelFactory(RelatedItemsFragment relatedItemsFragment, ViewModelFactory viewModelFactory) {
        relatedItemsFragment.mViewModelFactory = viewModelFactory;
    }
}
