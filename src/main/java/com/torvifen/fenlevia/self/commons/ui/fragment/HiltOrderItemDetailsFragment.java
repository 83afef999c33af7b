/*
 * Base Fragment that wires Hilt into an OrderItemDetailsFragment. It provides a Context wrapper
 * tied to the fragment, Hilt's view model factory and a wrapped inflater, and injects itself
 * through OrderItemDetailsInjector at attach. The component manager is built lazily and guarded by
 * componentLock. The injected flag limits injection to one call per instance across both attach
 * overloads.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class HiltOrderItemDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * The ContextWrapper returned by {@link #getContext()}, created on first use.
     */
    public ContextWrapper contextWrapper;
    /**
     * The component manager, created lazily by {@link #componentManager()}.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When set, {@link #getContext()} returns the wrapper even if the fragment has no base Context.
     */
    public boolean contextFlag;
    /**
     * The lock object used to protect {@code componentManager}.
     */
    public final Object componentLock = new Object();
    /**
     * Flag indicating whether this fragment has been injected.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken from the same base Context used to build the wrapper, and only at
            // creation time.
            this.contextFlag = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the flag unset yields null, as the framework's own getContext
        // does before attach.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in as the delegate Hilt's factory falls back
        // to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field gives one manager per instance even if
        // several threads ask at once. No lock is taken after the first creation.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Unlike the other members, this method is not final, so a subclass may override it. An
     * override that skips super.onAttach loses both the wrapper setup and the injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set first, so a second pass through either overload skips injection. The
        // cast requires this instance to be an OrderItemDetailsFragment.
        if (!this.injected) {
            this.injected = true;
            ((OrderItemDetailsInjector) (this.generatedComponent()))
                    .inject(((OrderItemDetailsFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before the wrapper is ensured, so a first attach with no wrapper yet passes, while
        // reattaching to a different activity throws IllegalStateException.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OrderItemDetailsInjector) (this.generatedComponent()))
                    .inject(((OrderItemDetailsFragment) this));
        }
    }
}
