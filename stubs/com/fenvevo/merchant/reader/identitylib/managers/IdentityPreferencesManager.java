// Stand-in for the card-reader SDK's IdentityPreferencesManager (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;

public class IdentityPreferencesManager {
    public final SharedPreferences sharedPreferences;
    public IdentityPreferencesManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getLastLoggedInMerchantCode() {
        return sharedPreferences.getString("last_logged_in_merchant_code", null);
    }

    public boolean getWasLastLoginOldLogin() {
        return sharedPreferences.getBoolean("was_last_login_old_login", false);
    }

    public boolean getIsRegisterSerialNumberBeenTracked() {
        return sharedPreferences.getBoolean("register_serial_number_tracked", false);
    }

    public void setIsRegisterSerialNumberBeenTracked(boolean tracked) {
        sharedPreferences.edit().putBoolean("register_serial_number_tracked", tracked).apply();
    }
}
