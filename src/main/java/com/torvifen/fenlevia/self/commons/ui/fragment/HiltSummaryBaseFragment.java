/*
 * Wires the activation-summary fragment into Hilt: it creates its FragmentComponentManager lazily
 * under a lock, wraps the host context once, and injects itself through ActivationSummaryInjector
 * during the first onAttach. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-wrapped forms of the Fragment defaults. Because
 * of the injection cast, an instance of another subclass throws ClassCastException on attach.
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

public abstract class HiltSummaryBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created from super.getContext() by ensureContextWrapper and never replaced afterwards, so it
     * stays bound to the first host context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextCheckPassed;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second, under componentLock,
        // stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCheckPassed = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null. With the flag false this returns null;
        // with it true, it returns the wrapper built at attach.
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
        // Both onAttach overloads contain this block; the flag is set first, so only the first to
        // run injects.
        if (!this.injected) {
            this.injected = true;
            ((ActivationSummaryInjector) generatedComponent()).inject((ActivationSummaryFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone is bound to a fresh wrapper around the inflater, so views inflated through it
        // see a Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ActivationSummaryInjector) generatedComponent()).inject((ActivationSummaryFragment) this);
        }
    }
}
