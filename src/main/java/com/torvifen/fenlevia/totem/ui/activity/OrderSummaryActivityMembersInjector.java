/*
 * Static setter for OrderSummaryActivity.mViewModelFactory, using the totem package's
 * ViewModelFactory as MainActivity does.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

public abstract class OrderSummaryActivityMembersInjector implements MembersInjector<OrderSummaryActivity> {
  /**
   * Plain field assignment; the field must stay non-private for this to compile.
   */
  public static void injectMViewModelFactory(OrderSummaryActivity instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
