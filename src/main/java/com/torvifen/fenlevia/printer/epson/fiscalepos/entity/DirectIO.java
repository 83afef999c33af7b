/*
 * Unlike the other commands, it does not extend Operator and has no operator attribute. Both
 * attributes are optional and are left out of the XML while null; the setters return this for
 * chaining.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The fiscal printer's <directIO> command: a raw command number and its data.
 */
@Root(name = "directIO")
public class DirectIO {

    @Attribute(required = false)
    public String command;

    @Attribute(required = false)
    public String data;

    public DirectIO setCommand(String command) {
        this.command = command;
        return this;
    }

    public DirectIO setData(String data) {
        this.data = data;
        return this;
    }
}
