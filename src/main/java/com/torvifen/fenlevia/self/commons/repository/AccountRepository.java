/*
 * Looks up the account named by the stored user id and returns it in a new BehaviorSubject on each
 * call, holding Optional.absent() when no account is found.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import javax.inject.Inject;

import app.helpers.AccountUtils;

import com.google.common.base.Optional;

import io.reactivex.subjects.BehaviorSubject;

public class AccountRepository {
    @Inject
    Application mApplication;

    @Inject
    public AccountRepository() {

    }

    public final BehaviorSubject getAccount() {

        String aReturn = AccountUtils.getStoredUserId(mApplication);

        return BehaviorSubject.createDefault(Optional.fromNullable(AccountUtils.findAccountByName(mApplication, aReturn)));
    }
}
