/*
 * Static helper that assigns an OrderSummaryFragment's view model factory field, so the factory is
 * set on the fragment.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

public abstract class OrderSummaryFragmentMembersInjector implements dagger.MembersInjector<OrderSummaryFragment> {
    public static void injectViewModelFactory(OrderSummaryFragment orderSummaryFragment, ViewModelFactory viewModelFactory) {
        orderSummaryFragment.mViewModelFactory = viewModelFactory;
    }
}
