/*
 * Declares the single method that injects a RelatedItemsFragment's members.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface RelatedItemsFragmentInjector {
    void injectRelatedItemsFragment(RelatedItemsFragment relatedItemsFragment);
}
