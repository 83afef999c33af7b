/*
 * Carries the operator attribute alone. The override of setOperator returns OpenDrawer so that
 * calls can be chained.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <openDrawer> command.
 */
@Root(name = "openDrawer")
public class OpenDrawer extends Operator {

    @Override
    public OpenDrawer setOperator(Long operator) {
        this.operator = operator;
        return this;
    }
}
