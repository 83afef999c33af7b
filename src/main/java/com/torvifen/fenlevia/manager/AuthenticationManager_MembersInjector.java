package com.torvifen.fenlevia.manager;

import android.app.Application;

import inject.FieldInjector;

/**
 * Sets the application field on an existing AuthenticationManager.
 */
public final class AuthenticationManager_MembersInjector implements FieldInjector<AuthenticationManager> {
  public static void injectApplication(AuthenticationManager instance, Application value) {
    instance.mApplication = value;
  }
}
