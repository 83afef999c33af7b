// Stand-in for the card-reader SDK's CardReaderBTSmartDiscoveryController (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.controllers;

import app.analytics.AnalyticsTracker;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;

public class CardReaderBTSmartDiscoveryController {
    public BluetoothHelper mBluetoothHelper;
    public ReaderCoreManager mReaderCoreManager;
    public ReaderPreferencesManager mReaderPreferencesManager;
    public AnalyticsTracker mAnalyticsTracker;
    public AffiliateModel mAffiliateModel;
    public CardReaderHelper mCardReaderHelper;
}
