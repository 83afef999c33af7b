/*
 * Gives a large themed dialog the Hilt setup that EditWorkstationDialog relies on. The component
 * manager is created on first use and yields the generated component. That component is cast to
 * EditWorkstationDialogSubcomponent and injects the dialog during attach. getContext and the
 * inflater hand out a context wrapper built at attach time. Default view model factories pass
 * through Hilt's fragment factory.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.ui.dialog.LargeThemedDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.fragment.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class HiltEditWorkstationDialogBase extends LargeThemedDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set before inject runs, so a repeated attach through either overload does not inject the
   * fields a second time.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read of the volatile field is the fast path. The recheck under componentLock
    // ensures only one FragmentComponentManager is ever stored.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Runs once. hasHiltContext is recorded at the same time, so getContext later knows whether
      // a null base context should still yield the wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached dialog whose wrapper was never built gets null here, not an exception.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager cachedComponentManager;
  public final Object componentLock = new Object();
  public boolean hasHiltContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The cast to EditWorkstationDialog means only that subclass can attach without a
      // ClassCastException.
      injected = true;
      ((EditWorkstationDialogSubcomponent) generatedComponent()).inject((EditWorkstationDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects reuse of this instance under a new activity. A wrapper that resolves to another
    // activity makes checkState throw before any injection happens.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EditWorkstationDialogSubcomponent) generatedComponent()).inject((EditWorkstationDialog) this);
    }
  }

}
