/*
 * Dagger field-injection helpers for SettingsAlroVioViewModel. Each of the two static setters
 * writes one repository straight into the view model's field, with no checks, so null is stored as
 * given and a second call overwrites the first.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.totem.repository.AlroVioBuilderRepository;
import dagger.MembersInjector;

public abstract class SettingsAlroVioViewModel_MembersInjector
    implements MembersInjector<SettingsAlroVioViewModel> {
  public static void setAlroVioBuilderRepository(
      SettingsAlroVioViewModel settingsAlroVioViewModel,
      AlroVioBuilderRepository alroVioBuilderRepository) {
    settingsAlroVioViewModel.mAlroVioBuilderRepository = alroVioBuilderRepository;
  }

  public static void setAlroVioRepository(
      SettingsAlroVioViewModel settingsAlroVioViewModel,
      AlroVioRepository alroVioRepository) {
    settingsAlroVioViewModel.mAlroVioRepository = alroVioRepository;
  }
}
