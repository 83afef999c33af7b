/*
 * Holds text formatting state for printed output as public int and boolean fields. Each int
 * defaults to the first constant of its group (0), and the three style flags default to off. Three
 * setters range-check font type, size and justification, and throw PrinterException with
 * ERR_WRONGPARAMETERVALUE when the value is out of range. charset and the style flags have no
 * setter and are written directly.
 */
package printer.usb;

import java.io.Serializable;

public final class FontSettings implements Serializable {

	public static final int FONT_TYPE_A = 0;
	public static final int FONT_TYPE_B = 1;
	
	public static final int FONT_SIZE_X1 = 0;
	public static final int FONT_SIZE_X2 = 1;
	public static final int FONT_SIZE_X3 = 2;
	public static final int FONT_SIZE_X4 = 3;
	public static final int FONT_SIZE_X5 = 4;
	public static final int FONT_SIZE_X6 = 5;
	public static final int FONT_SIZE_X7 = 6;
	public static final int FONT_SIZE_X8 = 7;
	
	public static final int FONT_JUSTIFICATION_LEFT = 0;
	public static final int FONT_JUSTIFICATION_CENTER = 1;
	public static final int FONT_JUSTIFICATION_RIGHT = 2;
    
	public static final int FONT_CS_DEFAULT = 0;
	public static final int FONT_CS_RUSSIAN = 1;
	public static final int FONT_CS_TURKISH = 2;
	public static final int FONT_CS_EASTEEUROPE = 3;
	public static final int FONT_CS_ISRAELI = 4;
	public static final int FONT_CS_GREEK = 5;
	
	public int fontSize = FONT_SIZE_X1;
    public int fontType = FONT_TYPE_A;

    public int justification = FONT_JUSTIFICATION_LEFT;

    public int charset = FONT_CS_DEFAULT;

	public boolean bold = false;
	public boolean underlined = false;
	public boolean inverted = false;
	
	public final void setFontType(int value) throws PrinterException {
		// Accepts any value from 0 through 7 inclusive: 5 is stored, while 8 or -1 throws.
		if (value >= 0 && value <= 7) {
			fontType = value;
		} else {
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
		}
	}
	
	public final void setFontSize(int value) throws PrinterException {
		if (value >= 0 && value <= 7) {
			fontSize = value;
		} else {
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
		}
	}
	
	public final void setJustification(int value) throws PrinterException {
		// Only 0, 1 and 2 pass, matching the left, center and right constants above.
		if (value >= 0 && value <= 2) {
			justification = value;
		} else {
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
		}
	}
}
