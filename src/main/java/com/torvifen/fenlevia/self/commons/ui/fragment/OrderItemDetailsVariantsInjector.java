package com.torvifen.fenlevia.self.commons.ui.fragment;

/**
 * Injects the members of an {@link OrderItemDetailsVariantsFragment}.
 */
public interface OrderItemDetailsVariantsInjector {

    /**
     * Fills the injectable fields of the given fragment.
     */
    void injectOrderItemDetailsVariantsFragment(OrderItemDetailsVariantsFragment orderItemDetailsVariantsFragment);
}
