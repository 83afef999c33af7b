/*
 * Holds exactly one payload, the outgoing request element or the incoming response. Simple XML
 * chooses the element name from the payload's class.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

/**
 * SOAP body: one request element, or the printer's response.
 */
@Root(name = "Body")
public class Body {

    /**
     * When writing, data's runtime class selects the element name; when reading, the element name
     * selects the class. A class missing from this list cannot be written.
     */
    @ElementUnion({
        @Element(name = "printerFiscalReceipt", type = PrinterFiscalReceipt.class),
        @Element(name = "printerNonFiscal", type = PrinterNonFiscal.class),
        @Element(name = "printerFiscalReport", type = PrinterFiscalReport.class),
        @Element(name = "printerCommand", type = PrinterCommand.class),
        @Element(name = "response", type = Response.class)
    })
    public Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
