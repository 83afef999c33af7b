/*
 * Toothpick factory for LoginFlowPythiaTracking: it calls the no-argument constructor, then has
 * the member injector fill the logger field from the given scope, so the returned instance is
 * ready to log.
 */
package com.fenvevo.merchant.reader.identitylib.tracking

import toothpick.MemberInjector

import toothpick.Scope

internal class `LoginFlowPythiaTracking$$Factory` : toothpick.Factory<com.fenvevo.merchant.reader.identitylib.tracking.LoginFlowPythiaTracking> {
  override fun createInstance(scope: Scope): LoginFlowPythiaTracking {
    val targetScope = getTargetScope(scope)
    val tracking = LoginFlowPythiaTracking()
    memberInjector.inject(tracking, targetScope)
    return tracking
  }

  override fun getTargetScope(scope: toothpick.Scope) = scope
  private val memberInjector: MemberInjector<LoginFlowPythiaTracking> = com.fenvevo.merchant.reader.identitylib.tracking.`LoginFlowPythiaTracking$$MemberInjector`()
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonInScopeAnnotation() = false
}
