/*
 * Groups the integer codes that callers pass to printer, scanner and ejector functions, one block
 * per setting. Values repeat across groups, so a code has meaning only together with the function
 * it is passed to.
 */
package printer.usb;

public class PrinterConstants {

	// Cut
    public static final int CUT_TOTAL=0;
    public static final int CUT_PARTIAL=1;
    
    // Communication Types
	public static final int COMMTYPE_BLUETOOTH=0;
	public static final int COMMTYPE_ETHERNET=1;
	public static final int COMMTYPE_USB=2;
	public static final int COMMTYPE_COM=3;
	    
	// Image Alignment
	public static final int IMAGE_ALIGN_TO_LEFT=0;
	/**
	 * Left is 0 while center and right are negative, -1 and -2. The barcode alignment group below
	 * uses the same three values.
	 */
	public static final int IMAGE_ALIGN_TO_RIGHT=-2;
	public static final int IMAGE_ALIGN_TO_CENTER=-1;

	// Image Scale
	public static final int IMAGE_SCALE_NONE=0;
	public static final int IMAGE_SCALE_TO_FIT=1;
	public static final int IMAGE_SCALE_TO_WIDTH=2;

	// Barcode Types
    public static final int BARCODE_TYPE_QRCODE=-101;
    /**
     * The two-dimensional symbologies run from -101 to -104, kept apart from the one-dimensional
     * types, which run from -1 to -10.
     */
    public static final int BARCODE_TYPE_PDF417=-102;
    public static final int BARCODE_TYPE_DATAMATRIX=-103;
    public static final int BARCODE_TYPE_AZTEC=-104;
    public static final int BARCODE_TYPE_CODABAR=-1;
    public static final int BARCODE_TYPE_UPCA=-2;
    public static final int BARCODE_TYPE_UPCE=-3;
    public static final int BARCODE_TYPE_EAN13=-4;
    public static final int BARCODE_TYPE_EAN8=-5;
    public static final int BARCODE_TYPE_CODE39=-6;
    public static final int BARCODE_TYPE_ITF=-7;
    public static final int BARCODE_TYPE_CODE93=-8;
    public static final int BARCODE_TYPE_CODE128=-9;
    public static final int BARCODE_TYPE_CODE32=-10;

	// Barcode Alignment
	public static final int BARCODE_ALIGN_TO_LEFT=0;
	public static final int BARCODE_ALIGN_TO_RIGHT=-2;
	public static final int BARCODE_ALIGN_TO_CENTER=-1;

	// Barcode HRI position (Human Readable Interpretation)
    public static final int BARCODE_HRI_NONE=0;
    public static final int BARCODE_HRI_TOP=1;
    public static final int BARCODE_HRI_BOTTOM=2;
    /**
     * 3 prints the readable text both above and below the bars.
     */
    public static final int BARCODE_HRI_TOPBOTTOM=3;

	// Scanner
	public static final int SCANNER_FEEDER_DISABLE=0;
	public static final int SCANNER_FEEDER_ENABLE=1;

	public static final int SCANNER_SEARCH_NONE=0;
	public static final int SCANNER_SEARCH_TYPE_CARD=1;
	public static final int SCANNER_SEARCH_TYPE_BARCODE=2;
	public static final int SCANNER_SEARCH_TYPE_CARD_AND_BARCODE=3;

	// Scanner - Image format
	public static final int SCANNER_IMAGE_GRAY_256 = 1;
	public static final int SCANNER_IMAGE_BW = 2;

	// Scanner - Automatic Eject/Retract
    public static final int SCANNER_AUTOM_HOLD         = 0x30;
    /**
     * Retract and eject here are 0x31 and 0x32, the same values as SCANNER_EJ_RETRACT and
     * SCANNER_EJ_EJECT. Only the automatic group adds hold, at 0x30.
     */
    public static final int SCANNER_AUTOM_RETRACT      = 0x31;
    public static final int SCANNER_AUTOM_EJECT        = 0x32;

	// Scanner - Eject/Retract
    public static final int SCANNER_EJ_RETRACT  = 0x31;
    public static final int SCANNER_EJ_EJECT    = 0x32;

    // E/J Mechanism Eject/Retract
	public static final int EJ_EJECT    = 0;
	public static final int EJ_RETRACT  = 1;
}
