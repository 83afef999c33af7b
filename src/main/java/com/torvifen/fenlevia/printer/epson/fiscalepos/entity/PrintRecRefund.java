/*
 * Mirrors PrintRecItem for returned goods. Quantity and unit price travel as preformatted strings;
 * department and justification are truncated from any Number to a long.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printRecRefund> command.
 */
@Root(name = "printRecRefund")
public class PrintRecRefund extends Operator {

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
    public PrintRecRefund setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    public PrintRecRefund setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Written unchanged, so the caller's formatting, including its decimal separator, reaches the
     * printer as it is.
     */
    public PrintRecRefund setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public PrintRecRefund setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    /**
     * For example 5.99 becomes 5. Null means the attribute is not written.
     */
    public PrintRecRefund setDepartment(Number department) {
        this.department = department == null ? null : department.longValue();
        return this;
    }

    public PrintRecRefund setJustification(Number justification) {
        this.justification = justification == null ? null : justification.longValue();
        return this;
    }
}
