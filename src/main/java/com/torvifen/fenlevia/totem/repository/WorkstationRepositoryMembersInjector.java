/*
 * Dagger members-injection helper that assigns the Application straight to a WorkstationRepository
 * field, without any null check or copying.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import dagger.MembersInjector;

public abstract class WorkstationRepositoryMembersInjector implements MembersInjector<WorkstationRepository> {
  public static void injectMApplication(WorkstationRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
