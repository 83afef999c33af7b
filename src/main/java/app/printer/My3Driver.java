/*
 * Sets a fixed paper width and character table for one model. Command type 0 writes print mode,
 * character size and this model's cut bytes to the serial channel, in that order. Type 1 throws
 * ERR_UNSUPPORTEDFUNCTION and any other type throws ERR_WRONGPARAMETERVALUE.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class My3Driver extends PrinterDriver {
    public static final int[] modelCodes = new int[]{161, 523};
    public static final int[] cutCommand = new int[]{10, 10, 10};

    public My3Driver(final int model, final BufferedSerialPort channel) {
        super(channel);
        this.model = "Custom MY3";
        this.paperWidth = 576;
        // Row 0 is {0, 0} because new int[2] is zero-filled.
        this.charTable = new int[][]{new int[2], {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 19}};
        // Runs after all the fields above are assigned, so it sees this driver's values.
        this.refreshStatus();
    }

    @Override
    public final void sendCommand(final int type) throws PrinterException {
        if(type == 0) {
            final BufferedSerialPort channel = this.channel;
            channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
            channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
            channel.write(ByteConverter.toByteArray(My3Driver.cutCommand));
        }
        else if(type == 1) {
            throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION, 0);
        }
        else {
            throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
        }
    }
}
