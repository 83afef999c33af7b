/*
 * Gives FailureFragment Hilt dependency injection. On attach it wraps the host context, lazily
 * builds one FragmentComponentManager, and asks the generated component, cast to
 * FailureFragmentInjector, to inject the fragment at most once. After that, getContext and the
 * layout inflater hand out the wrapped context, and the default ViewModel factory is routed
 * through Hilt. Both onAttach overloads run the same wrap-then-inject sequence, and the injected
 * flag turns the second run into a no-op.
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

public abstract class FailureFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and kept afterwards. onAttach(Activity) compares its
   * activity with a new host to reject attaching to a different one.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentContextFix.isContextFixDisabled for the base context, captured
   * when the wrapper is built. getContext consults it only when the base context is null.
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

  public void injectFailureFragment() {
    if (!injected) {
      // Set before injecting. AndroidX's onAttach(Context) calls onAttach(Activity), so both
      // overloads reach this point and only the first one injects.
      injected = true;
      ((FailureFragmentInjector) generatedComponent()).injectFailureFragment((FailureFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is no context to wrap unless the context fix is disabled.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the standard factory so that view models Hilt knows about are built from the
    // fragment's component, while other view models fall back to the superclass factory.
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
    injectFailureFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a Hilt wrapper so that views inflated for this fragment resolve
    // dependencies from the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach the wrapper is still null, because this runs inside
    // super.onAttach(Context) before ensureContextWrapper. A later attach to a different activity
    // throws IllegalStateException here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFailureFragment();
  }
}
