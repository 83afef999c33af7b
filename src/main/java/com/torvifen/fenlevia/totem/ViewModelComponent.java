package com.torvifen.fenlevia.totem;

import androidx.lifecycle.c0_2;

import java.util.Map;

/**
 * ViewModel-level component.
 */
public abstract class ViewModelComponent implements ii.b_2.c_2, li.a_2 {
  /**
   * Raw Map returned per ViewModel scope; its entries are untyped at this level.
   */
  @Override
  public abstract Map a();

  /**
   * Both the saved-state handle and the lifecycle have to be supplied before a component is built.
   * They can be set in either order.
   */
  public interface Builder2 extends hi.d_2 {
    @Override
    hi.d_2 a(c0_2 savedStateHandle);

    /**
     * This lifecycle belongs to one ViewModel, and the component built from it must not outlive
     * it.
     */
    @Override
    hi.d_2 b(ei.c_2 viewModelLifecycle);
  }
}
