/*
 * Holds one type attribute, zero unless changed, for a collect request.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.collect;

import org.simpleframework.xml.Attribute;

public final class CollectPartial {
    @Attribute(
            name = "type")
    int type = 0;


    public CollectPartial() {
    }
}
