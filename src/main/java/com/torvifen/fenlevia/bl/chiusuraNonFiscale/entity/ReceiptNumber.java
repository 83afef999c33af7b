/*
 * A single boxed counter with a setter that returns the object for chaining.
 */
package com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity;

/**
 * Counter of the receipts printed on a non-fiscal printer since the last closure.
 */
public interface ReceiptNumber {

    Long getReceiptNumber();

    ReceiptNumber setReceiptNumber(Long receiptNumber);
}
