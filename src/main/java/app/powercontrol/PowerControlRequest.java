/*
 * Simple XML serializes this as a PowerControlRequest root in the ns1-prefixed namespace, writing
 * the Id, SeqNo and Option elements in that order, and it reports PowerControlOperation as its
 * operation name.
 */
package app.powercontrol;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationRequest;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "PowerControlRequest")
@Namespace(prefix = "ns1", reference = "http://www.glory.co.jp/bruebox.xsd")
@Order(elements = {"Id", "SeqNo", "Option"})
final public class PowerControlRequest extends OperationRequest
{

	@Override
	final public String getOperationName()
	{
		return "PowerControlOperation";
	}

}
