/*
 * Declares the single inject method for an ActivationSalesPointFragment instance.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface ActivationSalesPointInjector {
    void inject(ActivationSalesPointFragment activationSalesPointFragment);
}
