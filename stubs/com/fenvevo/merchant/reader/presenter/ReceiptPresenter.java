// Stand-in for the card-reader SDK's ReceiptPresenter (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.presenter;

import app.analytics.AnalyticsTracker;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.models.AffiliateModel;

public class ReceiptPresenter {
    public AffiliateModel mAffiliateModel;
    public AnalyticsTracker mAnalytics;
    public AutoReceiptFeatureFlag mAutoReceiptFeatureFlag;
    public ConfigProvider mConfigProvider;
    public CrashTracker mCrashTracker;
    public IdentityModel mIdentityModel;
}
