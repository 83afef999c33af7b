/*
 * Gives SettingsSalesModeFragment Hilt dependency injection. On attach it wraps the host context,
 * lazily builds one FragmentComponentManager, and injects the fragment through the generated
 * component cast to SalesModeFragmentInjector. After that, getContext and the layout inflater hand
 * out the wrapped context, and the default ViewModel factory goes through Hilt. Both onAttach
 * overloads run the wrap-then-inject sequence, with the injected flag ensuring injection happens
 * only once.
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

public abstract class SalesModeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper. onAttach(Activity) compares its activity with the new
   * host to reject re-attachment to a different one.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stores FragmentContextFix.isContextFixDisabled for the base context at wrapper creation.
   * getContext uses it only while the base context is null.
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
    // Hilt-known view models come from the fragment component, and others use the superclass
    // default factory supplied as fallback.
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
    // Reached from both onAttach overloads during one attach, because AndroidX's onAttach(Context)
    // calls onAttach(Activity). Only the first pass injects.
    if (!injected) {
      injected = true;
      ((SalesModeFragmentInjector) generatedComponent()).inject((SettingsSalesModeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is bound to a Hilt wrapper, so views inflated for this fragment can resolve its
    // dependencies.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // During the first attach the wrapper is still null here, as this runs inside
    // super.onAttach(Context). A later attach to a different activity throws
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SalesModeFragmentInjector) generatedComponent()).inject((SettingsSalesModeFragment) this);
    }
  }
}
