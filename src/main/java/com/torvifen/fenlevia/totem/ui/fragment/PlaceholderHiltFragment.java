/*
 * Wires the settings placeholder fragment into Hilt. A component manager is created lazily, the
 * host context is wrapped once so getContext and inflated views see Hilt's fragment context, and
 * the fragment is injected on its first attach. Both onAttach overloads share the wrapper and the
 * injected flag.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class PlaceholderHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override // GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager()
    {

        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // manager exists, and the inner check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager((Fragment) this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper()
    {
        // The body runs once per instance, so later calls keep the first wrapper and the
        // contextReady value read at that time.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
            this.contextReady = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {

        // Before attach the base context is null and null is returned; after detach the cached
        // wrapper is still returned if contextReady was set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent()
    {

        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context)
    {

        super.onAttach(context);
        initContextWrapper();
        // Both overloads can run for one attach, so the flag stops a second injection; the cast
        // requires this instance to be a SettingsPlaceholderFragment.
        if (!this.injected) {
            this.injected = true;
            ((SettingsPlaceholderFragmentInjector) generatedComponent()).inject((SettingsPlaceholderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {

        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, (Fragment)this));
    }

    @Override
    public final void onAttach(Activity activity)
    {

        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity; on a first
        // attach there is no wrapper, so the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingsPlaceholderFragmentInjector) generatedComponent()).inject((SettingsPlaceholderFragment) this);
        }
    }
}
