/*
 * Bean behind ReceiptNumber that maps its one Long to the JSON key receiptNumber on both getter
 * and setter.
 */
package com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.impl;

import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.ReceiptNumber;

import org.daltelin.framework.serialization.JSONElement;

public class ReceiptNumberImpl implements ReceiptNumber {

    /**
     * The counter is boxed, so it stays null until set rather than defaulting to zero.
     */
    public Long receiptNumber;

    @Override
    @JSONElement(name = "receiptNumber", type = Long.class)
    public Long getReceiptNumber() {
        return receiptNumber;
    }

    @Override
    @JSONElement(name = "receiptNumber", type = Long.class)
    public ReceiptNumber setReceiptNumber(Long receiptNumber) {
        this.receiptNumber = receiptNumber;
        return this;
    }
}
