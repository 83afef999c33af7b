/*
 * Dagger members-injection helper that assigns the Application to an AccountRepository field after
 * the repository has been constructed.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import dagger.MembersInjector;

public abstract class AccountRepositoryInjector implements MembersInjector<AccountRepository> {
    public static void injectApplication(AccountRepository instance, Application application) {
        instance.mApplication = application;
    }
}
