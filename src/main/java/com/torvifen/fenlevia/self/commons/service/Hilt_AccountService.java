package com.torvifen.fenlevia.self.commons.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Lazily creates one component manager using double-checked locking, relying on the volatile
 * field. Injection then runs once, before super.onCreate.
 */
public abstract class Hilt_AccountService extends Service implements li.c_2 {

  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ServiceComponentManager J() {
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
  public final Object n() {
    return J().generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((AccountServiceComponent) n()).injectAccountService((AccountService) this);
    }
    super.onCreate();
  }
}
