/*
 * Sets up Hilt injection for the add-device-payment dialog, a ThemedDialog. On first attach it
 * wraps the fragment's context and builds the component manager lazily. It then calls
 * onDialogAttached on the component, cast to AddDevicePaymentDialogListener, passing this object
 * cast to AddDevicePaymentDialog, so any other concrete type fails with ClassCastException. From
 * then on, getContext and the layout inflater hand out the wrapper.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

public abstract class AddDevicePaymentDialogBase extends com.torvifen.fenlevia.self.commons.ui.dialog.ThemedDialog implements GeneratedComponentManagerHolder {
  public AddDevicePaymentDialogBase() {
    super();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets this unlocked check see a finished manager, and the second check
    // under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Wraps the fragment's context once, so that the injector sees this fragment as its parent.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextChecked = FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the wrapped context, or null while there is no context and the flag is not set.
   */
  @Override
  public final Context getContext() {
    // Before the first attach, super.getContext() is null and contextChecked is still false, so
    // callers get null rather than a wrapper around null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads can run for one attach, so this flag is set before the call and
    // keeps onDialogAttached to a single call.
    if (!injected) {
      injected = true;
      ((AddDevicePaymentDialogListener) generatedComponent()).onDialogAttached(((AddDevicePaymentDialog) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, the activity found from it must be the very activity now
    // attaching; a different one makes checkState throw.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AddDevicePaymentDialogListener) generatedComponent()).onDialogAttached(((AddDevicePaymentDialog) this));
    }
  }

  /**
   * Returns the generated component used to inject this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean contextChecked;

  public boolean injected = false;
}
