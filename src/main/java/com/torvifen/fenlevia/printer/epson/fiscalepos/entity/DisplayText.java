/*
 * Adds a data attribute, the text to show, next to the operator. Both attributes are optional, and
 * the setters chain.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <displayText> command.
 */
@Root(name = "displayText")
public class DisplayText extends Operator {

    /**
     * Sent exactly as given; nothing here checks its length or its characters.
     */
    @Attribute(required = false)
    public String data;

    @Override
    public DisplayText setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    public DisplayText setData(String data) {
        this.data = data;
        return this;
    }
}
