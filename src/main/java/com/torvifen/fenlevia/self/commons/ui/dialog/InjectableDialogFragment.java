/*
 * Gives a themed dialog fragment Hilt injection. It lazily builds a FragmentComponentManager,
 * wraps the fragment's context and layout inflater so lookups go through that component, and
 * injects itself once on first attach. getContext and both onAttach overloads depend on
 * initContextWrapper having built contextWrapper, which happens at most once per instance.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class InjectableDialogFragment extends ThemedDialog
        implements GeneratedComponentManagerHolder {

    /**
     * The body runs only while contextWrapper is null, so the first call fixes both the wrapper
     * and hasParentContext.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment has no host context and hasParentContext is unset, this returns null;
        // otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean hasParentContext;


    /**
     * Volatile, so a manager published by one thread is fully visible to threads that read it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;



    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The injected flag keeps injection to once, even if both onAttach overloads run for the
        // same attach.
        if (!this.injected) {
            this.injected = true;
            Injectable injector = (Injectable) generatedComponent();
            // fails fast when this is not the dialog type the injector serves
            OutOfStockDialog dialog = (OutOfStockDialog) this;
            injector.inject();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the component-aware context rather than the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = this.contextWrapper;
        // On a repeat attach, the wrapper's activity must be this same activity; a first attach
        // has no wrapper yet and passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Injectable injector = (Injectable) generatedComponent();
            // fails fast when this is not the dialog type the injector serves
            OutOfStockDialog dialog = (OutOfStockDialog) this;
            injector.inject();
        }
    }

}
