/*
 * Makes the fragment with its screen stored in the arguments bundle, and later copies it from the
 * bundle into the fragment's field. Both steps use the same key, and Screen must be Serializable
 * to go into the bundle.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import android.os.Bundle;

import com.fenvevo.merchant.reader.serverdriven.model.Screen;

/**
 * Arguments of ManualEntryFragment: the server-driven screen it shows.
 */
public final class ManualEntryFragmentBuilder {
  private static final String ARG_SCREEN_DATA = "mScreenData";

  private ManualEntryFragmentBuilder() {
  }

  public static ManualEntryFragment newManualEntryFragment(Screen screen) {
    ManualEntryFragment fragment = new ManualEntryFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_SCREEN_DATA, screen);
    fragment.setArguments(args);
    return fragment;
  }

  /** Sets the fragment's screen from its arguments, unless a saved state brought it back. */
  public static void injectArguments(ManualEntryFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing bundle or key means the fragment was not made by newManualEntryFragment. This
    // check throws even when the field is already set, because it comes before the null test.
    if (args == null || !args.containsKey(ARG_SCREEN_DATA)) {
      throw new IllegalStateException("required argument mScreenData is not set");
    }
    if (fragment.mScreenData == null) {
      fragment.mScreenData = (Screen) args.getSerializable(ARG_SCREEN_DATA);
    }
  }
}
