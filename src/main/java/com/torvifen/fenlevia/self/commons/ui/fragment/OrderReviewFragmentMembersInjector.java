/*
 * Static helper that assigns an OrderReviewFragment's view model factory field, so the factory is
 * set on the fragment.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

public abstract class OrderReviewFragmentMembersInjector implements dagger.MembersInjector<OrderReviewFragment> {
    public static void injectViewModelFactory(OrderReviewFragment orderReviewFragment, ViewModelFactory viewModelFactory) {
        orderReviewFragment.mViewModelFactory = viewModelFactory;
    }
}
