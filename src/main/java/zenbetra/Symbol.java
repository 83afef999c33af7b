/*
 * Maps a symbol element whose data is the element text and whose other fields are optional string
 * attributes. The setters store fixed values, so setTypeQrcodeModel2, setLevelM, setWidthFive and
 * setAlignCenter give type qrcode_model_2, level level_m, width 5 and align center.
 */
package zenbetra;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "symbol")
public final class Symbol {

	@Text(required = false)
	private String value;

	@Attribute(required = false)
	private String type;

	@Attribute(required = false)
	private String level;

	@Attribute(required = false)
	private String width;

	@Attribute(required = false)
	private String height;

	@Attribute(required = false)
	private String align;

	public void setAlignCenter() {
		align = "center";
	}

	public void setTypeQrcodeModel2() {
		type = "qrcode_model_2";
	}

	public void setLevelM() {
		level = "level_m";
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setWidthFive() {
		width = "5";
	}
}
