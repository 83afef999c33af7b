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
 * Abstract hilt base class for {@link EditOrderItemMenuEntryDialog}.
 */
public abstract class EditOrderItemMenuEntryDialogHiltBase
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
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads from each creating a manager.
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
    // Built only once, the first time. A later attach keeps the first wrapper, which is why the
    // activity onAttach checks that the activity has not changed.
    if (contextWrapper == null) {
      final Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is read only when the wrapper is first built, so getContext sees the default
      // false until then.
      disableGetContextFix = FragmentContextFix.isContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("SpellCheckingInspection")
  @Override
  public final Context getContext() {
    // When detached and the fix is not disabled, this returns null like a plain fragment instead
    // of returning a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this dialog can receive hilt
    // injections.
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

    // The flag makes injection happen only once, even though both onAttach overloads can run for
    // one attach.
    if (!injected) {
      injected = true;
      ((EditOrderItemMenuEntryDialogInjector) generatedComponent()).injectEditOrderItemMenuEntryDialog((EditOrderItemMenuEntryDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater delegate = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets a fresh wrapper around the inflater, so views inflated here resolve
    // their dependencies through this fragment.
    return delegate.cloneInContext(FragmentComponentManager.createContextWrapper(delegate, this));
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @Override
  @SuppressLint("GoodTime")
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // Fails if a retained instance is attached to a different activity than the one its wrapper
    // was built for.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager
                    .findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context!"
                    + " Hilt Fragments should not be retained.");
    initContextWrapper();

    if (!injected) {
      injected = true;
      ((EditOrderItemMenuEntryDialogInjector) generatedComponent()).injectEditOrderItemMenuEntryDialog((EditOrderItemMenuEntryDialog) this);
    }
  }

}
