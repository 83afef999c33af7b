/*
 * Declares the single inject method that takes a CategoryItemFragment.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface CategoryItemInjector {
    void inject(CategoryItemFragment categoryItemFragment);
}
