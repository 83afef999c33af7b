/*
 * Gives a failure fragment a component-aware context and runs member injection once it is
 * attached. Either onAttach overload builds the wrapped context through ensureComponentContext and
 * then calls injectFailureFragment, whose injected flag stops a second injection. getContext and
 * onGetLayoutInflater hand out that wrapped context, so views inflated by the fragment see the
 * same component.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CashFailureFragmentBase extends FailureFragment {

  public ContextWrapper componentContextWrapper;

  public boolean hasHiltContext;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before attach there is no context, unless hasHiltContext is set
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentContext();
    // After attach callers get the wrapper, not the raw host context.
    return componentContextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFailureFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before ensureComponentContext runs, so on a repeat attach it still comes
    // from the first host and must resolve to the same activity.
    ContextWrapper componentContextWrapper = this.componentContextWrapper;
    Preconditions.checkState(
        componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFailureFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper context so inflated views resolve the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    // Built once; later calls keep the first wrapper and the hasHiltContext value read with it.
    if (componentContextWrapper == null) {
      Context context = super.getContext();
      componentContextWrapper =
          FragmentComponentManager.createContextWrapper(context, this);
      hasHiltContext =
          FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void injectFailureFragment() {
    // The flag is set before inject, so a second onAttach call skips injection.
    if (!injected) {
      injected = true;
      ((PrintFailureFragmentInjector) generatedComponent()).inject((PrintFailureFragment) this);
    }
  }
}
