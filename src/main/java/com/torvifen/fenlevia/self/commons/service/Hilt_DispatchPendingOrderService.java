/*
 * JobService base that lazily creates one component manager and injects the
 * DispatchPendingOrderService subclass during its first onCreate, so its fields are set by the
 * time super.onCreate returns to the subclass.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DispatchPendingOrderService extends JobService implements GeneratedComponentManagerHolder {

  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile read skips locking once the manager exists; the second null check inside the
    // lock stops two threads from each creating one.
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
    if (!injected) {
      injected = true;
      ((DispatchPendingOrderServiceComponent) generatedComponent()).injectDispatchPendingOrderService((DispatchPendingOrderService) this);
    }
    super.onCreate();
  }
}
