// Stand-in for the card-reader SDK's EmvCardReaderController (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

public class EmvCardReaderController {
    public CardReaderHelper mCardReaderHelper;
    public PaymentController mPaymentController;
    public ReaderConfigurationModel mReaderConfigurationModel;
    public ReaderPreferencesManager mReaderPreferencesManager;
    public ReaderQualityIndicatorEventHandler mReaderQualityIndicatorEventHandler;
}
