/*
 * Maps the cassette-removal event XML to the cash inventory reported with it.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "eventCassetteInventoryOnRemoval", strict = false)
public final class CassetteInventoryOnRemovalEvent {

    /**
     * Required by default, so parsing fails when no Cash element is present.
     */
    @Element(name = "Cash")
    private CashInventory cash;
}
