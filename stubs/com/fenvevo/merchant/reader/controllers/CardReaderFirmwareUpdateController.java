// Stand-in for the card-reader SDK's CardReaderFirmwareUpdateController (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

public class CardReaderFirmwareUpdateController {
    public ReaderQualityIndicatorEventHandler mReaderQualityIndicatorEventHandler;
    public ReaderPreferencesManager mReaderPreferencesManager;
    public CardReaderHelper mCardReaderHelper;
    public ReaderCoreManager mReaderCoreManager;
}
