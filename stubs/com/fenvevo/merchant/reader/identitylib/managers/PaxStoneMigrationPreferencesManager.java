// Stand-in for the card-reader SDK's PaxStoneMigrationPreferencesManager (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

public class PaxStoneMigrationPreferencesManager {
    public final IdentityModel identityModel;
    public final SharedPreferences sharedPreferences;
    public PaxStoneMigrationPreferencesManager(SharedPreferences sharedPreferences, IdentityModel identityModel) {
        this.sharedPreferences = sharedPreferences;
        this.identityModel = identityModel;
    }
}
