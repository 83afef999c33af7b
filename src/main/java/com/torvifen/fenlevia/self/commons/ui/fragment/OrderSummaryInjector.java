/*
 * Injection contract that supplies an OrderSummaryFragment's dependencies through a single inject
 * call.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface OrderSummaryInjector {
    void inject(OrderSummaryFragment orderSummaryFragment);
}
