// Stand-in for the card-reader SDK's SendCheckoutRequestEvent (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.events;

import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.reader.serverdriven.model.Directive;
import org.json.JSONObject;

public class SendCheckoutRequestEvent {
    public final Directive directive;
    public final RpcEventProgressHelper.RpcEventHandler handler;
    public final JSONObject parameters;

    public SendCheckoutRequestEvent(Directive directive, RpcEventProgressHelper.RpcEventHandler handler, JSONObject parameters) {
        this.directive = directive;
        this.handler = handler;
        this.parameters = parameters;
    }
}
