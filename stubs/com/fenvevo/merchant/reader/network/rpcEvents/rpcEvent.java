// Stand-in for the card-reader SDK's rpcEvent (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.network.rpcEvents;

public class rpcEvent {
    public String txId;
    public String error;

    public String getTxId() {
        return txId;
    }

    public boolean isSuccessful() {
        return error == null;
    }
}
