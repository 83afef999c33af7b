/*
 * Dagger field-injection helper whose one static setter writes the fidelity configuration
 * repository straight into the view model's field; a null argument is stored as given.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import dagger.MembersInjector;

public abstract class SettingsFidelityViewModel_MembersInjector
    implements MembersInjector<SettingsFidelityViewModel> {
  public static void setFidelityConfigurationRepository(
      SettingsFidelityViewModel settingsFidelityViewModel,
      FidelityConfigurationRepository fidelityConfigurationRepository) {
    settingsFidelityViewModel.fidelityConfigurationRepository = fidelityConfigurationRepository;
  }
}
