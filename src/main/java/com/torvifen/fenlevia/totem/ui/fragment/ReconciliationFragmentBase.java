/*
 * Gives SettingsReconciliationFragment Hilt dependency injection. Attaching wraps the host context
 * in a Hilt ContextWrapper, lazily creates one FragmentComponentManager, and injects the fragment
 * through the generated component cast to SettingsReconciliationInjector. From then on, getContext
 * and the layout inflater expose the wrapped context, and default view models are built by a
 * Hilt-aware factory. Both onAttach overloads repeat the same steps, and the injected flag limits
 * injection to the first pass.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ui.fragment.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.ContextWrapper;

public abstract class ReconciliationFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by ensureContextWrapper and kept afterwards. onAttach(Activity) checks its
   * activity against a new host to refuse attachment to a different one.
   */
  public ContextWrapper contextWrapper;

  /**
   * Captures FragmentContextFix.isContextFixDisabled for the base context when the wrapper is
   * built. getContext reads it only when the base context is null.
   */
  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextReady = FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no context to wrap unless the context fix is disabled.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes creation through Hilt for view models it knows, and falls back to the superclass
    // default factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Because AndroidX's onAttach(Context) calls onAttach(Activity), this guard runs twice per
    // attach, and only the first run injects.
    if (!injected) {
      injected = true;
      ((SettingsReconciliationInjector) generatedComponent()).inject((SettingsReconciliationFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a Hilt wrapper gives views inflated here access to the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach the wrapper is still null, since this runs inside
    // super.onAttach(Context). Re-attaching to another activity throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SettingsReconciliationInjector) generatedComponent()).inject((SettingsReconciliationFragment) this);
    }
  }
}
