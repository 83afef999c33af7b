/*
 * Offers a static setter for Dagger member injection that stores the given ViewModelFactory in an
 * OrderItemMenuDetailsFragment's mViewModelFactory field.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

public abstract class OrderItemMenuDetailsMembersInjector implements MembersInjector<OrderItemMenuDetailsFragment> {
  public static void injectViewModelFactory(OrderItemMenuDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
