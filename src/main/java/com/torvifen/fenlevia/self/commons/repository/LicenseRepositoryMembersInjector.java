/*
 * Static helpers that set a LicenseRepository's activation manager and backend service fields,
 * which RepositoryFetchTask reads directly when refreshing the license; each call assigns one
 * field independently.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.manager.ActivationManager;

import service.ServiceApi;

public abstract class LicenseRepositoryMembersInjector implements dagger.MembersInjector<LicenseRepository> {
  public static void injectMActivationManager(LicenseRepository instance,
      ActivationManager mActivationManager) {
    instance.mActivationManager = mActivationManager;
  }

  public static void injectMBackendService(LicenseRepository instance, ServiceApi mBackendService) {
    instance.mBackendService = mBackendService;
  }
}
