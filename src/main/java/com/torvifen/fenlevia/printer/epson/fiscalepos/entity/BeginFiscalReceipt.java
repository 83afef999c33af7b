/*
 * Carries only the inherited operator attribute. The override of setOperator returns this class,
 * so chained calls keep the concrete type.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <beginFiscalReceipt> command.
 */
@Root(name = "beginFiscalReceipt")
public class BeginFiscalReceipt extends Operator {

    @Override
    public BeginFiscalReceipt setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
