/*
 * Holds a type attribute that starts at zero; reset restores that zero.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Attribute;

public final class OperationOption {
    @Attribute(
            name = "type")
    int type = 0;

    public final void reset(){
        this.type = 0;
    }

    public OperationOption() {
    }
}
