/*
 * Dagger members-injection helper that assigns the Application straight to a HardwareRepository
 * field, without any null check.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import dagger.MembersInjector;

public abstract class HardwareRepositoryMembersInjector implements MembersInjector<HardwareRepository> {
  public static void injectMApplication(HardwareRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
