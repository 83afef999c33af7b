// Stand-in for the card-reader SDK's ReaderCoreManager (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.cardreader;

import android.content.Context;
import app.analytics.AnalyticsTracker;
import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.permission.PermissionUtils;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

public class ReaderCoreManager {
    public AffiliateModel mAffiliateModel;
    public AnalyticsTracker mAnalyticsTracker;
    public BluetoothHelper mBluetoothHelper;
    public CardReaderHelper mCardReaderHelper;
    public ConfigProvider mConfigProvider;
    public CrashTracker mCrashTracker;
    public PermissionUtils mPermissionUtils;
    public PythiaMonitoringLogger mPythiaMonitoringLogger;
    public ReaderConfigurationModel mReaderConfigurationModel;
    public ReaderPreferencesManager mReaderPreferencesManager;
    public RemoteConfig mRemoteConfig;

    private static ReaderCoreManager instance;

    public Context context;

    public static synchronized ReaderCoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReaderCoreManager();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }
}
