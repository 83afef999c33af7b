/*
 * Maps the cashier's cassette-insertion event XML to its cash inventory, ignoring unknown child
 * elements.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "eventCassetteInventoryOnInsertion", strict = false)
public final class CassetteInventoryOnInsertionEvent {

    /**
     * Optional, so the field stays null when the event carries no Cash element.
     */
    @Element(name = "Cash", required = false)
    private CashInventory cash;
}
