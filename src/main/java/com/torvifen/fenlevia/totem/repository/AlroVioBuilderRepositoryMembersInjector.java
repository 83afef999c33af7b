/*
 * Dagger members-injection helper whose static method writes the manager straight into an
 * AlroVioBuilderRepository field, so that field must be visible to this package.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import dagger.MembersInjector;

/**
 * Sets the Cashinfinity manager on a AlroVioBuilderRepository.
 */
public abstract class AlroVioBuilderRepositoryMembersInjector implements MembersInjector<AlroVioBuilderRepository> {
  public static void injectMCashinfinityManager(AlroVioBuilderRepository instance,
      CashinfinityManager mCashinfinityManager) {
    instance.mCashinfinityManager = mCashinfinityManager;
  }
}
