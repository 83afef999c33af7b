/*
 * Adds nothing beyond the operator. setOperator is overridden only for its PrintXZReport return
 * type.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printXZReport> command.
 */
@Root(name = "printXZReport")
public class PrintXZReport extends Operator {

    @Override
    public PrintXZReport setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
