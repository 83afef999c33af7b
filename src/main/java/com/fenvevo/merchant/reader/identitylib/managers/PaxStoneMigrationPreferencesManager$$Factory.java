/*
 * Lets a Toothpick scope build a PaxStoneMigrationPreferencesManager. createInstance looks up
 * SharedPreferences and IdentityModel in the scope that getTargetScope returns and passes them to
 * the constructor. Both annotation checks return false, so this factory declares no singleton or
 * scope binding, and each createInstance call constructs a new manager.
 */
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import toothpick.Factory;
import toothpick.Scope;

public final class PaxStoneMigrationPreferencesManager$$Factory implements Factory<PaxStoneMigrationPreferencesManager> {

  @Override
  public PaxStoneMigrationPreferencesManager createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both lookups resolve in the scope passed
    // in by the caller.
    Scope parentScope = getTargetScope(scope);
    SharedPreferences sharedPreferences = parentScope.getInstance(SharedPreferences.class);
    IdentityModel identityModel = parentScope.getInstance(IdentityModel.class);

    return new PaxStoneMigrationPreferencesManager(
       sharedPreferences,
       identityModel
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
