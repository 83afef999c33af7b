/*
 * Gives SettingsWorkstationFragment Hilt dependency injection. On attach it wraps the host context
 * in a Hilt ContextWrapper, lazily creates one FragmentComponentManager, and injects the fragment
 * through the generated component cast to SettingsWorkstationFragmentInjector. From then on,
 * getContext and the layout inflater use the wrapped context, and default view models are made by
 * a Hilt-aware factory. Both onAttach overloads perform the same steps, and the injected flag
 * restricts injection to the first one.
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

public abstract class WorkstationFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Lazily created by ensureContextWrapper and reused afterwards. onAttach(Activity) checks its
   * activity to refuse a different host on re-attachment.
   */
  public ContextWrapper contextWrapper;

  /**
   * Result of FragmentContextFix.isContextFixDisabled on the base context, taken when the wrapper
   * is built. getContext reads it only when the base context is null.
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
    // View models known to Hilt are created from the fragment component, and all others use the
    // superclass default factory given as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // AndroidX's onAttach(Context) calls onAttach(Activity), so this guard is met twice per attach
    // and injects only on the first.
    if (!injected) {
      injected = true;
      ((SettingsWorkstationFragmentInjector) generatedComponent()).inject((SettingsWorkstationFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into a Hilt wrapper lets views inflated by this fragment reach the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The wrapper is still null on the first attach because this runs inside
    // super.onAttach(Context). A later attach to a different activity throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SettingsWorkstationFragmentInjector) generatedComponent()).inject((SettingsWorkstationFragment) this);
    }
  }
}
