package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.fragment.FragmentContextFix;
import android.content.ContextWrapper;

/**
 * Abstract hilt base class for {@link FidelityIdentificationDialog}.
 */
public abstract class FidelityIdentificationDialogHiltBase
        extends LargeThemedDialog
        implements GeneratedComponentManagerHolder {

  /**
   * The wrapped global hilt's {@link FragmentComponentManager}.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object used to perform misc. synchronization operations.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Local hilt's context.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public ContextWrapper contextWrapper;

  /**
   * Boolean flag that is {@code true} in case hilt's context patching has been disabled by the client.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public boolean disableGetContextFix;

  /**
   * Boolean flag that is {@code true} in case hilt's injection has been already performed by the client.
   */
  public boolean injected = false;

  /**
   * Getter for the wrapped global hilt's {@link FragmentComponentManager}. Ensures the component manager has been
   * properly initialized.
   *
   * @return The already properly initialized wrapped component manager
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Lazily wraps the fragment's base {@link Context} and reads whether the context fix is disabled.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      final Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("SpellCheckingInspection")
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @SuppressWarnings("SpellCheckingInspection")
  @Override
  public void onAttach(final @NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();

    if (!injected) {
      injected = true;
      ((FidelityIdentificationDialogInjector) generatedComponent()).injectFidelityIdentificationDialog((FidelityIdentificationDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @Override
  @SuppressLint("GoodTime")
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager
                    .findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context!"
                    + " Hilt Fragments should not be retained.");
    initContextWrapper();

    if (!injected) {
      injected = true;
      ((FidelityIdentificationDialogInjector) generatedComponent()).injectFidelityIdentificationDialog((FidelityIdentificationDialog) this);
    }
  }

}
