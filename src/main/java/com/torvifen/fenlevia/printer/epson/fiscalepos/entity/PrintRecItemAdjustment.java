/*
 * Builds an adjustment to the previous item: a description, an adjustment-type number, an amount
 * string and optional department and justification. The numeric setters accept any Number, keep
 * its truncated long value and turn null into an omitted attribute. The amount goes out exactly as
 * given.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printRecItemAdjustment> command.
 */
@Root(name = "printRecItemAdjustment")
public class PrintRecItemAdjustment extends Operator {

    @Attribute(required = false)
    public String description;

    @Attribute(required = false)
    public Long adjustmentType;

    @Attribute(required = false)
    public String amount;

    @Attribute(required = false)
    public Long department;

    @Attribute(required = false)
    public Long justification;

    @Override
    public PrintRecItemAdjustment setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    public PrintRecItemAdjustment setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * longValue() truncates, so 2.0 becomes 2 and 2.5 also becomes 2.
     */
    public PrintRecItemAdjustment setAdjustmentType(Number adjustmentType) {
        this.adjustmentType = adjustmentType == null ? null : adjustmentType.longValue();
        return this;
    }

    /**
     * The text is not parsed or rounded; the caller decides its sign and its decimals.
     */
    public PrintRecItemAdjustment setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public PrintRecItemAdjustment setDepartment(Number department) {
        this.department = department == null ? null : department.longValue();
        return this;
    }

    public PrintRecItemAdjustment setJustification(Number justification) {
        this.justification = justification == null ? null : justification.longValue();
        return this;
    }
}
