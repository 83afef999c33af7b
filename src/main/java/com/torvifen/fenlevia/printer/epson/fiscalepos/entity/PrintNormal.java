/*
 * A printNormal command: a line of text with an optional font number. Each setter returns this.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printNormal> command.
 */
@Root(name = "printNormal")
public class PrintNormal extends Operator {

    @Attribute(required = false)
    public Long font;

    @Attribute(required = false)
    public String data;

    @Override
    public PrintNormal setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    /**
     * Stored as longValue() of the given Number, so 1.9 becomes 1. Null leaves the attribute out.
     */
    public PrintNormal setFont(Number font) {
        this.font = font == null ? null : font.longValue();
        return this;
    }

    public PrintNormal setData(String data) {
        this.data = data;
        return this;
    }
}
