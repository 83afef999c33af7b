/*
 * Maps the event asking for denomination verification to the cash inventory it reports, which must
 * be present.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "eventRequireVerifyDenomination", strict = false)
public final class RequireVerifyDenominationEvent {

    @Element(name = "Cash")
    private CashInventory cash;
}
