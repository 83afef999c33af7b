/*
 * Makes a plain androidx Fragment injectable by Hilt for the PaymentExternalQr subclass. A lazily
 * created FragmentComponentManager supplies generatedComponent(), the fragment's context and
 * layout inflater are wrapped, and default ViewModel creation goes through Hilt's factory. Each
 * onAttach overload sets up the wrapper once and injects once, guarded by the injected flag shared
 * between them.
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

public abstract class InjectablePaymentExternalQrFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so the double-checked creation below publishes a fully built manager to
     * other threads.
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
                // The second null check inside the lock stops two racing first callers from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContext() {
        // The wrapper and contextChecked are assigned together and only once, from the first
        // attached context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Yields null until a framework context exists, unless contextChecked was set by an
        // earlier attach.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the framework default as a fallback for ViewModels it does not
        // create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context injectablePaymentExternalQrFragment) {
        super.onAttach(injectablePaymentExternalQrFragment);
        initContext();
        // Guarded by the flag so whichever overload runs first injects and the other skips. The
        // cast requires the runtime class to be PaymentExternalQr.
        if (!injected) {
            injected = true;
            ((PaymentExternalQrInjector) generatedComponent()).inject((PaymentExternalQr) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater safeContext = super.onGetLayoutInflater(layoutInflater);
        return safeContext.cloneInContext(FragmentComponentManager.createContextWrapper(safeContext, this));
    }

    @Override
    public final void onAttach(Activity injectablePaymentExternalQrFragment) {
        super.onAttach(injectablePaymentExternalQrFragment);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Compares the Activity behind any earlier wrapper with the new one before initContext; a
        // mismatch throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == injectablePaymentExternalQrFragment, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((PaymentExternalQrInjector) generatedComponent()).inject((PaymentExternalQr) this);
        }
    }
}
