/*
 * Paper width follows the global PrinterConfig.widePaper flag. Command type 0 writes print mode,
 * character size and the cut bytes to the serial channel. Type 1 throws ERR_UNSUPPORTEDFUNCTION
 * and any other type throws ERR_WRONGPARAMETERVALUE.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Kpm180hDriver extends PrinterDriver {
    public static final int[] modelCodes = new int[]{520};
    public static final int[] cutCommand = new int[]{28, 192, 49, 28, 192, 48};

    public Kpm180hDriver(final int model, final BufferedSerialPort channel) {
        super(channel);
        // Set before refreshStatus, so that call already sees retryInit as true.
        this.retryInit = true;
        // Runs before paperWidth, model and charTable are assigned below, so it sees whatever
        // values the superclass constructor left in them.
        this.refreshStatus();
        // The flag is read once, here: true gives 976 and false gives 640, and a later change to
        // the flag does not alter an existing driver.
        this.paperWidth = PrinterConfig.widePaper?976:640;
        this.model = "Custom KPM180H/TK180";
        this.charTable = new int[][]{new int[2], {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 19}};
    }

    @Override
    public final void sendCommand(final int type) throws PrinterException {
        if(type == 0) {
            final BufferedSerialPort channel = this.channel;
            channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
            channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
            channel.write(ByteConverter.toByteArray(Kpm180hDriver.cutCommand));
        }
        else if(type == 1) {
            throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION, 0);
        }
        else {
            throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
        }
    }
}
