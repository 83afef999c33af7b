/*
 * Supplies a LayoutManager with its Application by writing the package-private field directly.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public abstract class LayoutManagerInjector implements dagger.MembersInjector<LayoutManager> {
  public static void injectApplication(LayoutManager instance, Application application) {
    instance.mApplication = application;
  }
}
