/*
 * Dagger field-injection helpers for PlaceholderViewModel. Each of the two static setters assigns
 * one repository straight to the view model's field, with no checks, so a null is stored as given
 * and a repeated call replaces the earlier value.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository;
import dagger.MembersInjector;

public abstract class PlaceholderViewModel_MembersInjector
    implements MembersInjector<PlaceholderViewModel> {
  public static void setPlaceholderConfigurationRepository(
      PlaceholderViewModel placeholderViewModel,
      PlaceholderConfigurationRepository placeholderConfigurationRepository) {
    placeholderViewModel.mPlaceholderConfigurationRepository = placeholderConfigurationRepository;
  }

  public static void setCurrentOrderRepository(PlaceholderViewModel placeholderViewModel,
      OrderRepository currentOrderRepository) {
    placeholderViewModel.mCurrentOrderRepository = currentOrderRepository;
  }
}
