/*
 * Keeps the signed-in user's password in an Android AccountManager account and reads it back,
 * either as credentials or as an auth token. Every method first resolves the account through
 * authentication(), so all of them act on the user id that AccountUtils reports as stored. init
 * must run before getInstance; saveCredentials and refreshAccessToken synchronize on the instance,
 * while the getters do not.
 */
package com.torvifen.fenlevia.manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;

import com.torvifen.fenlevia.bl.service.entity.Credentials;
import com.torvifen.fenlevia.bl.service.entity.impl.CredentialsImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.helpers.AccountUtils;
import app.resources.StringResources;

/**
 * Keeps the web service credentials in the AccountManager account of the stored user; the access
 * token is the account's auth token, which AccountService obtains from the credentials.
 */
@Singleton
public class AuthenticationManager {

    public static AuthenticationManager instance;

    @Inject
    Application mApplication;

    @Inject
    public AuthenticationManager() {
    }

    public static AuthenticationManager getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    /**
     * A second call keeps the first instance and ignores its context. Only the application context
     * is kept, never the passed one.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            AuthenticationManager manager = new AuthenticationManager();
            manager.mApplication = (Application) context.getApplicationContext();
            instance = manager;
        }
    }

    public final String getAccountType() {
        return mApplication.getString(StringResources.authentication_account_type);
    }

    /**
     * The account of the stored user id, or null before the first login.
     */
    public final Account authentication() {
        return AccountUtils.findAccountByName(mApplication, AccountUtils.getStoredUserId(mApplication));
    }

    /**
     * Stores the user id and its password, creating the account at the first login.
     */
    public final synchronized void saveCredentials(Credentials credentials) {
        // The preference is written first; apply() updates the in-memory value at once and writes
        // the file in the background.
        mApplication.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
                .putString("user_id", credentials.getAccount()).apply();
        AccountManager accountManager = AccountManager.get(mApplication);
        Account account = authentication();
        // With no account yet, one is added that has the user id as its name and no extra user
        // data. Otherwise only the password is replaced and the account name stays the same.
        if (account == null) {
            accountManager.addAccountExplicitly(new Account(credentials.getAccount(), getAccountType()), credentials.getPassword(), null);
        } else {
            accountManager.setPassword(account, credentials.getPassword());
        }
    }

    public final CredentialsImpl getCredentials() {
        Account account = authentication();
        if (account == null) {
            return null;
        }
        String password = AccountManager.get(mApplication).getPassword(account);
        // A null password, for example after the password was cleared, counts as having no
        // credentials.
        return password != null ? new CredentialsImpl(account.name, password) : null;
    }

    /**
     * The cached token, or a new one obtained through AccountService; null when there is no
     * account or the credentials are refused.
     */
    public final String getAccessToken() {
        Account account = authentication();
        if (account == null) {
            return null;
        }
        try {
            // Blocks until a token is cached or fetched, so it must not run on the main thread;
            // passing false means a refusal raises no notification. Any exception, such as
            // cancellation or an I/O error, yields null.
            return AccountManager.get(mApplication).blockingGetAuthToken(account, getAccountType(), false);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drops the cached token, so the next getAccessToken authenticates again.
     */
    public final synchronized void refreshAccessToken() {
        Account account = authentication();
        if (account != null) {
            AccountManager accountManager = AccountManager.get(mApplication);
            // peekAuthToken only reads the cache and never authenticates; if nothing is cached
            // there is nothing to invalidate.
            String token = accountManager.peekAuthToken(account, getAccountType());
            if (token != null) {
                accountManager.invalidateAuthToken(account.type, token);
            }
        }
    }
}
