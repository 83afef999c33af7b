/*
 * Gives Dagger member injection a static way to set the ViewModelFactory on an
 * OrderItemDetailsVariantsRemoveFragment by writing its mViewModelFactory field directly.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

public abstract class OrderItemDetailsVariantsRemoveMembersInjector implements MembersInjector<OrderItemDetailsVariantsRemoveFragment> {
  public static void injectViewModelFactory(OrderItemDetailsVariantsRemoveFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
