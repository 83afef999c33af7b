// Stand-in for the fenvevo identity library's storage (not served by any registry): keeps the
// OpenID auth state, the last login migration attempt and the id of the registered signing key in
// the app's private preferences.
package com.fenvevo.identity.auth.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvevo.migration.MigrationTrialInfo;

import net.openid.appauth.AuthState;

import org.json.JSONException;

import javax.inject.Inject;

public class IdentityStorage {

    private static final String FILE_NAME = "identity_storage";
    private static final String KEY_AUTH_STATE = "auth_state";
    private static final String KEY_MIGRATION_TRIAL = "last_migration_trial";
    private static final String KEY_KEY_ID = "mfa_key_id";

    private final SharedPreferences mPreferences;

    @Inject
    public IdentityStorage(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored state, or a new, unauthorized one when none is stored or it can't be read. */
    public AuthState getAuthState() {
        String json = mPreferences.getString(KEY_AUTH_STATE, null);
        if (json != null) {
            try {
                return AuthState.jsonDeserialize(json);
            } catch (JSONException e) {
                // unreadable: start over unauthorized
            }
        }
        return new AuthState();
    }

    /** Null removes the stored state. */
    public void setAuthState(AuthState authState) {
        if (authState == null) {
            mPreferences.edit().remove(KEY_AUTH_STATE).apply();
        } else {
            mPreferences.edit().putString(KEY_AUTH_STATE, authState.jsonSerializeString()).apply();
        }
    }

    public MigrationTrialInfo getLastLoginMigrationTrialInfo() {
        if (!mPreferences.contains(KEY_MIGRATION_TRIAL)) {
            return null;
        }
        return new MigrationTrialInfo(mPreferences.getLong(KEY_MIGRATION_TRIAL, 0L));
    }

    /** Null removes the stored attempt. */
    public void setLastLoginMigrationTrialInfo(MigrationTrialInfo info) {
        if (info == null) {
            mPreferences.edit().remove(KEY_MIGRATION_TRIAL).apply();
        } else {
            mPreferences.edit().putLong(KEY_MIGRATION_TRIAL, info.getTimestamp()).apply();
        }
    }

    public String getKeyId() {
        return mPreferences.getString(KEY_KEY_ID, null);
    }

    public void setKeyId(String keyId) {
        mPreferences.edit().putString(KEY_KEY_ID, keyId).apply();
    }

    public void clearKeyId() {
        mPreferences.edit().remove(KEY_KEY_ID).apply();
    }
}
