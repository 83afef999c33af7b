/*
 * Android account-authenticator service: the system binds to it and talks to the nested
 * AccountAuthenticator through the binder returned by onBind. Adding an account, or failing to get
 * a token, sends the system an intent for AccountLoginActivity instead of a result. A token
 * request with stored credentials re-authenticates against the backend and returns the fresh
 * token. The authenticator is built in onCreate from the two injected fields, so it exists only
 * after injection has run.
 */
package com.torvifen.fenlevia.self.commons.service;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.bl.service.entity.impl.CredentialsImpl;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.self.commons.ui.activity.AccountLoginActivity;

import javax.inject.Inject;

import service.ServiceApi;
import service.ServiceException;

public class AccountService extends Hilt_AccountService {

    /**
     * Answers AccountManager requests. Only addAccount and getAuthToken do real work:
     * confirmCredentials returns null, and the other operations throw
     * UnsupportedOperationException.
     */
    public static final class AccountAuthenticator extends AbstractAccountAuthenticator {

        public final Context context;
        public final AuthenticationManager authenticationManager;
        public final ServiceApi backendService;

        public AccountAuthenticator(Context context, AuthenticationManager authenticationManager, ServiceApi backendService) {
            super(context);
            this.context = context;
            this.authenticationManager = authenticationManager;
            this.backendService = backendService;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            Bundle bundle = new Bundle();

            Intent intent = new Intent(context, AccountLoginActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
            intent.putExtra(AccountLoginActivity.ARG_AUTH_TOKEN_TYPE, authTokenType);
            // Only this intent carries isAddingNewAccount; the one from getAuthToken carries the
            // existing account name instead.
            intent.putExtra("isAddingNewAccount", true);

            // Returning KEY_INTENT rather than a token tells AccountManager to launch the login
            // activity for the user.
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);

            return bundle;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            // Each call asks the backend for a new token rather than reading one cached by
            // AccountManager; without stored credentials the backend is skipped and the login
            // intent is returned.
            CredentialsImpl credentials = authenticationManager.getCredentials();
            if (credentials != null) {
                try {
                    // A ServiceException here, for any reason, is swallowed and treated the same
                    // as missing credentials.
                    AccessToken accessToken = backendService.authenticate(credentials);
                    Bundle bundle = new Bundle();
                    bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                    bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                    bundle.putString(AccountManager.KEY_AUTHTOKEN, accessToken.getToken());
                    return bundle;
                } catch (ServiceException e) {
                    // fall back to the login screen below
                }
            }

            // The fallback intent names the existing account, so the login screen receives which
            // account needs new credentials.
            Intent intent = new Intent(context, AccountLoginActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            intent.putExtra(AccountLoginActivity.ARG_AUTH_TOKEN_TYPE, authTokenType);
            intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name);

            Bundle bundle = new Bundle();
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);

            return bundle;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }

    public AccountAuthenticator authenticator;

    @Inject ServiceApi mBackendService;
    @Inject AuthenticationManager mAuthenticationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Android always runs onCreate before it calls onBind, so authenticator is already set
        // here.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        // super.onCreate performs field injection first; building the authenticator before it
        // would pass null managers.
        super.onCreate();
        authenticator = new AccountAuthenticator(this, mAuthenticationManager, mBackendService);
    }

}
