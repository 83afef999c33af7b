/*
 * Stores a ViewModelFactory directly in an OrderItemDetailsFragment's mViewModelFactory field
 * through one static method; no other member is touched and the value is not checked.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;
import dagger.MembersInjector;

public abstract class OrderItemDetailsFragmentMembersInjector implements MembersInjector<OrderItemDetailsFragment> {
    public static void injectViewModelFactory(OrderItemDetailsFragment orderItemDetailsFragment, ViewModelFactory viewModelFactory) {
        orderItemDetailsFragment.mViewModelFactory = viewModelFactory;
    }
}
