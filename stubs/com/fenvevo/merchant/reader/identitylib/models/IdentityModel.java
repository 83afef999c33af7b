// Stand-in for the card-reader SDK's IdentityModel (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.identitylib.models;

import com.fenvevo.identity.auth.AuthManager;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;
import java.util.UUID;

public class IdentityModel {
    public AuthManager mAuthManager;
    public IdentityAuthLoginFeatureFlag mIdentityAuthLoginFeatureFlag;
    public IdentityPreferencesManager mIdentityPreferencesManager;

    private final UUID deviceUUID = UUID.randomUUID();

    public UUID getDeviceUUID() {
        return deviceUUID;
    }

    /** No merchant is logged in to the card-reader services here. */
    public boolean isLoggedIn() {
        return false;
    }

    public String getAccessToken() {
        return null;
    }

    public String getMerchantCode() {
        return null;
    }

    public String getBusinessCountryCode() {
        return null;
    }
}
