/*
 * Gives a FidelityConfigurationManager its Application by writing the package-private field
 * directly, so it must stay in this package.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public abstract class FidelityConfigurationManagerInjector
        implements dagger.MembersInjector<FidelityConfigurationManager> {
  public static void injectApplication(FidelityConfigurationManager instance,
      Application application) {
    instance.mApplication = application;
  }
}
