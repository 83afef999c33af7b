/*
 * Serializes as a LockUnitRequest XML root in the ns1 namespace, writing elements in the order Id,
 * SeqNo, Option, and reports LockUnitOperation as its operation name.
 */
package app.drawer;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;

@Order(elements = {"Id", "SeqNo", "Option"})
@Namespace(reference = "http://www.glory.co.jp/bruebox.xsd", prefix = "ns1")
@Root(name = "LockUnitRequest")
public final class LockUnitRequest extends OperationRequest {

    @Override public String getOperationName() {
        return "LockUnitOperation";
    }
}
