/*
 * Only an operator attribute is carried. The covariant setOperator lets a command list be built as
 * a chain of calls.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <clearText> command.
 */
@Root(name = "clearText")
public class ClearText extends Operator {

    @Override
    public ClearText setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
