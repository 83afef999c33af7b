// Stand-in for the card-reader SDK's CompleteTransactionEvent (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.events;

import com.fenvevo.merchant.reader.models.TransactionStatus;

public class CompleteTransactionEvent {
    public final String transactionId;
    public final TransactionStatus status;
    public final String result;

    public CompleteTransactionEvent(String transactionId, TransactionStatus status) {
        this(transactionId, status, null);
    }

    public CompleteTransactionEvent(String transactionId, TransactionStatus status, String result) {
        this.transactionId = transactionId;
        this.status = status;
        this.result = result;
    }
}
