/*
 * Describes one sold item. Quantity and unit price are strings, sent exactly as the caller
 * formatted them, so no rounding or decimal formatting happens here. Department and justification
 * are taken from any Number and truncated to whole values.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printRecItem> command.
 */
@Root(name = "printRecItem")
public class PrintRecItem extends Operator {

    @Attribute(required = false)
    public String description;

    @Attribute(required = false)
    public String quantity;

    @Attribute(required = false)
    public String unitPrice;

    @Attribute(required = false)
    public Long department;

    @Attribute(required = false)
    public Long justification;

    @Override
    public PrintRecItem setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    public PrintRecItem setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Must already be formatted as the printer expects; the text is written as it is.
     */
    public PrintRecItem setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public PrintRecItem setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    /**
     * longValue() drops any fraction, so 3.9 becomes department 3. Null omits the attribute.
     */
    public PrintRecItem setDepartment(Number department) {
        this.department = department == null ? null : department.longValue();
        return this;
    }

    /**
     * Converted the same way, truncated to a long; null means the attribute is not written.
     */
    public PrintRecItem setJustification(Number justification) {
        this.justification = justification == null ? null : justification.longValue();
        return this;
    }
}
