/*
 * A printRecSubtotal command with one optional numeric option besides the operator.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printRecSubtotal> command.
 */
@Root(name = "printRecSubtotal")
public class PrintRecSubtotal extends Operator {

    @Attribute(required = false)
    public Long option;

    @Override
    public PrintRecSubtotal setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    /**
     * Stored as longValue(), so 1.5 becomes 1; null drops the attribute.
     */
    public PrintRecSubtotal setOption(Number option) {
        this.option = option == null ? null : option.longValue();
        return this;
    }
}
