/*
 * Base fragment that hooks PaymentPointReloadFragment into Hilt. Attaching wraps the host context
 * in a wrapper tied to this fragment. On the first attach it also injects the fragment via
 * injectPaymentPointReloadFragment, on the component returned by the lazily built
 * FragmentComponentManager. getContext returns that wrapper, and the layout inflater is cloned
 * with a fragment-bound wrapper, so views and lookups share the fragment's component.
 * onAttach(Activity) also rejects a re-attach to another activity.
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

public abstract class PaymentPointReloadFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PaymentPointReloadFragmentInjector) this.generatedComponent()).injectPaymentPointReloadFragment((PaymentPointReloadFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // isHiltContext is computed only alongside the first wrapper, so later attaches never
            // refresh it.
            this.isHiltContext = FragmentContextFix.isContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default, so ViewModelProvider lookups without an explicit factory go
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer test avoids the lock once the manager is set, and the
        // inner test stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock){
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Because this goes through componentManager, the first component request also creates the
        // manager.
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: the fragment is attached to activity A, then re-attached to activity B. The
        // wrapper still resolves to A, so checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PaymentPointReloadFragmentInjector) this.generatedComponent()).injectPaymentPointReloadFragment((PaymentPointReloadFragment) this);
        }

    }
}
