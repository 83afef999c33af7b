/*
 * Declares the single inject method for an OrderItemMenuDetailsFragment instance.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface OrderItemMenuDetailsInjector {
    void inject(OrderItemMenuDetailsFragment orderItemMenuDetailsFragment);
}
