/*
 * Gives a CategoryConfigurationManager its Application by writing the package-private field
 * directly, so it must stay in this package.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public abstract class CategoryConfigurationManagerInjector
        implements dagger.MembersInjector<CategoryConfigurationManager> {
  public static void injectApplication(CategoryConfigurationManager instance,
      Application application) {
    instance.mApplication = application;
  }
}
