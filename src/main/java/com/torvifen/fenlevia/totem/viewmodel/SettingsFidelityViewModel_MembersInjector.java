package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;

/**
 * Field setter for a view model's injected fidelity configuration repository.
 */
public final class SettingsFidelityViewModel_MembersInjector
    implements di.a_2<SettingsFidelityViewModel> {
  public static void setFidelityConfigurationRepository(
      SettingsFidelityViewModel settingsFidelityViewModel,
      FidelityConfigurationRepository fidelityConfigurationRepository) {
    settingsFidelityViewModel.fidelityConfigurationRepository = fidelityConfigurationRepository;
  }
}
