/*
 * Dagger member-injection helpers for SplashViewModel. Three independent static setters assign the
 * activation, account and sync repositories to its fields after construction, in any order.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.AccountRepository;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository;

import dagger.MembersInjector;

public abstract class SplashViewModelInjector implements MembersInjector<SplashViewModel> {
  public static void injectActivationRepository(SplashViewModel instance,
      ActivationRepository activationRepository) {
    instance.mActivationRepository = activationRepository;
  }

  public static void injectAccountRepository(SplashViewModel instance,
      AccountRepository accountRepository) {
    instance.mAccountRepository = accountRepository;
  }

  /**
   * Unlike the other two repositories, the sync repository comes from the separate sync package.
   */
  public static void injectSyncRepository(SplashViewModel instance, SyncRepository syncRepository) {
    instance.mSyncRepository = syncRepository;
  }
}
