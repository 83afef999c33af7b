/*
 * Binds the transparent variant of the fragment container layout and works the same way as the
 * plain container binding. The FrameLayout root doubles as fragmentContainer, and inflate either
 * returns it detached or adds it to the given parent before wrapping it.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvevo.merchant.reader.R;

import androidx.viewbinding.ViewBinding;

public final class SumupFragmentContainerTransparentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  private SumupFragmentContainerTransparentBinding(FrameLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SumupFragmentContainerTransparentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SumupFragmentContainerTransparentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is passed only so the inflated root gets layout parameters that
    // match it. The view is attached separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.sumup_fragment_container_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SumupFragmentContainerTransparentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new SumupFragmentContainerTransparentBinding((FrameLayout) rootView, fragmentContainer);
  }
}
