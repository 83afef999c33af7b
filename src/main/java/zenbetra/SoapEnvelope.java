/*
 * Root SOAP Envelope with prefix s, wrapping a single required Body element that carries the
 * request being written or the response being read.
 */
package zenbetra;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name = "Envelope")
public final class SoapEnvelope {

	@Element(name = "Body")
	private SoapBody body;

	public SoapBody getBody() {
		return body;
	}

	public void setBody(SoapBody body) {
		this.body = body;
	}

}
