/*
 * Builds a line of receipt message text. The message type, index and font are numbers kept as Long
 * after truncation through longValue(); the message text is sent unchanged.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <printRecMessage> command.
 */
@Root(name = "printRecMessage")
public class PrintRecMessage extends Operator {

    @Attribute(required = false)
    public Long messageType;

    @Attribute(required = false)
    public Long index;

    @Attribute(required = false)
    public Long font;

    @Attribute(required = false)
    public String message;

    @Override
    public PrintRecMessage setOperator(Long operator) {
        this.operator = operator;
        return this;
    }

    /**
     * Accepts any Number; for example 4.8 becomes 4, and null omits the attribute.
     */
    public PrintRecMessage setMessageType(Number messageType) {
        this.messageType = messageType == null ? null : messageType.longValue();
        return this;
    }

    /**
     * Truncated the same way; a null index removes the attribute from the XML.
     */
    public PrintRecMessage setIndex(Number index) {
        this.index = index == null ? null : index.longValue();
        return this;
    }

    public PrintRecMessage setFont(Number font) {
        this.font = font == null ? null : font.longValue();
        return this;
    }

    public PrintRecMessage setMessage(String message) {
        this.message = message;
        return this;
    }
}
