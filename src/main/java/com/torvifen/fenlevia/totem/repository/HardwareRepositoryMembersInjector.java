package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

/**
 * Sets the Application field of a HardwareRepository.
 */
public final class HardwareRepositoryMembersInjector implements di.a_2<HardwareRepository> {
  public static void injectMApplication(HardwareRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
