/*
 * Base Service that lazily creates one component manager and uses it to inject the AccountService
 * subclass on its first onCreate, before the platform's own onCreate runs.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AccountService extends Service implements GeneratedComponentManagerHolder {

  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on the volatile field creates the manager once, even under concurrent
    // first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The injected flag keeps a repeated onCreate from injecting twice.
    if (!injected) {
      injected = true;
      ((AccountServiceComponent) generatedComponent()).injectAccountService((AccountService) this);
    }
    super.onCreate();
  }
}
