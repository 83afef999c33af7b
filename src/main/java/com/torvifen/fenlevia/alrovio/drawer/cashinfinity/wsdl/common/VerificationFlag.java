/*
 * Holds a type attribute that starts at zero; reset sets it back to zero.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Attribute;

public final class VerificationFlag {
    @Attribute(
            name = "type")
    int type;

    public final void reset(){
        this.type = 0;
    }
    public VerificationFlag() {
    }
}
