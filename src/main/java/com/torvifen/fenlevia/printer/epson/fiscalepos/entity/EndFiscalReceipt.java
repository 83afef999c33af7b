/*
 * Has no attributes of its own beyond operator. Overriding setOperator keeps EndFiscalReceipt as
 * the chain's type.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <endFiscalReceipt> command.
 */
@Root(name = "endFiscalReceipt")
public class EndFiscalReceipt extends Operator {

    @Override
    public EndFiscalReceipt setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
