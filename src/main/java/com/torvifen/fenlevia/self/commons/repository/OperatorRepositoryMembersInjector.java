/*
 * Static helpers that assign an OperatorRepository's Application and OperatorManager fields
 * directly; each touches one field only, so calling them in either order gives the same result.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.manager.OperatorManager;

public abstract class OperatorRepositoryMembersInjector implements dagger.MembersInjector<OperatorRepository> {
  public static void injectMApplication(OperatorRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMOperatorManager(OperatorRepository instance,
      OperatorManager mOperatorManager) {
    instance.mOperatorManager = mOperatorManager;
  }
}
