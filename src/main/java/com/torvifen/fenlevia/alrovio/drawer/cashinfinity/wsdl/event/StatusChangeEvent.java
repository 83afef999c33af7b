/*
 * Maps the status-change event XML to its amount and status. Both elements are required, so
 * parsing fails if either is missing.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StatusChangeEvent", strict = false)
public final class StatusChangeEvent extends Event {

    @Element(name = "Amount")
    private Integer amount;

    @Element(name = "Status")
    private Integer status;

    public final Integer getAmount() {
        return this.amount;
    }

    public final Integer getStatus() {
        return this.status;
    }
}
