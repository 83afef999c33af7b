/*
 * Dagger members-injection helper that assigns the backend ServiceApi to a SalesPointRepository
 * field once the repository exists.
 */
package com.torvifen.fenlevia.self.commons.repository;

import dagger.MembersInjector;
import service.ServiceApi;

public abstract class SalesPointRepositoryInjector implements MembersInjector<SalesPointRepository> {
    public static void injectBackendService(SalesPointRepository instance, ServiceApi backendService) {
        instance.mBackendService = backendService;
    }
}
