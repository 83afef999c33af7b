/*
 * SOAP Body that holds either a print request or a response. On reading, the child element name
 * picks the class; on writing, the object's class picks the name. setData accepts only EposPrint.
 */
package zenbetra;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name = "Body")
public final class SoapBody {

	@ElementUnion({ @Element(name = "epos-print", type = EposPrint.class),
			@Element(name = "response", type = Response2.class) })
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(EposPrint data) {
		this.data = data;
	}

}
