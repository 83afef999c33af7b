/*
 * Holds member-injection helpers for OkHttpFenleviaAppBackend. Each static method assigns one
 * injected dependency straight to the matching field of the given instance. The class is abstract
 * and all its members are static, so it is used without being instantiated. The fidelity requests
 * later read mApplication from these fields to translate errors.
 */
package com.torvifen.fenlevia.webservice.okhttp;

import android.app.Application;

import com.torvifen.fenlevia.manager.AuthenticationManager;

import javax.inject.Named;

import dagger.MembersInjector;
import okhttp3.OkHttpClient;

public abstract class OkHttpFenleviaAppBackend_MembersInjector implements MembersInjector<OkHttpFenleviaAppBackend> {
  public static void injectMApplication(OkHttpFenleviaAppBackend instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMOkHttpClient(OkHttpFenleviaAppBackend instance, OkHttpClient mOkHttpClient) {
    instance.mOkHttpClient = mOkHttpClient;
  }

  public static void injectMAuthenticationManager(OkHttpFenleviaAppBackend instance,
      AuthenticationManager mAuthenticationManager) {
    instance.mAuthenticationManager = mAuthenticationManager;
  }

  /**
   * The domain is the qualified string injected as fenleviaServiceDomain; both fidelity requests
   * build their URLs from it.
   */
  @Named("fenleviaServiceDomain")
  public static void injectMDomain(OkHttpFenleviaAppBackend instance, String mDomain) {
    instance.mDomain = mDomain;
  }
}
