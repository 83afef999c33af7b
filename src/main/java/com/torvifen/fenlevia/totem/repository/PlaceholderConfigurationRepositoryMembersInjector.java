/*
 * Dagger members-injection helper for PlaceholderConfigurationRepository. Each static method
 * assigns one dependency, the Application or the configuration manager, directly to its field. No
 * null check is made, and a repeated call overwrites the earlier value.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;
import dagger.MembersInjector;

public abstract class PlaceholderConfigurationRepositoryMembersInjector implements MembersInjector<PlaceholderConfigurationRepository> {
  public static void injectMApplication(PlaceholderConfigurationRepository instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMPlaceholderConfigurationManager(
      PlaceholderConfigurationRepository instance,
      PlaceholderConfigurationManager mPlaceholderConfigurationManager) {
    instance.mPlaceholderConfigurationManager = mPlaceholderConfigurationManager;
  }
}
