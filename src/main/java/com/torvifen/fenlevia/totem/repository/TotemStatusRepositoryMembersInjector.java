package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.totem.manager.TotemStatusManager;

/**
 * Sets the Application and the totem status manager on a TotemStatusRepository.
 */
public final class TotemStatusRepositoryMembersInjector implements di.a_2<TotemStatusRepository> {
  public static void injectMApplication(TotemStatusRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMTotemStatusManager(TotemStatusRepository instance,
      TotemStatusManager mTotemStatusManager) {
    instance.mTotemStatusManager = mTotemStatusManager;
  }
}
