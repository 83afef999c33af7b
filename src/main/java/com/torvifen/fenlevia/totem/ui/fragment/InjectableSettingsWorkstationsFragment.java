/*
 * Lets Hilt inject a plain androidx Fragment that must be a SettingsWorkstationsFragment at
 * runtime. It creates its FragmentComponentManager lazily and exposes the generated component. It
 * wraps the context and layout inflater for this fragment and supplies Hilt's ViewModel factory as
 * the default. Both onAttach overloads share the contextWrapper and injected state, so setup and
 * injection happen once.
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

public abstract class InjectableSettingsWorkstationsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile because it is read without the lock; the write inside componentLock must be seen
     * fully built.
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
                // Checked again inside the lock so concurrent first calls create a single manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContext() {
        // Skipped after the first success, so contextChecked always reflects the first attached
        // context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back before attach, since there is no framework context to wrap yet.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default to Hilt's factory, which falls back to it for ViewModels
        // outside Hilt's bindings.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context injectableSettingsWorkstationsFragment) {
        super.onAttach(injectableSettingsWorkstationsFragment);
        initContext();
        // Because onAttach(Context) can run the Activity overload too, the flag prevents a second
        // inject call. A subclass that is not a SettingsWorkstationsFragment fails the cast.
        if (!injected) {
            injected = true;
            ((SettingsWorkstationsFragmentInjector) generatedComponent()).inject((SettingsWorkstationsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater safeContext = super.onGetLayoutInflater(layoutInflater);
        return safeContext.cloneInContext(FragmentComponentManager.createContextWrapper(safeContext, this));
    }

    @Override
    public final void onAttach(Activity injectableSettingsWorkstationsFragment) {
        super.onAttach(injectableSettingsWorkstationsFragment);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Runs before initContext, so it checks a wrapper left by an earlier attach; a different
        // Activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == injectableSettingsWorkstationsFragment, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((SettingsWorkstationsFragmentInjector) generatedComponent()).inject((SettingsWorkstationsFragment) this);
        }
    }
}
