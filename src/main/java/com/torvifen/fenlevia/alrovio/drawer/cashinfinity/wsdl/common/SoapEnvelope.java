/*
 * Root of every SOAP message, written with the s prefix; it wraps an optional Header and a
 * required Body, and strict set to false lets reads skip unknown elements.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(
        prefix = "s",
        reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(
        name = "Envelope",
        strict = false)
public final class SoapEnvelope {
    /**
     * Marked not required, so the Header is left out while this field is null.
     */
    @Element(
            name = "Header",
            required = false)
    private SoapHeader header;
    @Element(
            name = "Body")
    private SoapBody body;

    public final SoapBody getBody() {
        return this.body;
    }

    public final void setBody(SoapBody body) {
        this.body = body;
    }

    public final void setHeader(SoapHeader header) {
        this.header = header;
    }

    public SoapEnvelope() {
    }
}
