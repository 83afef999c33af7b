package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;

/**
 * Sets the Cashinfinity manager on a AlroVioBuilderRepository.
 */
public final class AlroVioBuilderRepositoryMembersInjector implements di.a_2<AlroVioBuilderRepository> {
  public static void injectMCashinfinityManager(AlroVioBuilderRepository instance,
      CashinfinityManager mCashinfinityManager) {
    instance.mCashinfinityManager = mCashinfinityManager;
  }
}
