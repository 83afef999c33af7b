/*
 * Dagger members-injection helpers for AccessTokenRepository: each static method assigns one
 * dependency, the authentication manager or the backend ServiceApi, directly to a field, so that
 * field stays unset until the matching method runs.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.manager.AuthenticationManager;

import dagger.MembersInjector;
import service.ServiceApi;

public abstract class AccessTokenRepositoryInjector implements MembersInjector<AccessTokenRepository> {
    public static void injectAuthenticationManager(AccessTokenRepository instance, AuthenticationManager authenticationManager) {
        instance.mAuthenticationManager = authenticationManager;
    }

    public static void injectBackendService(AccessTokenRepository instance, ServiceApi backendService) {
        instance.mBackendService = backendService;
    }
}
