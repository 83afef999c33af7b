/*
 * Dagger member-injection helper that writes the given PlaceholderConfigurationRepository into a
 * SettingsPlaceholderViewModel's field, storing a null argument without any check.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository;

import dagger.MembersInjector;

public abstract class SettingsPlaceholderViewModelInjector implements MembersInjector<SettingsPlaceholderViewModel> {
  public static void injectPlaceholderConfigurationRepository(SettingsPlaceholderViewModel instance,
      PlaceholderConfigurationRepository placeholderConfigurationRepository) {
    instance.mPlaceholderConfigurationRepository = placeholderConfigurationRepository;
  }
}
