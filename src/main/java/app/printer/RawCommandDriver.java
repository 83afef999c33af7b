/*
 * Minimal driver whose one accepted command, type 0, writes only its cut bytes, with no print mode
 * or character size sequences before them. Type 1 throws ERR_UNSUPPORTEDFUNCTION and any other
 * type throws ERR_WRONGPARAMETERVALUE.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import util.ByteConverter;

public final class RawCommandDriver extends PrinterDriver {
    public static final int[] modelCodes = new int[]{80, 84, 96, 97};
    public static final int[] cutCommand = new int[]{10, 10};

    @Override
    public final void sendCommand(final int type) throws PrinterException {
        if(type == 0) {
            this.channel.write(ByteConverter.toByteArray(RawCommandDriver.cutCommand));
        }
        else if(type == 1) {
            throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION, 0);
        }
        else {
            throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
        }
    }

    /**
     * Assigns no model, paperWidth or charTable and does not call refreshStatus, so those fields
     * stay as the superclass constructor sets them.
     */
    public RawCommandDriver(final BufferedSerialPort channel) {
        super(channel);
    }
}
