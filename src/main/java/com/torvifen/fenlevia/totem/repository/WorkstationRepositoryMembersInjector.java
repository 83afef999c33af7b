package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

/**
 * Sets the Application field of a WorkstationRepository.
 */
public final class WorkstationRepositoryMembersInjector implements di.a_2<WorkstationRepository> {
  public static void injectMApplication(WorkstationRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
