/*
 * Lifecycle callback that clears the delegate's cached binding on destroy, so the next read binds
 * the current view again.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops the delegate's binding when the fragment's view is destroyed.
 */
public final class FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1 implements DefaultLifecycleObserver {
    public final FragmentViewBindingDelegate<?> delegate;

    public FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(FragmentViewBindingDelegate<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only the cache is dropped; the view itself is left to the fragment.
        delegate.binding = null;
    }
}
