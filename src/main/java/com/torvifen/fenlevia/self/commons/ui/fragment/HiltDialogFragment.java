/*
 * Gives a ThemedDialog subclass Hilt wiring: a Context wrapper tied to this fragment, Hilt's view
 * model factory and a wrapped layout inflater. The component manager is built lazily under a lock,
 * and the Context wrapper is built on first use. At attach the wrapper is ensured first; then the
 * generated component, cast to FragmentRefreshListener, gets its refresh call at most once per
 * instance.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.ui.dialog.ThemedDialog;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class HiltDialogFragment extends ThemedDialog implements GeneratedComponentManagerHolder {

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

    /**
     * The body runs only while the wrapper is null, so the flag is read from the base Context just
     * once.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base Context and no earlier call has set the flag.
        // Every other call hands back the same wrapper.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer read skips the lock once the manager is built, the
        // inner read stops two threads from each building one, and volatile publishes the result.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both attach overloads contain this block, so setting the flag before refreshing keeps
        // refresh to one call per instance.
        if (!this.injected) {
            this.injected = true;
            // Requires the generated component to implement FragmentRefreshListener and this
            // instance to be a CustomerDetailsFragment; otherwise the casts throw
            // ClassCastException.
            FragmentRefreshListener refreshListener = (FragmentRefreshListener) this.generatedComponent();
            CustomerDetailsFragment customerDetailsFragment = ((CustomerDetailsFragment) this);
            refreshListener.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated through the clone get a Context wrapped around this fragment rather than
        // the inflater's own Context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must come before ensureContextWrapper. On a first attach the wrapper is still null and
        // the check passes, while a later attach to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentRefreshListener refreshListener = (FragmentRefreshListener) this.generatedComponent();
            CustomerDetailsFragment customerDetailsFragment = ((CustomerDetailsFragment) this);
            refreshListener.refresh();
        }
    }
}
