package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

/**
 * Sets the Application field of a SalesModeRepository.
 */
public final class SalesModeRepositoryMembersInjector implements di.a_2<SalesModeRepository> {
  public static void injectMApplication(SalesModeRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
