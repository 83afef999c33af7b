/*
 * The @Inject constructor leaves both fields null; the injector fills mAuthenticationManager and
 * mBackendService afterwards, so neither is usable inside the constructor.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.manager.AuthenticationManager;

import javax.inject.Inject;

import service.ServiceApi;

/**
 * Backend login (RepositoryCallable kind 0); the accepted credentials are kept by
 * AuthenticationManager.
 */
public class AccessTokenRepository {

    @Inject
    AuthenticationManager mAuthenticationManager;

    @Inject
    ServiceApi mBackendService;

    @Inject
    public AccessTokenRepository() {

    }

    /**
     * Login failure kinds, from timeout to server unavailability.
     */
    public enum Error {
        CONNECTION_TIMEOUT,
        UNAUTHORIZED,
        INTERNAL_SERVER_ERROR,
        SERVICE_UNAVAILABLE_ERROR
    }
}
