/*
 * Adds a required Option element to Id and SeqNo; setOption stores the given object as is.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public abstract class OperationRequest extends OperationBase {
    @Element(
            name = "Option")
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    OperationOption option;


    public final void setOption(OperationOption option) {

        this.option = option;
    }


}
