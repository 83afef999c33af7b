/*
 * Fixed printer command sequences stored as int arrays, so values above 0x7f such as 0xff can be
 * written as plain literals despite Java's signed byte; UsbSerialPort converts them with
 * ByteConverter.toByteArray before writing.
 */
package usb.serial;

public final class Commands {
    public static final int[] CANCEL = {0x18};
    public static final int[] LINE_FEED = {0x0A};
    /**
     * readStatus writes this sequence, then STATUS_REQUEST, and accepts exactly one reply byte as
     * the status.
     */
    public static final int[] DEVICE_INFO_REQUEST = {0x1c, 0x3c, 0x45, 0x50, 0x4f, 0x53, 0x3e, 0x18};
    public static final int[] STATUS_REQUEST = {0x1d, 0x49, 0x01};
    public static final int[] STATUS_SUBQUERY = {0x1d, 0x49, 0x35};
    /**
     * readExtendedStatus sends this after clearing input and accepts exactly two reply bytes,
     * combined into one 16-bit value.
     */
    public static final int[] STATUS_EXTENDED_REQUEST = {0x1d, 0x49, 0xff};
    public static final int[] STATUS_REQUEST_ALT = {0x1d, 0x49, 0x03};
    public static final int[] FEED_AND_CUT = {0x10, 0x04, 0x14};
    public static final int[] BEEP = {0x1b, 0x76};
    public static final int[] BITMAP_HEADER = {0x1c, 0xdd, 0x01, 0xff, 0x00};
    /**
     * This entry and SET_CHAR_SIZE differ from their _ALT forms only by a trailing 0x00.
     */
    public static final int[] SET_PRINT_MODE = {0x1b, 0x21};
    public static final int[] SET_PRINT_MODE_ALT = {0x1b, 0x21, 0x00};
    public static final int[] SET_ALIGNMENT = {0x1b, 0x61};
    public static final int[] SET_CHAR_SIZE = {0x1d, 0x21};
    public static final int[] SET_CHAR_SIZE_ALT = {0x1d, 0x21, 0x00};
    public static final int[] SET_LEFT_MARGIN = {0x1d, 0x4c};
    public static final int[] SET_PRINT_WIDTH = {0x1d, 0x57};
    /**
     * Holds the same two values as SET_ALIGNMENT.
     */
    public static final int[] SET_ALIGNMENT_ALT = {0x1b, 0x61};
    public static final int[] SET_BARCODE_HEIGHT = {0x1d, 0x68};
    public static final int[] SET_BARCODE_WIDTH = {0x1d, 0x77};
    public static final int[] SET_HRI_POSITION = {0x1d, 0x48};
    public static final int[] PRINT_CODE_A = {0x1f, 0x6b, 0x45};
    public static final int[] PRINT_CODE_B = {0x1f, 0x6b, 0x49};
    public static final int[] REALTIME_STATUS = {0x10, 0x01, 0x01};
    public static final int[] GET_INFO = {0x1f, 0x48};
    /**
     * The four SET_MODE entries share the first two values and differ only in the last.
     */
    public static final int[] SET_MODE_1 = {0x1f, 0x46, 0x01};
    public static final int[] SET_MODE_0 = {0x1f, 0x46, 0x00};
    public static final int[] SET_MODE_3 = {0x1f, 0x46, 0x03};
    public static final int[] SET_MODE_2 = {0x1f, 0x46, 0x02};
    public static final int[] SET_CODE_98 = {0x1f, 0x62};
    public static final int[] SET_CODE_66 = {0x1f, 0x42};
    /**
     * SET_LIMIT_FF and its _ALT form share the first and last values and differ only in the middle
     * one.
     */
    public static final int[] SET_LIMIT_FF = {0x1f, 0x6f, 0xff};
    public static final int[] SET_LIMIT_FF_ALT = {0x1f, 0x4f, 0xff};
    public static final int[] SET_CODE_106 = {0x1f, 0x6a};
    public static final int[] SET_CODE_65 = {0x1f, 0x41};
    public static final int[] SET_CODE_69 = {0x1f, 0x45};
    public static final int[] SET_CODE_87 = {0x1f, 0x57};
    public static final int[] SET_CODE_85 = {0x1f, 0x55};
    public static final int[] SET_CODE_71 = {0x1f, 0x47, 0x00};
    public static final int[] SET_CODE_81 = {0x1f, 0x51};
    public static final int[] SET_CODE_80 = {0x1f, 0x50};
    public static final int[] SET_CODE_112 = {0x1f, 0x70};
    public static final int[] SET_CODE_73 = {0x1f, 0x49};
    /**
     * The SET_CODE_104 and SET_CODE_115 pairs each differ only in their final value.
     */
    public static final int[] SET_CODE_104_82 = {0x1f, 0x68, 0x52};
    public static final int[] SET_CODE_104_87 = {0x1f, 0x68, 0x57};
    public static final int[] SET_CODE_115_82 = {0x1f, 0x73, 0x52};
    public static final int[] SET_CODE_115_87 = {0x1f, 0x73, 0x57};
    public static final int[] SET_CODE_224 = {0x1f, 0xe0};
    public static final int[] SET_CODE_227 = {0x1f, 0xe3};
}
