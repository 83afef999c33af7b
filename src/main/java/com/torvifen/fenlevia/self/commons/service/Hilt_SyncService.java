/*
 * JobService base for SyncService: it creates its component manager on first use and injects
 * SyncService's fields during the first onCreate, ahead of super.onCreate.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SyncService extends JobService implements GeneratedComponentManagerHolder {

  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ServiceComponentManager componentManager() {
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
    // Injection happens before super.onCreate, so SyncService.onCreate, which calls this first,
    // can rely on its injected fields; the flag prevents a second injection.
    if (!injected) {
      injected = true;
      ((SyncServiceComponent) generatedComponent()).injectSyncService((SyncService) this);
    }
    super.onCreate();
  }
}
