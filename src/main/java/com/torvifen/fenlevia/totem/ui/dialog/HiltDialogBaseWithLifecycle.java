/*
 * Adds Hilt component handling to a themed dialog fragment. A FragmentComponentManager is built
 * lazily, a context wrapper is returned by getContext and used for the layout inflater, and view
 * model factories go through Hilt's fragment factory. Both onAttach overloads set up the wrapper
 * first, then cast the generated component to DialogRefreshListener and call onRefresh once per
 * instance. Until attach, getContext returns null.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.ui.dialog.ThemedDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.fragment.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

public abstract class HiltDialogBaseWithLifecycle extends ThemedDialog implements GeneratedComponentManagerHolder {
  /**
   * Shared by both onAttach overloads, so onRefresh runs at most once per instance no matter which
   * overload runs or how often.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the second
    // check inside the lock keeps two racing threads from each creating a manager.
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
      // Built only on the first call and kept afterwards, so the wrapper stays tied to the context
      // seen at the first attach.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, the base context is null and hasHiltContext still has its default false, so
    // null is returned instead of wrapping a null context.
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

  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager cachedComponentManager;
  public final Object componentLock = new Object();
  public boolean hasHiltContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component does not implement
      // DialogRefreshListener.
      DialogRefreshListener fragmentComponentManager = (DialogRefreshListener) generatedComponent();
      PrinterEReceiptDialog from = (PrinterEReceiptDialog) this;
      fragmentComponentManager.onRefresh();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone whose context wraps this fragment, so inflated views see the
    // Hilt wrapper rather than the plain activity context.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On a first attach the wrapper is still null and the check passes. If a wrapper already
    // exists for a different activity, it throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      DialogRefreshListener fragmentComponentManager = (DialogRefreshListener) generatedComponent();
      PrinterEReceiptDialog from = (PrinterEReceiptDialog) this;
      fragmentComponentManager.onRefresh();
    }
  }

}
