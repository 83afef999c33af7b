/*
 * Carries a numeric error code from the printer functions and renders it as text. describeError
 * maps a code to a fixed English phrase. toString and getMessage both build the same string from
 * errorCode and that phrase, and no message is passed to the Exception superclass.
 */
package printer.usb;

public final class PrinterException extends Exception {

    // Function errors codes
    public static final int ERR_GENERIC = 0;

    public static final int ERR_WRONGPICTURE = 1;           //Picture Wrong
    public static final int ERR_WRONGPARAMETERVALUE = 2;    //Parameter value
    public static final int ERR_PRINTERNOTCONNECTED = 3;    //Printer is not connected
    public static final int ERR_PRINTERCOMMUNICATIONERROR = 4;//Printer communication error
    public static final int ERR_WRONGPRINTERFONT = 5;       //PrinterFont Wrong
    public static final int ERR_DEVICENOTSUPPORTED = 6;     //Device Not Supported
    public static final int ERR_DEVICENOTRECOGNIZED = 7;    //Device Not Recognized
    public static final int ERR_INITCOMMUNICATIONERROR = 8; //Init Communication Error
    public static final int ERR_UNSUPPORTEDFUNCTION = 9;   //This printer do not support this API function
    public static final int ERR_DATABARCODE = 10;           //Data/text value incorrect for this type of Barcode
    /**
     * This code also has no case in describeError.
     */
    public static final int ERR_DATANOTAVAILABLE = 11;      //Data not available

    /**
     * Narrows the long to int before switching. Codes with no case, such as 0 or 11, leave result
     * as the empty string. A long outside the int range wraps, so 4294967298 narrows to 2 and
     * reads as Parameter value.
     */
    public static String describeError(long error) {
        String result = "";

        switch ((int) error) {
            case ERR_WRONGPICTURE:
                result = "Picture Wrong";
                break;
            case ERR_WRONGPARAMETERVALUE:
                result = "Parameter value";
                break;
            case ERR_PRINTERNOTCONNECTED:
                result = "Printer is not connected";
                break;
            case ERR_PRINTERCOMMUNICATIONERROR:
                result = "Printer communication error";
                break;
            case ERR_WRONGPRINTERFONT:
                result = "PrinterFont Wrong";
                break;
            case ERR_DEVICENOTSUPPORTED:
                result = "Device Not Supported";
                break;
            case ERR_DEVICENOTRECOGNIZED:
                result = "Device Not Recognized";
                break;
            case ERR_INITCOMMUNICATIONERROR:
                result = "Init Communication Error";
                break;
            case ERR_UNSUPPORTEDFUNCTION:
                result = "This printer do not support this API function";
                break;
            case ERR_DATABARCODE:
                result = "Data/text value incorrect for this type of Barcode";
                break;
        }

        return result;
    }

    /**
     * Stored as a long, although every code defined here fits in an int.
     */
    public final long errorCode;

    public PrinterException(long error) {
        this.errorCode = error;
    }

    // The second argument is not used
    public PrinterException(long error, int ignored) {
        this.errorCode = error;
    }

    @Override
    public final String toString() {
        // Code 2 gives Function failed: Error 2 (Parameter value). Code 0 gives the same text with
        // empty parentheses.
        return "Function failed: Error " + errorCode + " (" + describeError(errorCode) + ")";
    }

    @Override
    public final String getMessage() {
        return "Function failed: Error " + errorCode + " (" + describeError(errorCode) + ")";
    }
}
