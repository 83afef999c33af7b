/*
 * Dagger members-injection helper for ReconciliationRepository. Each static method writes either
 * the Application or the operator manager directly into its field. The two calls may be made in
 * either order.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.manager.OperatorManager;
import dagger.MembersInjector;

public abstract class ReconciliationRepositoryMembersInjector implements MembersInjector<ReconciliationRepository> {
  public static void injectMApplication(ReconciliationRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMOperatorManager(ReconciliationRepository instance,
      OperatorManager mOperatorManager) {
    instance.mOperatorManager = mOperatorManager;
  }
}
