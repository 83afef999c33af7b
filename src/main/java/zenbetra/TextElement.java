/*
 * Maps a text element whose printed string is the element text, with many optional attributes.
 * Most attributes are strings, while width, height, x, y and linespc are integers. Only some
 * attributes have setters here, and any attribute left null is not written.
 */
package zenbetra;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "text")
public final class TextElement {

	@Text(required = false)
	private String value;

	@Attribute(required = false)
	private String lang, align, smooth, reverse, ul, em, font, rotate;

	@Attribute(required = false)
	private String dh, dw, color;

	@Attribute(required = false)
	private Integer width, height, x, y, linespc;

	public void setAlign(String align) {
		this.align = align;
	}

	public void setReverse(String reverse) {
		this.reverse = reverse;
	}

	public void setUl(String ul) {
		this.ul = ul;
	}

	public void setEm(String em) {
		this.em = em;
	}

	public void setWidth(Integer widht) {
		this.width = widht;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
