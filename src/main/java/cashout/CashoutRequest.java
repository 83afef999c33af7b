/*
 * Describes an XML request for a cash-out operation, written with Simple XML as root
 * CashoutRequest in the ns1 namespace, with child elements in the order Id, SeqNo, Cash, where
 * Cash holds a cash inventory.
 */
package cashout;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationBase;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(prefix = "ns1", reference = "http://www.glory.co.jp/bruebox.xsd")
@Order(elements = {"Id", "SeqNo", "Cash"})
@Root(name = "CashoutRequest")
public final class CashoutRequest extends OperationBase {

    @Element(name = "Cash")
    private CashInventory cash;

    // Returns the fixed operation name "CashoutOperation".
    @Override
    public final String getOperationName() {
        return "CashoutOperation";
    }
}
