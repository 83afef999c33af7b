/*
 * Builds an IdentityPreferencesManager around a SharedPreferences taken from a stored provider.
 * create and the constructor only keep the provider. The SharedPreferences is fetched on each get
 * call and passed through newInstance, so every call yields a new manager.
 */
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;

import provider.ObjectProvider;

public final class IdentityPreferencesManager_Factory implements ObjectProvider<IdentityPreferencesManager> {
  private final ObjectProvider<SharedPreferences> sharedPreferencesProvider;

  public IdentityPreferencesManager_Factory(ObjectProvider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IdentityPreferencesManager get() {
    // Nothing is cached here: two get calls build two managers, even when the provider returns the
    // same SharedPreferences both times.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static IdentityPreferencesManager_Factory create(
      ObjectProvider<SharedPreferences> sharedPreferencesProvider) {
    return new IdentityPreferencesManager_Factory(sharedPreferencesProvider);
  }

  public static IdentityPreferencesManager newInstance(SharedPreferences sharedPreferences) {
    return new IdentityPreferencesManager(sharedPreferences);
  }
}
