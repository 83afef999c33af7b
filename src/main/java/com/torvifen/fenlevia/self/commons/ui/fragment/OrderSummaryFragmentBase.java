/*
 * Base class through which Hilt sets up OrderSummaryFragment: it holds the fragment's component
 * manager, swaps in a context wrapper for getContext and layout inflation, and performs member
 * injection through OrderSummaryInjector. The two onAttach overloads repeat the same
 * wrap-then-inject steps, guarded so injection happens at most once per instance.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class OrderSummaryFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Holds FragmentContextFix.isContextFixDisabled for the base context seen when the wrapper was
   * built; getContext consults it only while the base context is null.
   */
  public boolean contextInjected;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Lock used only for the second null check when creating componentManager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked creation: the volatile read skips locking once the manager exists, and the
    // check inside the lock stops two threads creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = ui.fragment.FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context; unless contextInjected is true this returns null
    // rather than a wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Set before calling inject, so whichever onAttach overload runs second skips injection even
    // if the first one threw.
    if (!injected) {
      injected = true;
      ((OrderSummaryInjector) generatedComponent()).inject((OrderSummaryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated by this fragment get the Hilt-aware context wrapper.
    final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, since initContextWrapper would keep the
    // wrapper built for the first one.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)
                  == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OrderSummaryInjector) generatedComponent()).inject((OrderSummaryFragment) this);
    }
  }
}
