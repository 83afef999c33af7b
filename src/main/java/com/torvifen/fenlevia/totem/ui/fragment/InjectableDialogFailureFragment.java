/*
 * Gives a failure fragment a Hilt-aware context and injects its members once. Both onAttach
 * overloads build the context wrapper if it is absent, then inject through the inherited
 * generatedComponent(). getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * three fields are set on the first attach and kept after it.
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

public abstract class InjectableDialogFailureFragment extends FailureFragment {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final void injectFailureFragment() {
        // The flag is set before injecting so a repeated onAttach does not inject twice. The cast
        // throws ClassCastException unless the subclass is a CashFailureFragment.
        if (!injected) {
            injected = true;
            ((CashFailureFragmentComponent) generatedComponent()).inject((CashFailureFragment) this);
        }
    }

    public final void initContext() {
        // Only the first call does work, so contextChecked reflects the first attached context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the framework context is null and contextChecked is false, so
        // callers get null.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context injectableDialogFailureFragment) {
        super.onAttach(injectableDialogFailureFragment);
        initContext();
        injectFailureFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater safeContext = super.onGetLayoutInflater(layoutInflater);
        return safeContext.cloneInContext(FragmentComponentManager.createContextWrapper(safeContext, this));
    }

    @Override
    public final void onAttach(Activity injectableDialogFailureFragment) {
        super.onAttach(injectableDialogFailureFragment);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Runs before initContext, so it checks the wrapper left by an earlier attach. A different
        // Activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == injectableDialogFailureFragment, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFailureFragment();
    }
}
