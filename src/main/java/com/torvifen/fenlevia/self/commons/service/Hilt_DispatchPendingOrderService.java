package com.torvifen.fenlevia.self.commons.service;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Lazily creates one component manager per service, using double-checked locking. The volatile
 * field is what makes it safe for another thread to read the manager without taking the lock.
 */
public abstract class Hilt_DispatchPendingOrderService extends JobService implements li.c_2 {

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
    // The flag keeps injection to a single run even if onCreate is called again. Injection happens
    // before super.onCreate.
    if (!injected) {
      injected = true;
      ((DispatchPendingOrderServiceComponent) n()).injectDispatchPendingOrderService((DispatchPendingOrderService) this);
    }
    super.onCreate();
  }
}
