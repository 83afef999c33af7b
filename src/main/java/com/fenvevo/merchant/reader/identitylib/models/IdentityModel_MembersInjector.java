/*
 * Assigns the three dependencies of an IdentityModel straight into its fields. An instance holds
 * three providers, and injectMembers pulls one value from each and writes it through the matching
 * static setter. The static setters can also be called on their own, as IdentityModel_Factory does
 * after constructing a model. Because the fields are written directly, they must stay accessible
 * from this package. Each setter is a plain assignment with no check.
 */
package com.fenvevo.merchant.reader.identitylib.models;

import com.fenvevo.identity.auth.AuthManager;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class IdentityModel_MembersInjector implements MembersInjector<IdentityModel> {

  private final ObjectProvider<IdentityAuthLoginFeatureFlag> mIdentityAuthLoginFeatureFlagProvider;

  private final ObjectProvider<AuthManager> mAuthManagerProvider;

  private final ObjectProvider<IdentityPreferencesManager> mIdentityPreferencesManagerProvider;

  public IdentityModel_MembersInjector(
      ObjectProvider<IdentityAuthLoginFeatureFlag> mIdentityAuthLoginFeatureFlagProvider,
      ObjectProvider<AuthManager> mAuthManagerProvider,
      ObjectProvider<IdentityPreferencesManager> mIdentityPreferencesManagerProvider) {
    this.mIdentityAuthLoginFeatureFlagProvider = mIdentityAuthLoginFeatureFlagProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mIdentityPreferencesManagerProvider = mIdentityPreferencesManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<IdentityModel> create(
      ObjectProvider<IdentityAuthLoginFeatureFlag> mIdentityAuthLoginFeatureFlagProvider,
      ObjectProvider<AuthManager> mAuthManagerProvider,
      ObjectProvider<IdentityPreferencesManager> mIdentityPreferencesManagerProvider) {
    return new IdentityModel_MembersInjector(
        mIdentityAuthLoginFeatureFlagProvider, 
        mAuthManagerProvider, 
        mIdentityPreferencesManagerProvider);
  }

  /**
   * Fills the fields in the order flag, auth manager, preferences manager, asking each provider
   * afresh. Calling it again on the same instance overwrites all three with new values from the
   * providers.
   */
  @Override
  public void injectMembers(IdentityModel instance) {
    injectMIdentityAuthLoginFeatureFlag(instance, mIdentityAuthLoginFeatureFlagProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMIdentityPreferencesManager(instance, mIdentityPreferencesManagerProvider.get());
  }

  /**
   * Overwrites any value already in mAuthManager; passing null stores null.
   */
  public static void injectMAuthManager(IdentityModel instance, AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMIdentityAuthLoginFeatureFlag(IdentityModel instance, IdentityAuthLoginFeatureFlag mIdentityAuthLoginFeatureFlag) {
    instance.mIdentityAuthLoginFeatureFlag = mIdentityAuthLoginFeatureFlag;
  }

  public static void injectMIdentityPreferencesManager(IdentityModel instance, IdentityPreferencesManager mIdentityPreferencesManager) {
    instance.mIdentityPreferencesManager = mIdentityPreferencesManager;
  }
}
