/*
 * Adds nothing to Operator except its element name. setOperator returns BeginNonFiscal so that
 * builder-style chains keep their type.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <beginNonFiscal> command.
 */
@Root(name = "beginNonFiscal")
public class BeginNonFiscal extends Operator {

    @Override
    public BeginNonFiscal setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
