/*
 * Each subclass overrides setOperator with its own return type. The attribute is optional and is
 * omitted from the XML while it is null.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;

/**
 * Base of the fiscal printer's commands: each one names the operator it is issued for.
 */
public abstract class Operator {

    @Attribute(required = false)
    public Long operator;

    public Operator setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
