/*
 * Holds the injected backend service for sales point calls and the error kinds those calls report;
 * it has no behavior of its own.
 */
package com.torvifen.fenlevia.self.commons.repository;

import javax.inject.Inject;

import service.ServiceApi;

/**
 * Backend access for the sales points of the account (RepositoryFetchTask kind 1).
 */
public class SalesPointRepository {

    @Inject
    ServiceApi mBackendService;

    @Inject
    public SalesPointRepository() {

    }

    public enum Error {
        CONNECTION_TIMEOUT,
        UNAUTHORIZED,
        INTERNAL_SERVER_ERROR,
        SERVICE_UNAVAILABLE_ERROR
    }
}
