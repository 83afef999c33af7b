/*
 * Wraps the cashier event XML, which may hold any of four optional sub-events, and classifies it
 * by which one is present. Unknown children are ignored, so unhandled event kinds parse without
 * error and leave all four fields null.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GlyCashierEvent", strict = false)
public final class GlyCashierEvent extends Event {

    @Element(name = "eventError", required = false)
    ErrorEvent eventError;

    @Element(name = "eventCassetteInventoryOnInsertion", required = false)
    CassetteInventoryOnInsertionEvent eventCassetteInventoryOnInsertion;

    @Element(name = "eventCassetteInventoryOnRemoval", required = false)
    CassetteInventoryOnRemovalEvent eventCassetteInventoryOnRemoval;

    @Element(name = "eventRequireVerifyDenomination", required = false)
    RequireVerifyDenominationEvent eventRequireVerifyDenomination;


    public final ErrorEvent getEventError() {
        return this.eventError;
    }

    /**
     * Checks run in a fixed priority: if both eventError and eventCassetteInventoryOnRemoval are
     * present, ERROR is returned and the removal is not reported. With none of the four present,
     * NOT_HANDLED results.
     */
    public final GlyCashierEventType getEventType() {
        if (this.eventError != null) {
            return GlyCashierEventType.ERROR;
        }
        if (this.eventCassetteInventoryOnInsertion != null) {
            return GlyCashierEventType.CASSETTE_INVENTORY_ON_INSERTION;
        }
        if (this.eventCassetteInventoryOnRemoval != null) {
            return GlyCashierEventType.CASSETTE_INVENTORY_ON_REMOVAL;
        }
        if (this.eventRequireVerifyDenomination != null) {
            return GlyCashierEventType.REQUIRE_VERIFY;
        }
        return GlyCashierEventType.NOT_HANDLED;
    }
}
