// Stand-in for the card-reader SDK's CheckoutAnimationController (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.ui.animations;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

public class CheckoutAnimationController {
    public CardReaderHelper mCardReaderHelper;
    public ReaderPreferencesManager mReaderPreferencesManager;
}
