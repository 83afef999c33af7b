package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import javax.inject.Inject;

import app.helpers.AccountUtils;

public class AccountRepository {
    @Inject
    Application mApplication;

    @Inject
    public AccountRepository() {

    }

    /**
     * Each call builds a new value from the stored user id and does not cache it.
     */
    public final el.a_2 getAccount() {

        String aReturn = AccountUtils.getStoredUserId(mApplication);

        return el.a_2.v(u5.e_2.a(AccountUtils.findAccountByName(mApplication, aReturn)));
    }
}
