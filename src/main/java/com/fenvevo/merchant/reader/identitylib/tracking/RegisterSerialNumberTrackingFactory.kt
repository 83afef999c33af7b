/*
 * Toothpick factory for RegisterSerialNumberTracking. It resolves AnalyticsTracker and
 * IdentityPreferencesManager from the scope it is given and passes them to the constructor, so
 * both must be resolvable from that scope.
 */
package com.fenvevo.merchant.reader.identitylib.tracking

import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager

import app.analytics.AnalyticsTracker

import toothpick.Scope

internal class `RegisterSerialNumberTracking$$Factory` : toothpick.Factory<com.fenvevo.merchant.reader.identitylib.tracking.RegisterSerialNumberTracking> {
  override fun createInstance(scope: Scope): RegisterSerialNumberTracking {
    val targetScope = getTargetScope(scope)
    val analyticsTracker = targetScope.getInstance(AnalyticsTracker::class.java)
    val identityPreferencesManager = targetScope.getInstance(IdentityPreferencesManager::class.java)
    return RegisterSerialNumberTracking(analyticsTracker, identityPreferencesManager)
  }

  override fun getTargetScope(scope: toothpick.Scope) = scope
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonInScopeAnnotation() = false
}
