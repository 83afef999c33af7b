/*
 * XML response read with Simple XML. Non-strict mode ignores unknown elements, and the Cash
 * element maps to a cash inventory.
 */
package cashout;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public final class CashoutResponse extends ResponseBase {

    @Element(name = "Cash")
    private CashInventory cash;
}
