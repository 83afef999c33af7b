package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import di.a_2;

public final class UserRepositoryInjector implements a_2<UserRepository> {
    /**
     * Field injection. It must run before the repository reads mApplication.
     */
    public static void injectApplication(UserRepository userRepository, Application application) {
        userRepository.mApplication = application;
    }
}
