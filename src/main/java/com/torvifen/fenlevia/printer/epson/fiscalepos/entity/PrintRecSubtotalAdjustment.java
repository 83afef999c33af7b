/*
 * Builds an adjustment applied to the subtotal, so unlike PrintRecItemAdjustment it has no
 * department. The adjustment type and justification are truncated from any Number; the description
 * and amount are strings sent as given.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printRecSubtotalAdjustment> command.
 */
@Root(name = "printRecSubtotalAdjustment")
public class PrintRecSubtotalAdjustment extends Operator {

    @Attribute(required = false)
    public String description;

    @Attribute(required = false)
    public Long adjustmentType;

    @Attribute(required = false)
    public String amount;

    @Attribute(required = false)
    public Long justification;

    @Override
    public PrintRecSubtotalAdjustment setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    public PrintRecSubtotalAdjustment setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * The type is kept as a whole number: 3.2 becomes 3, and null omits it.
     */
    public PrintRecSubtotalAdjustment setAdjustmentType(Number adjustmentType) {
        this.adjustmentType = adjustmentType == null ? null : adjustmentType.longValue();
        return this;
    }

    /**
     * Not parsed or rounded here; the caller supplies the final text.
     */
    public PrintRecSubtotalAdjustment setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public PrintRecSubtotalAdjustment setJustification(Number justification) {
        this.justification = justification == null ? null : justification.longValue();
        return this;
    }
}
