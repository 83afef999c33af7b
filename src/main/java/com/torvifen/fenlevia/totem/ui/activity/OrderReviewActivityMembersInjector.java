/*
 * Static setter for OrderReviewActivity.mPlaceholderConfigurationManager; the abstract class has
 * no instance members, so callers use only this method.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;

import dagger.MembersInjector;

public abstract class OrderReviewActivityMembersInjector implements MembersInjector<OrderReviewActivity> {
  /**
   * Plain field assignment; the field must stay non-private for this to compile.
   */
  public static void injectMPlaceholderConfigurationManager(OrderReviewActivity instance, PlaceholderConfigurationManager mPlaceholderConfigurationManager) {
    instance.mPlaceholderConfigurationManager = mPlaceholderConfigurationManager;
  }
}
