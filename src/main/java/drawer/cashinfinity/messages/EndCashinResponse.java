/*
 * Simple XML reads an EndCashinResponse into it and skips unknown children because strict is
 * false; the Cash element, required by default, fills cash.
 */
package drawer.cashinfinity.messages;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.CashInventory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "EndCashinResponse", strict = false)
public final class EndCashinResponse extends ResponseBase {

	@Element(name = "Cash")
	private CashInventory cash;

}
