/*
 * Supplies a failure fragment with a component-aware context and a one-time member injection. The
 * first onAttach creates the wrapper in ensureComponentContext and then calls
 * injectFailureFragment, which casts the generated component to TicketFailureFragmentComponent and
 * injects this fragment. getContext and onGetLayoutInflater both expose that wrapper, so code and
 * inflated views reach the component.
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

public abstract class TicketFailureFragmentBase extends FailureFragment {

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
    // After attach the wrapper stands in for the host context.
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
    // The existing wrapper, if any, must belong to the same activity, so the fragment cannot be
    // attached to a second host.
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
    // Views inflated through the cloned inflater get the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    // Runs its body only once; the first wrapper and hasHiltContext value are kept.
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
    if (!injected) {
      // The flag is set first so repeated onAttach calls inject only once.
      injected = true;
      ((TicketFailureFragmentComponent) generatedComponent()).inject((TicketFailureFragment) this);
    }
  }
}
