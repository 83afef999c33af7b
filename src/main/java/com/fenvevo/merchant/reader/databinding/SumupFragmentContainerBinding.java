/*
 * Binds the plain fragment container layout, whose FrameLayout root also serves as
 * fragmentContainer. inflate creates the view, optionally adds it to a parent and delegates to
 * bind, which wraps it.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvevo.merchant.reader.R;

import androidx.viewbinding.ViewBinding;

public final class SumupFragmentContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  private SumupFragmentContainerBinding(FrameLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  public static SumupFragmentContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SumupFragmentContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sumup_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SumupFragmentContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException; a null root was already
    // rejected above with a NullPointerException naming rootView.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new SumupFragmentContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
