/*
 * Maps the status response XML to its required Status block, skipping any unknown elements.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StatusResponse", strict = false)
public final class GetStatusResponse extends ResponseBase
{
    /**
     * Required, so a response without Status fails to parse.
     */
    @Element(name = "Status")
    private StatusInfo status;

    public final StatusInfo getStatus() {
        return this.status;
    }
}
