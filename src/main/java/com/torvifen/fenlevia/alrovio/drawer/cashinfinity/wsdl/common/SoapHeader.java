/*
 * Has no fields; when set on an envelope it writes an empty Header element.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(
        reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(
        name = "Header")
public final class SoapHeader {
    public SoapHeader() {
    }
}
