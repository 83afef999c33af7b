// Stand-in for the card-reader SDK's rpcEventCheckout (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.network.rpcEvents;

import com.fenvevo.merchant.reader.models.CheckoutResponseData;
import com.fenvevo.merchant.reader.models.TransactionStatus;

public class rpcEventCheckout extends rpcEvent {
    public CheckoutResponseData checkoutResponseData;
    public TransactionStatus transactionStatus;
    public String resultString;

    public CheckoutResponseData getCheckoutResponseData() {
        return checkoutResponseData;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getResultString() {
        return resultString;
    }
}
