/*
 * Injection contract that supplies an OrderItemDetailsFragment's dependencies through a single
 * inject call.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface OrderItemDetailsInjector {
    void inject(OrderItemDetailsFragment orderItemDetailsFragment);
}
