/*
 * Holds the numbers a print returns, as public fields, with chained accessors for the receipt
 * number and the closure number.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

/**
 * What a printer driver reports after printing a receipt: the receipt number, the number of the
 * fiscal closure (Z report) it belongs to, and the address of an electronic receipt, if any.
 */
public class PrinterReceiptResponseImpl {

    /**
     * Boxed Longs, so a number that is not reported stays null instead of 0.
     */
    public Long number;
    public Long zNumber;
    public String receiptUrl;
    public Long totGift;

    public PrinterReceiptResponseImpl() {
    }

    public Long getNumber() {
        return number;
    }

    public PrinterReceiptResponseImpl setNumber(Long number) {
        this.number = number;
        return this;
    }

    public Long getZNumber() {
        return zNumber;
    }

    public PrinterReceiptResponseImpl setZNumber(Long zNumber) {
        this.zNumber = zNumber;
        return this;
    }
}
