/*
 * Dagger members injection for the scanner. Each static method writes one dependency straight into
 * a field of an instance that already exists. These fields are therefore null during construction
 * and until the injector runs.
 */
package com.fenvevo.merchant.reader.bluetooth;

import app.analytics.AnalyticsTracker;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper;

import dagger.MembersInjector;

/**
 * Field setters of SumUpBtSmartScanner, called by its factory after construction.
 */
public abstract class SumUpBtSmartScanner_MembersInjector implements MembersInjector<SumUpBtSmartScanner> {

  /**
   * The field is assigned directly from this package, so it must not be private in
   * SumUpBtSmartScanner.
   */
  public static void injectMBluetoothStateChangeHelper(SumUpBtSmartScanner instance,
      BluetoothStateChangeHelper mBluetoothStateChangeHelper) {
    instance.mBluetoothStateChangeHelper = mBluetoothStateChangeHelper;
  }

  public static void injectMCrashTracker(SumUpBtSmartScanner instance, CrashTracker mCrashTracker) {
    instance.mCrashTracker = mCrashTracker;
  }

  public static void injectMAnalyticsTracker(SumUpBtSmartScanner instance, AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
