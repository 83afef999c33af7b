/*
 * Dagger member-injection helper that stores a LayoutRepository in SettingsLayoutViewModel's
 * settings-repository field once the view model exists.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;

import dagger.MembersInjector;

public abstract class SettingsLayoutViewModelInjector implements MembersInjector<SettingsLayoutViewModel> {
  public static void injectSettingsRepository(SettingsLayoutViewModel instance,
      LayoutRepository settingsRepository) {
    instance.mSettingsRepository = settingsRepository;
  }
}
