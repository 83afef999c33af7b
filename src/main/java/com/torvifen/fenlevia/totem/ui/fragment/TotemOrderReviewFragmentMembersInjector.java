package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;

/**
 * Sets the placeholder configuration manager on TotemOrderReviewFragment.
 */
public final class TotemOrderReviewFragmentMembersInjector implements di.a_2<TotemOrderReviewFragment> {

  public static void injectMPlaceholderConfigurationManager(TotemOrderReviewFragment instance,
      PlaceholderConfigurationManager mPlaceholderConfigurationManager) {
    instance.mPlaceholderConfigurationManager = mPlaceholderConfigurationManager;
  }
}
