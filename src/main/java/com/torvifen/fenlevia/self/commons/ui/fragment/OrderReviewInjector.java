/*
 * Injection contract that supplies an OrderReviewFragment's dependencies through a single inject
 * call.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface OrderReviewInjector {
    void inject(OrderReviewFragment orderReviewFragment);
}
