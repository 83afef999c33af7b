/*
 * Maps an XML barcode element for the serializer: the barcode data is the element text, and the
 * remaining fields are optional attributes, each omitted when null.
 */
package zenbetra;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "barcode")
public final class Barcode2 {

	@Text(required = false)
	private String value;

	@Attribute(required = false)
	private String type;

	@Attribute(required = false)
	private String hri;

	@Attribute(required = false)
	private String font;

	@Attribute(required = false)
	private Integer width;

	@Attribute(required = false)
	private Integer height;
}
