/*
 * Gives the authentication-activation fragment its Hilt wiring: one lazily built
 * FragmentComponentManager, a context wrapper made once on attach, and member injection through
 * ActivationAuthenticationFragmentComponent on the first onAttach. getContext, the layout inflater
 * and the default view-model factory return Hilt-wrapped versions of what Fragment supplies.
 * Injection casts this to ActivationAuthenticationFragment, so attaching another subclass throws
 * ClassCastException.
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

public abstract class HiltAuthenticationBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile, so a thread that finds it non-null in the unlocked first check also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentContextFix.isContextFixDisabled when the wrapper is built. When true,
     * getContext still returns the wrapper after the base context has gone null.
     */
    public boolean contextCheckPassed;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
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
     * Builds the wrapper only once; later calls change neither field, even if the base context has
     * changed since.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCheckPassed = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextCheckPassed) {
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
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads contain this block, and setting the flag first means only the
        // first of them to run injects.
        if (!this.injected) {
            this.injected = true;
            ((ActivationAuthenticationFragmentComponent) generatedComponent()).inject((ActivationAuthenticationFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, and on a re-attach to the same
        // activity. Any other activity makes checkState throw IllegalStateException with this
        // message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ActivationAuthenticationFragmentComponent) generatedComponent()).inject((ActivationAuthenticationFragment) this);
        }
    }
}
