/*
 * Dagger member-injection helper for HardwareViewModel: each static method stores one repository
 * directly in the matching field of the given instance. The two methods share no state and may run
 * in either order.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.totem.repository.HardwareRepository;

import dagger.MembersInjector;

public abstract class HardwareViewModelInjector implements MembersInjector<HardwareViewModel> {
  public static void injectHardwareRepository(HardwareViewModel instance,
      HardwareRepository hardwareRepository) {
    instance.mHardwareRepository = hardwareRepository;
  }

  public static void injectAlroVioRepository(HardwareViewModel instance,
      AlroVioRepository alroVioRepository) {
    instance.mAlroVioRepository = alroVioRepository;
  }
}
