/*
 * Maps the inventory response XML to its Cash blocks and ignores unknown elements.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "InventoryResponse", strict = false)
public final class InventoryResponse extends ResponseBase {

    /**
     * Each Cash child, with no wrapper element, becomes one CashInventory in document order.
     */
    @ElementList(inline = true)
    List<CashInventory> cashList;

    public final List<CashInventory> getCashList() {
        return this.cashList;
    }
}
