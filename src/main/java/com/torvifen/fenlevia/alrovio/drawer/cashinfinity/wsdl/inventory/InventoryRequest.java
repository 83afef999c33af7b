/*
 * Request for InventoryOperation, serialized under the same StatusRequest root and namespace as
 * the status request. Unlike that request, it adds no elements to the inherited Id, SeqNo and
 * Option.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(prefix = "ns1", reference = "http://www.glory.co.jp/bruebox.xsd")
@Root(name = "StatusRequest")
@Order(elements = {"Id", "SeqNo", "Option"})
public final class InventoryRequest extends OperationRequest
{
    // This name alone tells it apart from GetStatusRequest.
    @Override
    public final String getOperationName() {
        return "InventoryOperation";
    }
}
