/*
 * Base for a plain androidx Fragment that receives Hilt injection. It supplies a Context wrapper
 * tied to the fragment, Hilt's view model factory and a wrapped layout inflater, and injects
 * itself as a HeaderFragment through the generated component. The component manager is created
 * lazily and reached through generatedComponent. Injection runs at attach, after the Context
 * wrapper exists, and a flag limits it to one run.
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

public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {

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
            this.contextFlag = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base Context is null, so callers get null here unless the flag was set
        // when the wrapper was created earlier.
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
        // The field is checked once without the lock and again inside it, so concurrent first
        // calls still create only one manager. Because the field is volatile, other threads see
        // the manager fully built.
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
        // In androidx, this super call also dispatches to onAttach(Activity) when the host has an
        // activity, so that overload may run its check and injection first.
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so whichever overload runs second skips this block.
        // The cast requires this instance to be a HeaderFragment and the component to implement
        // HeaderFragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((HeaderFragmentInjector) (this.generatedComponent())).inject(((HeaderFragment) this));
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
        // The wrapper's activity is found from the existing wrapper, and a reattach to a different
        // activity throws IllegalStateException. The check runs before ensureContextWrapper so
        // that a first attach still sees a null wrapper.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HeaderFragmentInjector) (this.generatedComponent())).inject(((HeaderFragment) this));
        }
    }
}
