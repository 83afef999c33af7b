/*
 * Maps the error event XML to an error code and a recovery URL, exposing only the URL.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "eventError", strict = false)
public final class ErrorEvent {

    @Element(name = "ErrorCode")
    private int errorCode;

    /**
     * Field gifUrl holds the RecoveryURL element.
     */
    @Element(name = "RecoveryURL")
    private String gifUrl;

    public final String getRecoveryUrl() {
        return this.gifUrl;
    }
}
