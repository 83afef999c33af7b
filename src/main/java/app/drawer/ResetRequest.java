/*
 * Serializes as a ResetRequest XML root in the ns1 namespace, writing Id then SeqNo with no
 * Option, and reports ResetOperation as its operation name.
 */
package app.drawer;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationBase;

@Order(elements = {"Id", "SeqNo"})
@Namespace(reference = "http://www.glory.co.jp/bruebox.xsd", prefix = "ns1")
@Root(name = "ResetRequest")
public final class ResetRequest extends OperationBase {

    @Override public String getOperationName() {
        return "ResetOperation";
    }
}
