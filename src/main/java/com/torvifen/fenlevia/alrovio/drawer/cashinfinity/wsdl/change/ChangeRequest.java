/*
 * Request body for a change operation, adding an Amount element to the inherited Id, SeqNo and
 * Option and naming its operation ChangeOperation.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(
        prefix = "ns1",
        reference = "http://www.glory.co.jp/bruebox.xsd")
@Root(
        name = "ChangeRequest")
@Order(
        elements = {"Id", "SeqNo", "Amount", "Option"})
public final class ChangeRequest extends OperationRequest {
    // Kept as a String and written exactly as given; the Order annotation places it between SeqNo
    // and Option.
    @Element(
            name = "Amount")
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    String amount;

    @Override
    public final String getOperationName() {
        return "ChangeOperation";
    }

    public ChangeRequest() {
    }

    public final void setAmount(String amount) {

        this.amount = amount;
    }
}
