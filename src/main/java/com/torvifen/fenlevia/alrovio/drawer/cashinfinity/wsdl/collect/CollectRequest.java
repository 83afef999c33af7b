/*
 * Request body for a collect operation, naming its operation CollectOperation and adding three
 * optional elements after the inherited Id, SeqNo and Option.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.collect;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.VerificationFlag;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(
        prefix = "ns1",
        reference = "http://www.glory.co.jp/bruebox.xsd")
@Root(
        name = "CollectRequest")
@Order(
        elements = {"Id", "SeqNo", "Option", "RequireVerification", "Partial", "Cash"})
public final class CollectRequest extends OperationRequest {
    // All three of these elements are marked not required, so each is left out of the XML while
    // its field is null; when present they follow the order RequireVerification, Partial, Cash.
    @Element(
            name = "RequireVerification",
            required = false)
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    VerificationFlag requireVerification;
    @Element(
            name = "Partial",
            required = false)
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    CollectPartial partial;
    @Element(
            name = "Cash",
            required = false)
    @Namespace(
            reference = "http://www.glory.co.jp/bruebox.xsd")
    private CashInventory cash;

    @Override
    public final String getOperationName() {
        return "CollectOperation";
    }

    public CollectRequest() {
    }
}
