/*
 * Entry point through which the component writes the fragment's injected members.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

/**
 * Component entry point that injects ActivationAuthenticationFragment members.
 */
public interface ActivationAuthenticationFragmentComponent {
    void inject(ActivationAuthenticationFragment fragment);
}
