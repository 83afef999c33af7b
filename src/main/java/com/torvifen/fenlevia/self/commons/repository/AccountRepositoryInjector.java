package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import inject.MembersInjector;

/**
 * Field setter used by the injection framework.
 */
public final class AccountRepositoryInjector implements MembersInjector<AccountRepository> {
    public static void injectApplication(AccountRepository instance, Application application) {
        instance.mApplication = (Application) application;
    }
}
