// Stand-in for the card-reader SDK's BtTroubleshootingPresenter (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.troubleshooting;

import app.analytics.AnalyticsTracker;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel;

public class BtTroubleshootingPresenter implements BtTroubleshootingContract.Presenter {
    public AnalyticsTracker mAnalyticsTracker;
    public BtTroubleshootingModel mBtTroubleshootingModel;
    public CardReaderHelper mCardReaderHelper;
    public CrashTracker mCrashTracker;
    public ReaderConfigurationModel mReaderConfigurationModel;
    public ReaderPreferencesManager mReaderPreferencesManager;
}
