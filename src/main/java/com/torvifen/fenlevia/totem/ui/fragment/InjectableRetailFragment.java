/*
 * Adds Hilt support to a generic order fragment for the TotemRetailFragment subclass. A
 * FragmentComponentManager is created lazily and backs generatedComponent(). Contexts and
 * inflaters handed out are wrapped for this fragment, and the default ViewModel factory is
 * replaced with Hilt's. Attaching through either overload creates the wrapper once and injects
 * once.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.ui.fragment.BaseOrderFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableRetailFragment<T> extends BaseOrderFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lazily created manager is visible, fully constructed, to threads that skip
     * the lock.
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
                // Repeated under the lock because another thread may have assigned the manager in
                // the meantime; only one instance is ever stored.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContext() {
        // Runs once per instance, so contextChecked is fixed by the first attached context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, callers receive null rather than a wrapper.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default becomes the delegate inside Hilt's factory for ViewModels Hilt
        // does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Unlike the other overrides this one is not final. A subclass override that skips super also
     * skips the wrapper setup and injection below.
     */
    @Override
    public void onAttach(Context injectableRetailFragment) {
        super.onAttach(injectableRetailFragment);
        initContext();
        // The flag makes the nested call into the Activity overload skip a second injection. The
        // cast needs the runtime class to be TotemRetailFragment.
        if (!injected) {
            injected = true;
            ((TotemRetailFragmentInjector) generatedComponent()).inject((TotemRetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater safeContext = super.onGetLayoutInflater(layoutInflater);
        return safeContext.cloneInContext(FragmentComponentManager.createContextWrapper(safeContext, this));
    }

    @Override
    public final void onAttach(Activity injectableRetailFragment) {
        super.onAttach(injectableRetailFragment);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Evaluated against the previous wrapper before initContext, so attaching to a different
        // Activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == injectableRetailFragment, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((TotemRetailFragmentInjector) generatedComponent()).inject((TotemRetailFragment) this);
        }
    }
}
