/*
 * Only the operator attribute is written. The covariant setOperator keeps EndNonFiscal as the
 * builder type.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <endNonFiscal> command.
 */
@Root(name = "endNonFiscal")
public class EndNonFiscal extends Operator {

    @Override
    public EndNonFiscal setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
