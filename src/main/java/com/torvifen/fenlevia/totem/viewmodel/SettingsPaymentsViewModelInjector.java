/*
 * Dagger member-injection helper for SettingsPaymentsViewModel: each of its three static methods
 * stores one repository (connection, AlroVio, totem status) directly in the matching field of the
 * given instance. They share no state and don't depend on one another, so they may be called in
 * any order, and a null argument is stored as is.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.ConnectionRepository;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.totem.repository.TotemStatusRepository;

import dagger.MembersInjector;

public abstract class SettingsPaymentsViewModelInjector implements MembersInjector<SettingsPaymentsViewModel> {
  public static void injectConnectionRepository(SettingsPaymentsViewModel instance,
      ConnectionRepository connectionRepository) {
    instance.mConnectionRepository = connectionRepository;
  }

  public static void injectAlroVioRepository(SettingsPaymentsViewModel instance,
      AlroVioRepository alroVioRepository) {
    instance.mAlroVioRepository = alroVioRepository;
  }

  public static void injectTotemStatusRepository(SettingsPaymentsViewModel instance,
      TotemStatusRepository totemStatusRepository) {
    instance.mTotemStatusRepository = totemStatusRepository;
  }
}
