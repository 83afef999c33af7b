// Stand-in for the card-reader SDK's SendManualEntryRequestEvent (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.events;

import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.reader.models.CheckoutResponseData;
import com.fenvevo.merchant.reader.serverdriven.model.Directive;

public class SendManualEntryRequestEvent {
    public final String encryptedCard;
    public final CheckoutResponseData checkoutResponseData;
    public final Directive directive;
    public final RpcEventProgressHelper.RpcEventHandler handler;

    public SendManualEntryRequestEvent(String encryptedCard, CheckoutResponseData checkoutResponseData, Directive directive,
            RpcEventProgressHelper.RpcEventHandler handler) {
        this.encryptedCard = encryptedCard;
        this.checkoutResponseData = checkoutResponseData;
        this.directive = directive;
        this.handler = handler;
    }
}
