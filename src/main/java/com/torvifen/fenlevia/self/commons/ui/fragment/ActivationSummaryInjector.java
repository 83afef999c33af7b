/*
 * Declares the single inject method for an ActivationSummaryFragment instance.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface ActivationSummaryInjector {
    void inject(ActivationSummaryFragment activationSummaryFragment);
}
