/*
 * Declares the one method that injects the members of an OrderItemDetailsVariantsAddFragment.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface OrderItemDetailsVariantsAddInjector {
    void injectOrderItemDetailsVariantsAddFragment(OrderItemDetailsVariantsAddFragment orderItemDetailsVariantsAddFragment);
}
