/*
 * Supplies a MenuStatusManager with its Application by writing the package-private field directly.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public abstract class MenuStatusManagerInjector implements dagger.MembersInjector<MenuStatusManager> {
  public static void injectApplication(MenuStatusManager instance, Application application) {
    instance.mApplication = application;
  }
}
