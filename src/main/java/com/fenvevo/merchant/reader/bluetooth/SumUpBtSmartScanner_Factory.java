/*
 * Builds a scanner in two phases: constructor arguments first, then three fields set through the
 * members injector. get resolves the helper, the service UUID list and the previous address,
 * constructs the scanner through newInstance, and only then fetches and assigns the state-change
 * helper, crash tracker and analytics tracker. Because newInstance performs only the constructor
 * step, a scanner created through it alone lacks those three fields until a caller injects them;
 * get is the path that does both.
 */
package com.fenvevo.merchant.reader.bluetooth;

import app.analytics.AnalyticsTracker;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper;

import java.util.List;
import java.util.UUID;

import provider.ObjectProvider;

public final class SumUpBtSmartScanner_Factory implements ObjectProvider {
  private final ObjectProvider<BluetoothHelper> bluetoothHelperProvider;

  /**
   * List of service UUIDs handed to the scanner constructor exactly as the provider returns it.
   */
  private final ObjectProvider<List<UUID>> serviceUuidsProvider;

  /**
   * Address handed to the constructor as given; this factory does not check it for null or format.
   */
  private final ObjectProvider<String> previousAddressProvider;

  private final ObjectProvider<BluetoothStateChangeHelper> mBluetoothStateChangeHelperProvider;

  private final ObjectProvider<CrashTracker> mCrashTrackerProvider;

  private final ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public SumUpBtSmartScanner_Factory(ObjectProvider<BluetoothHelper> bluetoothHelperProvider,
      ObjectProvider<List<UUID>> serviceUuidsProvider,
      ObjectProvider<String> previousAddressProvider,
      ObjectProvider<BluetoothStateChangeHelper> mBluetoothStateChangeHelperProvider, ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.serviceUuidsProvider = serviceUuidsProvider;
    this.previousAddressProvider = previousAddressProvider;
    this.mBluetoothStateChangeHelperProvider = mBluetoothStateChangeHelperProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static SumUpBtSmartScanner_Factory create(
      ObjectProvider<BluetoothHelper> bluetoothHelperProvider,
      ObjectProvider<List<UUID>> serviceUuidsProvider,
      ObjectProvider<String> previousAddressProvider,
      ObjectProvider<BluetoothStateChangeHelper> mBluetoothStateChangeHelperProvider, ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new SumUpBtSmartScanner_Factory(bluetoothHelperProvider, serviceUuidsProvider, previousAddressProvider, mBluetoothStateChangeHelperProvider, mCrashTrackerProvider, mAnalyticsTrackerProvider);
  }

  public static SumUpBtSmartScanner newInstance(BluetoothHelper bluetoothHelper,
      List<UUID> serviceUuids, String previousAddress) {
    return new SumUpBtSmartScanner(bluetoothHelper, serviceUuids, previousAddress);
  }

  @Override
  public SumUpBtSmartScanner get() {
    SumUpBtSmartScanner instance = newInstance(bluetoothHelperProvider.get(), serviceUuidsProvider.get(), previousAddressProvider.get());
    // Field injection runs after construction, so the scanner's constructor cannot rely on these
    // three fields; they are assigned in this order: state-change helper, crash tracker, analytics
    // tracker.
    SumUpBtSmartScanner_MembersInjector.injectMBluetoothStateChangeHelper(instance, mBluetoothStateChangeHelperProvider.get());
    SumUpBtSmartScanner_MembersInjector.injectMCrashTracker(instance, mCrashTrackerProvider.get());
    SumUpBtSmartScanner_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    return instance;
  }
}
