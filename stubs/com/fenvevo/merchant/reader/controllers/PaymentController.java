// Stand-in for the card-reader SDK's PaymentController (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;
import com.fenvevo.merchant.reader.serverdriven.model.Directive;

public class PaymentController {
    public CardReaderHelper mCardReaderHelper;
    public ReaderConfigurationModel mReaderConfigurationModel;

    public Directive.Api defaultApi;

    public void setDefaultApi(Directive.Api api) {
        this.defaultApi = api;
    }
}
