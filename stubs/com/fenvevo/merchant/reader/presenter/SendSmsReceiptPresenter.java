// Stand-in for the card-reader SDK's SendSmsReceiptPresenter (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.presenter;

import app.analytics.AnalyticsTracker;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

public class SendSmsReceiptPresenter {
    public final IdentityModel identityModel;
    public AnalyticsTracker analytics;

    public SendSmsReceiptPresenter(IdentityModel identityModel) {
        this.identityModel = identityModel;
    }
}
