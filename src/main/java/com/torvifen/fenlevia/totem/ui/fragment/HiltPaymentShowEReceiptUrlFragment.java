/*
 * Hilt base for the e-receipt URL payment fragment: attaching wraps the host context and then
 * injects the concrete PaymentShowEReceiptUrlFragment through the component cast to
 * PaymentShowEReceiptUrlInjector, at most once per instance. The wrapper is what getContext and
 * the cloned layout inflater return, view models use Hilt's factory, and one lazily created
 * component manager backs generatedComponent and the injection.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPaymentShowEReceiptUrlFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;
  /**
   * Copied from the Hilt flag when the wrapper is built; while it is false, getContext gives null
   * whenever the base fragment has no context, such as before the first attach.
   */
  public boolean contextWrapperReady;
  /**
   * One attach can run both onAttach overloads; this flag keeps injection to one call.
   */
  public boolean injected = false;

  /** Creates the wrapped context the first time it is needed. */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking once the manager exists; the second, under the lock, stops
    // two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Set before injecting, so an injection that throws is not attempted again on a later
      // attach.
      injected = true;
      ((PaymentShowEReceiptUrlInjector) generatedComponent()).inject((PaymentShowEReceiptUrlFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is created once and stays tied to its first activity, so attaching to another
    // activity is rejected.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PaymentShowEReceiptUrlInjector) generatedComponent()).inject((PaymentShowEReceiptUrlFragment) this);
    }
  }
}
