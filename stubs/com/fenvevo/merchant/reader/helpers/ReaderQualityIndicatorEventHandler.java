// Stand-in for the card-reader SDK's ReaderQualityIndicatorEventHandler (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

public class ReaderQualityIndicatorEventHandler {
    public ReaderPreferencesManager mReaderPreferencesManager;
    public CardReaderHelper mCardReaderHelper;
    public PythiaMonitoringLogger mPythiaMonitoringLogger;
}
