/*
 * Connects a plain androidx Fragment to Hilt. It lazily owns a FragmentComponentManager, exposes
 * its generated component, wraps the context and layout inflater, and routes default ViewModel
 * creation through Hilt's factory. On attach, either overload builds the wrapper once and then
 * injects the PaymentExternalFragment subclass. The injected flag keeps repeated or nested
 * onAttach calls to a single injection.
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
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectablePaymentExternalFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published under componentLock is seen fully built by threads taking
     * the unlocked path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Rechecked under the lock because another thread may have created the manager
                // after the first check; this keeps it to one instance.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContext() {
        // Only the first call does work, fixing contextChecked from the first attached context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach this yields null instead of wrapping an absent context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework default to Hilt's factory, which uses it as the delegate for
        // ViewModels Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context injectablePaymentExternalFragment) {
        super.onAttach(injectablePaymentExternalFragment);
        initContext();
        // The framework's onAttach(Context) may also invoke the Activity overload, so the flag
        // limits injection to one. The subclass must be a PaymentExternalFragment or the cast
        // throws.
        if (!injected) {
            injected = true;
            ((PaymentExternalFragmentComponent) generatedComponent()).inject((PaymentExternalFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater safeContext = super.onGetLayoutInflater(layoutInflater);
        return safeContext.cloneInContext(FragmentComponentManager.createContextWrapper(safeContext, this));
    }

    @Override
    public final void onAttach(Activity injectablePaymentExternalFragment) {
        super.onAttach(injectablePaymentExternalFragment);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Checked before initContext, so it compares against a wrapper from an earlier attach and
        // throws IllegalStateException when the Activity differs.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == injectablePaymentExternalFragment, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((PaymentExternalFragmentComponent) generatedComponent()).inject((PaymentExternalFragment) this);
        }
    }
}
