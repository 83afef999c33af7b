// Stand-in for the card-reader SDK's Directive (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

import java.io.Serializable;

public class Directive implements Serializable {
    public static final Directive SEND_TXGW_CHECKOUT = new Directive(Api.TXGW_CHECKOUT);

    public final Api api;

    public Directive(Api api) {
        this.api = api;
    }

    public enum Api {
        TXGW_CHECKOUT,
        TXGW_MANUAL_ENTRY
    }
}
