/*
 * Request for the GetStatus operation, serialized as a StatusRequest element in the ns1 namespace.
 * It adds a RequireVerification element to the fields it inherits, and the caller sets it before
 * serialization.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.VerificationFlag;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(prefix = "ns1", reference = "http://www.glory.co.jp/bruebox.xsd")
@Root(name = "StatusRequest")
@Order(elements = {"Id", "SeqNo", "Option", "RequireVerification"})
public final class GetStatusRequest extends OperationRequest {

    // Required, so serialization fails unless setRequireVerification was called with a value.
    @Element(name = "RequireVerification")
    @Namespace(reference = "http://www.glory.co.jp/bruebox.xsd")
    VerificationFlag requireVerification;

    // Shares the StatusRequest root name with InventoryRequest; only this name tells the two
    // operations apart.
    @Override
    public final String getOperationName() {
        return "GetStatus";
    }

    public final void setRequireVerification(VerificationFlag requireVerification) {
        this.requireVerification = requireVerification;
    }
}
