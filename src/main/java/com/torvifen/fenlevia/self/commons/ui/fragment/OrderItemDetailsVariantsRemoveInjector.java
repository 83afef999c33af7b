/*
 * Declares the single inject method for an OrderItemDetailsVariantsRemoveFragment instance.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface OrderItemDetailsVariantsRemoveInjector {
    void inject(OrderItemDetailsVariantsRemoveFragment orderItemDetailsVariantsRemoveFragment);
}
