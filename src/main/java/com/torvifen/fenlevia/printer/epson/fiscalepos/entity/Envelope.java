/*
 * Wraps every exchange with the printer. Both Envelope and Body are bound to the SOAP 1.1 envelope
 * namespace under the prefix s, giving s:Envelope containing s:Body.
 */
package com.torvifen.fenlevia.printer.epson.fiscalepos.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * SOAP envelope the fiscal printer's requests and answers travel in.
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class Envelope {

    /**
     * Required by default, so reading an answer that has no Body fails.
     */
    @Element(name = "Body")
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}
