/*
 * Maps the response element read back inside the SOAP body, in the same namespace as the request.
 * All four attributes are required, so reading XML that lacks any of them fails, and only success
 * is exposed.
 */
package zenbetra;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "response")
@Namespace(reference = "http://www.epson-pos.com/schemas/2011/03/epos-print")
public final class Response2 {

	@Attribute
	private boolean success;
	@Attribute
	private String code;
	@Attribute
	private String status;
	@Attribute
	private String battery;

	public Response2() {
	}

	public boolean isSuccess() {
		return success;
	}
}
