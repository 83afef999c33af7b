// Stand-in for the card-reader SDK's CardReaderSetupController (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.controllers;

import app.analytics.AnalyticsTracker;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.location.LocationManager;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

public class CardReaderSetupController {
    public BluetoothHelper mBluetoothHelper;
    public ReaderCoreManager mReaderCoreManager;
    public ReaderConfigurationModel mReaderConfigurationModel;
    public CardReaderHelper mCardReaderHelper;
    public ReaderPreferencesManager mReaderPreferencesManager;
    public ReaderQualityIndicatorEventHandler mQualityEventHandler;
    public LocationManager mLocationManager;
    public AirUsbDiscoveryController mAirUsbDiscoveryController;
    public AnalyticsTracker mAnalyticsTracker;
    public CrashTracker mCrashTracker;
    public CardReaderBTSmartDiscoveryController mCardReaderBTSmartDiscoveryController;
}
