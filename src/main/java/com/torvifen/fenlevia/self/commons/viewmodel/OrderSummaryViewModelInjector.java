/*
 * Dagger member-injection helpers for OrderSummaryViewModel. Two independent static setters fill
 * its layout and activation repository fields after construction.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;

import dagger.MembersInjector;

public abstract class OrderSummaryViewModelInjector implements MembersInjector<OrderSummaryViewModel> {
  /**
   * The parameter and field are named settings repository, but they hold a LayoutRepository.
   */
  public static void injectSettingsRepository(OrderSummaryViewModel instance,
      LayoutRepository settingsRepository) {
    instance.mSettingsRepository = settingsRepository;
  }

  public static void injectActivationRepository(OrderSummaryViewModel instance,
      ActivationRepository activationRepository) {
    instance.mActivationRepository = activationRepository;
  }
}
