/*
 * Lets the Android account framework add an account through an in-app sign-in screen. onCreate
 * takes the AccountAuthenticatorResponse from the launching intent and shows
 * ActivationAuthenticationFragment. The fragment reports back through onAuthenticated. finish then
 * delivers either the collected result bundle or a cancellation to the waiting caller.
 * onAuthenticated must set _resultBundle before finish runs, because finish reads it.
 */
package com.torvifen.fenlevia.self.commons.ui.activity;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.res.StringResources;
import app.helpers.AccountUtils;
import app.res.ResourceIds2;
import app.res.ResourceIds;

import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationAuthenticationFragment;

public class AccountLoginActivity extends Hilt_AccountLoginActivity implements ActivationAuthenticationFragment.AuthenticationListener {

    public final static String ARG_IS_ADDING_NEW_ACCOUNT = "isAddingNewAccount";

    public final static String ARG_AUTH_TOKEN_TYPE = "authTokenType";

    public final static String ARG_ACCOUNT_TYPE = "accountType";

    // AccountAuthenticatorActivity attributes
    public AccountAuthenticatorResponse _authenticatorResponse = null;
    public Bundle _resultBundle = null;

    @Override
    public final void finish() {
        // With no response in the intent, the activity simply finishes. Otherwise the caller gets
        // exactly one answer: the field is cleared afterwards, so a second finish skips this
        // block.
        if (_authenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (_resultBundle != null) {
                _authenticatorResponse.onResult(_resultBundle);
            } else {
                _authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED,
                        "canceled");
            }
            _authenticatorResponse = null;
        }
        super.finish();
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds2.activity_account_login);
        _authenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (_authenticatorResponse != null) {
            // Tells the waiting account request that this activity has taken it over and is still
            // working on it.
            _authenticatorResponse.onRequestContinued();
        }
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            // Show the fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ActivationAuthenticationFragment activationAuthenticationFragment = new ActivationAuthenticationFragment();
            transaction.replace(ResourceIds.fragContainer, activationAuthenticationFragment, null);
            transaction.commit();
        }
    }

    @Override
    public final void onAuthenticated(final AccessToken accessToken) {
        Intent intent = new Intent();
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, AccountUtils.getStoredUserId(this));
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, getString(StringResources.authentication_account_type));
        intent.putExtra(AccountManager.KEY_AUTHTOKEN, accessToken.getToken());
        // Stored before finish is called, so finish forwards these account name, type and token
        // extras instead of reporting a cancellation.
        _resultBundle = intent.getExtras();
        setResult(RESULT_OK, intent);
        finish();
    }
}
