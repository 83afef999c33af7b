/*
 * Static setters in the shape of a Dagger MembersInjector that fill ActivationRepository's
 * activation manager, application and backend service. ActivateLicenseTask reads all three of
 * these fields, so they must be set before it runs.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import com.torvifen.fenlevia.manager.ActivationManager;
import service.ServiceApi;
import dagger.MembersInjector;

public abstract class ActivationRepositoryInjector implements MembersInjector<ActivationRepository> {
    public static void injectActivationManager(ActivationRepository activationRepository, ActivationManager activationManager) {
        activationRepository.mActivationManager = activationManager;
    }

    public static void injectApplication(ActivationRepository activationRepository, Application application) {
        activationRepository.mApplication = application;
    }

    public static void injectBackendService(ActivationRepository activationRepository, ServiceApi serviceApi) {
        activationRepository.mBackendService = serviceApi;
    }
}
