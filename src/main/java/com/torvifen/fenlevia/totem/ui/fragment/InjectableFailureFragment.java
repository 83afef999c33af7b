/*
 * Wraps a failure fragment's context for Hilt and performs its member injection a single time.
 * Either onAttach overload creates the wrapper on demand and then injects via the inherited
 * generatedComponent(). The wrapper and the two flags persist for the instance's lifetime, and
 * getContext and the layout inflater expose the wrapped context.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class InjectableFailureFragment extends FailureFragment {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final void injectFailureFragment() {
        // Because injected turns true first, any later attach skips injection. The instance must
        // be a PaymentCardFailureFragment for the cast to succeed.
        if (!injected) {
            injected = true;
            ((PaymentCardFailureFragmentInjector) generatedComponent()).inject((PaymentCardFailureFragment) this);
        }
    }

    public final void initContext() {
        // Guarded by the null check, so contextChecked is computed once from the first attached
        // context and never refreshed.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null until a context exists, unless contextChecked was already set by an earlier
        // attach.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context injectableFailureFragment) {
        super.onAttach(injectableFailureFragment);
        initContext();
        injectFailureFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater safeContext = super.onGetLayoutInflater(layoutInflater);
        // A new wrapper is built on every call, so inflated views see this fragment's component.
        return safeContext.cloneInContext(FragmentComponentManager.createContextWrapper(safeContext, this));
    }

    @Override
    public final void onAttach(Activity injectableFailureFragment) {
        super.onAttach(injectableFailureFragment);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Evaluated before initContext, so on a first attach the wrapper is null and the check
        // passes. Reattaching to another Activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == injectableFailureFragment, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFailureFragment();
    }
}
