/*
 * Gives a PaymentConfigurationManager its Application by writing the package-private field
 * directly, so it must stay in this package.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public abstract class PaymentConfigurationManagerInjector
        implements dagger.MembersInjector<PaymentConfigurationManager> {
  public static void injectApplication(PaymentConfigurationManager instance,
      Application application) {
    instance.mApplication = application;
  }
}
