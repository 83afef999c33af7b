/*
 * Has only the operator attribute. The override keeps PrintZReport as the type of a chained call.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printZReport> command.
 */
@Root(name = "printZReport")
public class PrintZReport extends Operator {

    @Override
    public PrintZReport setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
