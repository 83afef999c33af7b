/*
 * Declares the injection entry point that fills TotemOrderReviewFragment's injected members.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface TotemOrderReviewFragmentComponent {
  void inject(TotemOrderReviewFragment totemOrderReviewFragment);
}
