/*
 * Dagger member-injection helpers for OrderReviewViewModel. Three independent static setters
 * assign the layout repository, the fidelity-configuration repository and the Application to the
 * view model's fields after it is built.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;

import dagger.MembersInjector;

public abstract class OrderReviewViewModelInjector implements MembersInjector<OrderReviewViewModel> {
  public static void injectLayoutRepository(OrderReviewViewModel instance,
      LayoutRepository layoutRepository) {
    instance.mLayoutRepository = layoutRepository;
  }

  public static void injectFidelityConfigurationRepository(OrderReviewViewModel instance,
      FidelityConfigurationRepository fidelityConfigurationRepository) {
    instance.mFidelityConfigurationRepository = fidelityConfigurationRepository;
  }

  /**
   * The Application is stored as given, which gives the view model an application-wide context
   * rather than one tied to a screen.
   */
  public static void injectApplication(OrderReviewViewModel instance, Application application) {
    instance.mApplication = application;
  }
}
