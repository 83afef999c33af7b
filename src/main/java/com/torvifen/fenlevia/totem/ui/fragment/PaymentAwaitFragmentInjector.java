/*
 * Declares the one method through which a PaymentAwaitFragment receives its injected dependencies.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PaymentAwaitFragmentInjector{

    void inject(PaymentAwaitFragment fragment);

}
