/*
 * Maps an XML cut element whose only content is an optional type attribute.
 */
package zenbetra;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "cut")
public final class Cut {

	@Attribute(required = false)
	private String type;
	
}
