/*
 * Names the EndCashinOperation; Simple XML writes it as an EndCashinRequest root in the ns1
 * namespace, with its Id, SeqNo and Option elements in that order.
 */
package drawer.cashinfinity.messages;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(prefix = "ns1", reference = "http://www.glory.co.jp/bruebox.xsd")
@Root(name = "EndCashinRequest")
@Order(elements = {"Id", "SeqNo", "Option"})
public final class EndCashinRequest extends OperationRequest {

	@Override
	public String getOperationName() {
		return "EndCashinOperation";
	}
}
