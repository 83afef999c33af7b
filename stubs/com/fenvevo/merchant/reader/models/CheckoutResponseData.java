// Stand-in for the card-reader SDK's CheckoutResponseData (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.models;

public class CheckoutResponseData {
    public String publicKey;

    public String getPublicKey() {
        return publicKey;
    }
}
