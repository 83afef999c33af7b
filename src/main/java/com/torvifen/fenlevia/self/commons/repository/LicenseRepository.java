/*
 * Holds the injected backend service that RepositoryCallable kind 1 calls for the licenses of a
 * sales point, and the error kinds that call maps its failures to.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.manager.ActivationManager;

import javax.inject.Inject;

import service.ServiceApi;

/**
 * Backend access for licenses: the licenses of a sales point (RepositoryCallable kind 1) and the
 * refresh of the activated one (RepositoryFetchTask kind 0).
 */
public class LicenseRepository {

    @Inject
    ActivationManager mActivationManager;

    @Inject
    ServiceApi mBackendService;

    @Inject
    public LicenseRepository() {

    }

    public enum Error {
        CONNECTION_TIMEOUT,
        UNAUTHORIZED,
        INTERNAL_SERVER_ERROR,
        SERVICE_UNAVAILABLE_ERROR
    }
}
