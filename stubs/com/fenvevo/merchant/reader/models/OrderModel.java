// Stand-in for the card-reader SDK's OrderModel (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.models;

import java.util.UUID;

public class OrderModel {
    private static final OrderModel INSTANCE = new OrderModel();

    private String transactionId;
    private final String clientUniqueTransactionId = UUID.randomUUID().toString();

    public static OrderModel Instance() {
        return INSTANCE;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getClientUniqueTransactionId() {
        return clientUniqueTransactionId;
    }
}
