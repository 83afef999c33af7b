/*
 * Adds Hilt context wrapping and one-time member injection to an order review fragment. Each
 * onAttach overload first ensures the context wrapper exists, then calls inject(), which uses the
 * inherited generatedComponent(). getContext and onGetLayoutInflater return wrapped contexts, and
 * the wrapper, contextChecked and injected fields keep their values after the first attach.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torvifen.fenlevia.self.commons.ui.fragment.OrderReviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class InjectableOrderReviewFragment extends OrderReviewFragment {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag flips before injection so the second attach path is a no-op. The cast fails at
        // runtime for any subclass other than TotemOrderReviewFragment.
        if (!injected) {
            injected = true;
            ((TotemOrderReviewFragmentComponent) generatedComponent()).inject((TotemOrderReviewFragment) this);
        }
    }

    public final void initContext() {
        // Does nothing once a wrapper exists, so later contexts never replace it or recompute
        // contextChecked.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned before the first attach rather than a wrapper around a missing context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context injectableOrderReviewFragment) {
        super.onAttach(injectableOrderReviewFragment);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater safeContext = super.onGetLayoutInflater(layoutInflater);
        // Clones the inflater with a fresh wrapper, so views created through it resolve this
        // fragment's component.
        return safeContext.cloneInContext(FragmentComponentManager.createContextWrapper(safeContext, this));
    }

    @Override
    public final void onAttach(Activity injectableOrderReviewFragment) {
        super.onAttach(injectableOrderReviewFragment);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check reads the old wrapper before initContext runs. A wrapper tied to a different
        // Activity raises IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == injectableOrderReviewFragment, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
