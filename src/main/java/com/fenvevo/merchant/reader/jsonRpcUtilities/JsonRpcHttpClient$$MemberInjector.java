/*
 * Sets the four injected fields of an already constructed JsonRpcHttpClient from a Toothpick
 * scope. The Toothpick factory calls this right after construction, and doJSONRequest needs these
 * fields set before it runs.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;

import toothpick.Scope;

public final class JsonRpcHttpClient$$MemberInjector implements MemberInjector<JsonRpcHttpClient> {

  @Override public void inject(JsonRpcHttpClient target, Scope scope) {

    target.mAnalyticsTracker = scope.getInstance(AnalyticsTracker.class);
    target.mCrashTracker = scope.getInstance(com.fenvevo.base.analytics.reporting.CrashTracker.class);
    target.mJsonRpcCallResultLogger = scope.getInstance(com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger.class);
    target.mDeviceInformation = scope.getInstance(com.fenvevo.base.common.config.model.DeviceInformation.class);
  }
}
