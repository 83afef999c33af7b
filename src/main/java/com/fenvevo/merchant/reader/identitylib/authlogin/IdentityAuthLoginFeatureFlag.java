/*
 * Decides whether the auth login flow, the refactored login and a migration from the old login
 * apply. It combines the app type from ConfigProvider, saved login state from
 * IdentityPreferencesManager and flags from RemoteConfig. isRefactoredLoginEnabled builds on
 * isEnabled, while canMigrateToAuthLoginFlow checks its own conditions.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;
import com.fenvevo.merchant.reader.identitylib.util.LoginUtils;
import com.fenvevo.merchant.reader.util.FeatureUtils;
import com.fenvevo.merchant.reader.util.StringUtils;

import javax.inject.Inject;

public class IdentityAuthLoginFeatureFlag {

    private final ConfigProvider mConfigProvider;

    private final RemoteConfig mRemoteConfiguration;

    private final IdentityPreferencesManager mIdentityPreferencesManager;

    @Inject
    public IdentityAuthLoginFeatureFlag(ConfigProvider configProvider, RemoteConfig remoteConfiguration,
                                 IdentityPreferencesManager identityPreferencesManager) {
        mConfigProvider = configProvider;
        mRemoteConfiguration = remoteConfiguration;
        mIdentityPreferencesManager = identityPreferencesManager;
    }

    // The remote configuration is queried, but no merchant is enabled through it.
    private boolean isAuthLoginEnabledForMerchant(String merchantCode) {
        mRemoteConfiguration.remoteFeatureConfigurationForIdentifier("login_2_0_options");
        return false;
    }

    // The remote configuration is queried, but no merchant is disabled through it.
    private boolean isAuthLoginDisabledForMerchant(String merchantCode) {
        mRemoteConfiguration.remoteFeatureConfigurationForIdentifier("login_2_0_options");
        return false;
    }

    // Compares the build type against "release".
    private boolean isReleaseBuild() {
        return StringUtils.equalsIgnoreCase("release", "release");
    }

    /**
     * Checks run in a fixed order and the first one that decides returns: app type, then last
     * login style, then merchant disable, then merchant enable, then build type. Because the
     * disable check comes before the enable check, a merchant matched by both gets false.
     */
    public boolean isEnabled() {

        // Disabled for sdk and register app.
        if (mConfigProvider.isSdk() || mConfigProvider.isRegisterApp()) {
            return false;
        }

        // Stay on the old login flow if the last login used it.
        if (LoginUtils.canLogInImmediately()) {
            // The old-login check applies only when canLogInImmediately is true; otherwise the
            // method goes on to the merchant checks even if the last login was old.
            if (mIdentityPreferencesManager != null
                    && mIdentityPreferencesManager.getWasLastLoginOldLogin()) {
                return false;
            }
        }

        // With a null preferences manager both merchant checks are skipped, and the result depends
        // only on the build type.
        if (mIdentityPreferencesManager != null
                && isAuthLoginDisabledForMerchant(mIdentityPreferencesManager.getLastLoggedInMerchantCode())) {
            return false;
        }

        if (mIdentityPreferencesManager != null
                && isAuthLoginEnabledForMerchant(mIdentityPreferencesManager.getLastLoggedInMerchantCode())) {
            return true;
        }

        if (!isReleaseBuild()) {
            return FeatureUtils.isFeatureEnabled("sumup_reader_module_auth_login");
        }
        return true;
    }

    public boolean isRefactoredLoginEnabled() {
        // Short-circuits, so the remote refactored_login_enabled flag is read only when isEnabled
        // returns true.
        return isEnabled()
                && mRemoteConfiguration.boolForIdentifier("refactored_login_enabled");
    }

    /**
     * Independent of isEnabled: true only when an immediate login is possible, the last login used
     * the old flow, and both refactored_login_enabled and sso_login_migration_enabled are on. Each
     * failed check returns false before the later remote reads.
     */
    public boolean canMigrateToAuthLoginFlow() {
        if (!LoginUtils.canLogInImmediately()) { return false; }
        if (mIdentityPreferencesManager == null) { return false; }
        boolean isLastLoginOldLogin = mIdentityPreferencesManager.getWasLastLoginOldLogin();
        if (!isLastLoginOldLogin) { return false; }
        boolean isRefactoredLoginEnabled = mRemoteConfiguration.boolForIdentifier("refactored_login_enabled");
        if (!isRefactoredLoginEnabled) { return false; }
        return mRemoteConfiguration.boolForIdentifier("sso_login_migration_enabled");
    }
}
