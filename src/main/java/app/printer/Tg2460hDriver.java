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

public final class Tg2460hDriver extends PrinterDriver {
    public static final int[] modelCodes = new int[]{167};
    public static final int[] cutCommand = new int[]{28, 192, 52};

    public Tg2460hDriver(final int model, final BufferedSerialPort channel) {
        super(channel);
        this.model = "Custom TG2460H";
        this.paperWidth = 448;
        // Seven rows, unlike the six-row tables of most drivers here: {6, 17} sits between {4, 5}
        // and {5, 19}, and row 0 is {0, 0} from the zero-filled new int[2].
        this.charTable = new int[][]{new int[2], {1, 2}, {2, 3}, {3, 4}, {4, 5}, {6, 17}, {5, 19}};
        this.refreshStatus();
    }

    @Override
    public final void sendCommand(final int type) throws PrinterException {
        if(type == 0) {
            final BufferedSerialPort channel = this.channel;
            channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
            channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
            channel.write(ByteConverter.toByteArray(Tg2460hDriver.cutCommand));
        }
        else if(type == 1) {
            throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION, 0);
        }
        else {
            throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
        }
    }
}
