/*
 * Static setter in the shape of a Dagger MembersInjector that stores the Application in
 * UserRepository's mApplication.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import dagger.MembersInjector;

public abstract class UserRepositoryInjector implements MembersInjector<UserRepository> {
    public static void injectApplication(UserRepository userRepository, Application application) {
        userRepository.mApplication = application;
    }
}
