/*
 * Dagger members-injection helper that assigns the Application straight to a SalesModeRepository
 * field, without any null check or copying.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import dagger.MembersInjector;

public abstract class SalesModeRepositoryMembersInjector implements MembersInjector<SalesModeRepository> {
  public static void injectMApplication(SalesModeRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
