package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public final class PaymentConfigurationManagerInjector
        implements di.a_2<PaymentConfigurationManager> {
  public static void injectApplication(PaymentConfigurationManager instance,
      Application application) {
    // Sets the package-private field, and must run before the manager is used.
    instance.mApplication = application;
  }
}
