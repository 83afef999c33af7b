/*
 * Maps one Cash element to its type attribute and the denominations listed directly under it.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Cash")
public final class CashInventory {
    /**
     * Required and parsed as an int, so a missing or non-numeric type fails parsing.
     */
    @Attribute(name = "type")
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    int type;

    /**
     * Inline: Denomination elements sit directly under Cash with no wrapper; when none appear the
     * list stays null.
     */
    @ElementList(inline = true, required = false)
    List<Denomination> denominationList;

    public final List<Denomination> getDenominationList() {
        return this.denominationList;
    }

    public final int getType() {
        return this.type;
    }
}
