/*
 * Request body for a change-cancel operation: it adds no fields of its own, so only the inherited
 * Id, SeqNo and Option elements are written, in that order, under the ns1 prefix.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(
        prefix = "ns1",
        reference = "http://www.glory.co.jp/bruebox.xsd")
@Root(
        name = "ChangeCancelRequest")
@Order(
        elements = {"Id", "SeqNo", "Option"})
public final class ChangeCancelRequest extends OperationRequest {
    @Override
    public final String getOperationName() {
        return "ChangeCancelOperation";
    }

    public ChangeCancelRequest() {
    }
}
