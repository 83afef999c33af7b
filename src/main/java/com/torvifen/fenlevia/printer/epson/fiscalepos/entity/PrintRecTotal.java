/*
 * Builds a payment line that closes the totals: a description, the payment amount as a string, and
 * numeric payment type, index and justification. Every number is truncated from any Number with
 * longValue().
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printRecTotal> command.
 */
@Root(name = "printRecTotal")
public class PrintRecTotal extends Operator {

    @Attribute(required = false)
    public String description;

    @Attribute(required = false)
    public String payment;

    @Attribute(required = false)
    public Long paymentType;

    @Attribute(required = false)
    public Long index;

    @Attribute(required = false)
    public Long justification;

    @Override
    public PrintRecTotal setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    public PrintRecTotal setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Sent exactly as formatted by the caller; nothing here converts it.
     */
    public PrintRecTotal setPayment(String payment) {
        this.payment = payment;
        return this;
    }

    /**
     * For example 2.9 becomes payment type 2. Null leaves the attribute out.
     */
    public PrintRecTotal setPaymentType(Number paymentType) {
        this.paymentType = paymentType == null ? null : paymentType.longValue();
        return this;
    }

    /**
     * Truncated in the same way; null removes the index from the request.
     */
    public PrintRecTotal setIndex(Number index) {
        this.index = index == null ? null : index.longValue();
        return this;
    }

    public PrintRecTotal setJustification(Number justification) {
        this.justification = justification == null ? null : justification.longValue();
        return this;
    }
}
