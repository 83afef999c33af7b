/*
 * Declares the member-injection method that OrderItemDetailsVariantsOtherFragmentBase.inject calls
 * after casting the generated component.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

/**
 * Component entry point that injects OrderItemDetailsVariantsOtherFragment members.
 */
public interface OrderItemDetailsVariantsOtherFragmentComponent {
    void injectOrderItemDetailsVariantsOtherFragment(OrderItemDetailsVariantsOtherFragment fragment);
}
