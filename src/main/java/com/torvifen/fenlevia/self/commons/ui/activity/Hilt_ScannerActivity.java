/*
 * Hilt support base for ScannerActivity. It creates the ActivityComponentManager lazily, exposes
 * that manager's component, and injects ScannerActivity once through ScannerEntryPoint. It also
 * routes default view-model creation through Hilt's activity factory. The constructor registers a
 * ScannerContextListener to run when a context becomes available.
 */
package com.torvifen.fenlevia.self.commons.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import scanner.ScannerContextListener;
import scanner.ScannerEntryPoint;

public abstract class Hilt_ScannerActivity extends com.torvifen.fenlevia.self.commons.ui.activity.BaseLocaleActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ScannerActivity() {
    addOnContextAvailableListener(new ScannerContextListener(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field ensures that concurrent callers create only one
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag makes repeated calls a no-op, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((ScannerEntryPoint) generatedComponent()).injectScannerActivity(((ScannerActivity) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's activity factory and returns the result as the
    // default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
