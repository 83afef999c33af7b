/*
 * Writes the package-visible mApplication field directly, so the injector must stay in
 * AuthenticationManager's package; any value that init set earlier is replaced.
 */
package com.torvifen.fenlevia.manager;

import android.app.Application;

import dagger.MembersInjector;

/**
 * Sets the application field on an existing AuthenticationManager.
 */
public abstract class AuthenticationManager_MembersInjector implements MembersInjector<AuthenticationManager> {
  public static void injectApplication(AuthenticationManager instance, Application value) {
    instance.mApplication = value;
  }
}
