/*
 * Maps one Denomination element: currency, face value and optional rev and devid as attributes,
 * plus piece count and status as child elements.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Denomination")
public final class Denomination {

    @Attribute(name = "cc")
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    String currency;

    /**
     * Face value is kept as the raw attribute string; callers convert it themselves.
     */
    @Attribute(name = "fv")
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    String value;

    /**
     * Optional; stays null when absent.
     */
    @Attribute(name = "rev", required = false)
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    String rev;

    /**
     * Optional device id attribute; getDevId returns null when it is absent.
     */
    @Attribute(name = "devid", required = false)
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    String devId;

    /**
     * Required child element holding the piece count; a missing or non-numeric value fails
     * parsing.
     */
    @Element(name = "Piece")
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    int piece;

    /**
     * Required integer status, the same parsing rule as Piece.
     */
    @Element(name = "Status")
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    int status;


    public final String getCurrency() {
        return this.currency;
    }

    public final String getDevId() {
        return this.devId;
    }

    public final int getPiece() {
        return this.piece;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getValue() {
        return this.value;
    }
}
