/*
 * Resolves PythiaMonitoringLogger from the scope and assigns it to the lateinit field; this must
 * happen before any LoginFlowPythiaTracking logging call.
 */
package com.fenvevo.merchant.reader.identitylib.tracking

class `LoginFlowPythiaTracking$$MemberInjector` : toothpick.MemberInjector<com.fenvevo.merchant.reader.identitylib.tracking.LoginFlowPythiaTracking> {
  override fun inject(target: com.fenvevo.merchant.reader.identitylib.tracking.LoginFlowPythiaTracking, scope: toothpick.Scope) {
    target.pythiaMonitoringLogger = scope.getInstance(com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger::class.java)

  }
}
