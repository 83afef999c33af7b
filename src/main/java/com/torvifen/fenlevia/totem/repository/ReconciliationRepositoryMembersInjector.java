package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.manager.OperatorManager;

/**
 * Sets the Application and the operator manager on a ReconciliationRepository.
 */
public final class ReconciliationRepositoryMembersInjector implements di.a_2<ReconciliationRepository> {
  public static void injectMApplication(ReconciliationRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMOperatorManager(ReconciliationRepository instance,
      OperatorManager mOperatorManager) {
    instance.mOperatorManager = mOperatorManager;
  }
}
