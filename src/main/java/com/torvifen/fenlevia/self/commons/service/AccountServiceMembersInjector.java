/*
 * Static helpers that set AccountService's authentication manager and backend service fields by
 * direct assignment; both must run before AccountService.onCreate builds its authenticator, which
 * copies these references.
 */
package com.torvifen.fenlevia.self.commons.service;

import com.torvifen.fenlevia.manager.AuthenticationManager;

import service.ServiceApi;

public abstract class AccountServiceMembersInjector implements dagger.MembersInjector<AccountService> {
  public static void injectMAuthenticationManager(AccountService instance,
      AuthenticationManager mAuthenticationManager) {
    instance.mAuthenticationManager = mAuthenticationManager;
  }

  public static void injectMBackendService(AccountService instance, ServiceApi mBackendService) {
    instance.mBackendService = mBackendService;
  }
}
