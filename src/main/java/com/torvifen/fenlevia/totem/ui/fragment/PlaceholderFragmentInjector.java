/*
 * Single-method contract used to inject dependencies into a PlaceholderFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PlaceholderFragmentInjector{

    void inject(PlaceholderFragment fragment);

}
