/*
 * Builds an IdentityModel by setting its fields rather than passing values to its constructor. get
 * creates a model with newInstance and then sets its feature flag, auth manager and preferences
 * manager through the static setters of IdentityModel_MembersInjector. Each of the three stored
 * providers is asked once per get call, and a new model is returned each time. A model obtained
 * from newInstance alone has none of these three fields set by this class.
 */
package com.fenvevo.merchant.reader.identitylib.models;

import com.fenvevo.identity.auth.AuthManager;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;

import provider.ObjectProvider;

public final class IdentityModel_Factory implements ObjectProvider<IdentityModel> {
  private final ObjectProvider<IdentityAuthLoginFeatureFlag> mIdentityAuthLoginFeatureFlagProvider;

  private final ObjectProvider<AuthManager> mAuthManagerProvider;

  private final ObjectProvider<IdentityPreferencesManager> mIdentityPreferencesManagerProvider;

  public IdentityModel_Factory(
      ObjectProvider<IdentityAuthLoginFeatureFlag> mIdentityAuthLoginFeatureFlagProvider,
      ObjectProvider<AuthManager> mAuthManagerProvider,
      ObjectProvider<IdentityPreferencesManager> mIdentityPreferencesManagerProvider) {
    this.mIdentityAuthLoginFeatureFlagProvider = mIdentityAuthLoginFeatureFlagProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mIdentityPreferencesManagerProvider = mIdentityPreferencesManagerProvider;
  }

  @Override
  public IdentityModel get() {
    // The flag is assigned first, then the auth manager, then the preferences manager. The model
    // is returned only after all three are assigned, so get never hands out a partly filled
    // instance.
    IdentityModel instance = newInstance();
    IdentityModel_MembersInjector.injectMIdentityAuthLoginFeatureFlag(instance, mIdentityAuthLoginFeatureFlagProvider.get());
    IdentityModel_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    IdentityModel_MembersInjector.injectMIdentityPreferencesManager(instance, mIdentityPreferencesManagerProvider.get());
    return instance;
  }

  public static IdentityModel_Factory create(
      ObjectProvider<IdentityAuthLoginFeatureFlag> mIdentityAuthLoginFeatureFlagProvider,
      ObjectProvider<AuthManager> mAuthManagerProvider,
      ObjectProvider<IdentityPreferencesManager> mIdentityPreferencesManagerProvider) {
    return new IdentityModel_Factory(mIdentityAuthLoginFeatureFlagProvider, mAuthManagerProvider, mIdentityPreferencesManagerProvider);
  }

  /**
   * Uses the no-argument constructor. The three dependencies are supplied afterwards by the
   * injector setters, not here.
   */
  public static IdentityModel newInstance() {
    return new IdentityModel();
  }
}
