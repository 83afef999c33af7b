/*
 * Maps command type 0 to a cut and type 1 to a feed. Each writes print mode, character size and
 * then this model's cut or feed bytes to the serial channel, and any other type throws
 * ERR_WRONGPARAMETERVALUE.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class KubeScannerDriver extends PrinterDriver {
    public static final int[] modelCodes = new int[]{131, 512, 513};
    public static final int[] cutCommand = new int[]{10, 10, 10, 10, 28, 192, 49, 28, 192, 48};
    public static final int[] feedCommand = new int[]{10, 10, 10, 10, 28, 192, 50, 28, 192, 48};

    public KubeScannerDriver(final int model, final BufferedSerialPort channel) {
        super(channel);
        this.model = "Custom KUBE Scanner";
        this.paperWidth = 608;
        // Set before refreshStatus below, so that call already sees retryInit as true.
        this.retryInit = true;
        // Row 0 is {0, 0} because new int[2] is zero-filled.
        this.charTable = new int[][]{new int[2], {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 19}};
        this.refreshStatus();
    }

    @Override
    public final void sendCommand(final int type) throws PrinterException {
        final BufferedSerialPort channel = this.channel;
        if(type == 0) {
            channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
            channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
            channel.write(ByteConverter.toByteArray(KubeScannerDriver.cutCommand));
            return;
        }

        // Only reached when type is not 0, because that branch returns, so type 1 falls through to
        // the feed and every other value is rejected.
        if(type != 1) {
            throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
        }

        channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
        channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
        channel.write(ByteConverter.toByteArray(KubeScannerDriver.feedCommand));
    }
}
