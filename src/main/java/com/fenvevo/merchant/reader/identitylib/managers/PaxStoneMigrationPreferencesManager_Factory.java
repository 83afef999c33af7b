/*
 * Builds a PaxStoneMigrationPreferencesManager from a SharedPreferences and an IdentityModel, each
 * drawn from its own stored provider. The constructor and create only keep the two providers. get
 * pulls one value from each and hands them to newInstance, which calls the constructor with
 * SharedPreferences first and the model second.
 */
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import provider.ObjectProvider;

public final class PaxStoneMigrationPreferencesManager_Factory implements ObjectProvider<PaxStoneMigrationPreferencesManager> {
  private final ObjectProvider<SharedPreferences> sharedPreferencesProvider;

  private final ObjectProvider<IdentityModel> identityModelProvider;

  public PaxStoneMigrationPreferencesManager_Factory(
      ObjectProvider<SharedPreferences> sharedPreferencesProvider,
      ObjectProvider<IdentityModel> identityModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public PaxStoneMigrationPreferencesManager get() {
    // Java evaluates the arguments left to right, so the SharedPreferences provider is asked
    // before the IdentityModel provider on every call; no result is kept between calls.
    return newInstance(sharedPreferencesProvider.get(), identityModelProvider.get());
  }

  public static PaxStoneMigrationPreferencesManager_Factory create(
      ObjectProvider<SharedPreferences> sharedPreferencesProvider,
      ObjectProvider<IdentityModel> identityModelProvider) {
    return new PaxStoneMigrationPreferencesManager_Factory(sharedPreferencesProvider, identityModelProvider);
  }

  /**
   * Lets a caller that already holds both values build the manager without any provider.
   */
  public static PaxStoneMigrationPreferencesManager newInstance(
      SharedPreferences sharedPreferences, IdentityModel identityModel) {
    return new PaxStoneMigrationPreferencesManager(sharedPreferences, identityModel);
  }
}
