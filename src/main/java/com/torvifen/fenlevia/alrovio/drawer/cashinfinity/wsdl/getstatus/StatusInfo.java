/*
 * Maps the Status block to its required integer code.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Status", strict = false)
public final class StatusInfo {

    @Element(name = "Code")
    int code;

    public final int getCode() {
        return this.code;
    }
}
