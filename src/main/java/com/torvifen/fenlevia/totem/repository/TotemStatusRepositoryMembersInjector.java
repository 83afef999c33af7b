/*
 * Dagger members-injection helper for TotemStatusRepository. Each static method writes either the
 * Application or the status manager directly into its field. The two calls may be made in either
 * order.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.totem.manager.TotemStatusManager;
import dagger.MembersInjector;

public abstract class TotemStatusRepositoryMembersInjector implements MembersInjector<TotemStatusRepository> {
  public static void injectMApplication(TotemStatusRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMTotemStatusManager(TotemStatusRepository instance,
      TotemStatusManager mTotemStatusManager) {
    instance.mTotemStatusManager = mTotemStatusManager;
  }
}
