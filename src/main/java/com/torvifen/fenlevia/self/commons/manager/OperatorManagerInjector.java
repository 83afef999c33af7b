/*
 * Supplies an OperatorManager with its Application by writing the package-private field directly.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public abstract class OperatorManagerInjector implements dagger.MembersInjector<OperatorManager> {
  public static void injectApplication(OperatorManager instance, Application application) {
    instance.mApplication = application;
  }
}
