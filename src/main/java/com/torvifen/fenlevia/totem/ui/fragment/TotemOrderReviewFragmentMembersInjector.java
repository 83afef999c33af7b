/*
 * Holds a static helper that assigns the given PlaceholderConfigurationManager straight to a
 * TotemOrderReviewFragment's mPlaceholderConfigurationManager field; the abstract class adds
 * nothing else.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;
import dagger.MembersInjector;

public abstract class TotemOrderReviewFragmentMembersInjector implements MembersInjector<TotemOrderReviewFragment> {

  public static void injectMPlaceholderConfigurationManager(TotemOrderReviewFragment instance,
      PlaceholderConfigurationManager mPlaceholderConfigurationManager) {
    instance.mPlaceholderConfigurationManager = mPlaceholderConfigurationManager;
  }
}
