/*
 * Gives a Fragment subclass injection by pairing a lazily built FragmentComponentManager with a
 * wrapped Context. On first attach, ensureContextWrapper wraps the host context.
 * generatedComponent() then supplies the component, which is cast to PrinterPaymentMapConsumer to
 * inject this object as a SettingsPrinterPaymentMapFragment. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and inflated views reach the component.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPaymentMapFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextReady;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: volatile makes the unlocked read see a fully built manager, and the
    // locked second check stops two threads each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built only once; contextReady records whether the get-context fix is disabled for this
      // host.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the fix was not disabled; with it
    // disabled, the old wrapper is still returned after detach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The framework's onAttach(Context) can call onAttach(Activity), so this flag limits injection
    // to the first pass. The cast requires this object to be a SettingsPrinterPaymentMapFragment.
    if (!injected) {
      injected = true;
      ((PrinterPaymentMapConsumer) generatedComponent()).accept((SettingsPrinterPaymentMapFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a wrapped clone makes views of this fragment see a context carrying the
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the activity the existing wrapper belongs to; any other fails
    // with the message below.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PrinterPaymentMapConsumer) generatedComponent()).accept((SettingsPrinterPaymentMapFragment) this);
    }
  }
}
