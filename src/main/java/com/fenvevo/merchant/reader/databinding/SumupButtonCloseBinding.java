/*
 * Wraps the close-button layout, whose root view is itself the ImageView exposed as btnClose, so
 * getRoot and btnClose return the same object.
 */
package com.fenvevo.merchant.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvevo.merchant.reader.R;

import androidx.viewbinding.ViewBinding;

public final class SumupButtonCloseBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView btnClose;

  private SumupButtonCloseBinding(ImageView rootView, ImageView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static SumupButtonCloseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SumupButtonCloseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sumup_button_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SumupButtonCloseBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView btnClose = (ImageView) rootView;

    return new SumupButtonCloseBinding((ImageView) rootView, btnClose);
  }
}
