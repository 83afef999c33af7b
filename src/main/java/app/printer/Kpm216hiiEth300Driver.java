/*
 * Sets a fixed paper width and character table for one model, then maps command type 0 to a cut by
 * writing print mode, character size and this model's cut bytes to the serial channel, in that
 * order. Type 1 throws ERR_UNSUPPORTEDFUNCTION and any other type throws ERR_WRONGPARAMETERVALUE.
 * resetPrinter writes the same two setup sequences, followed by the feed bytes.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Kpm216hiiEth300Driver extends PrinterDriver {
    public static final int[] modelCodes = new int[]{162};
    public static final int[] cutCommand = new int[]{27, 105};
    public static final int[] feedCommand = new int[]{29, 101, 5};
    public static final int[] statusCommand = new int[]{29, 101, 2};
    public static final int[] pulseCommand = new int[]{29, 101, 3};

    public Kpm216hiiEth300Driver(final int model, final BufferedSerialPort channel) {
        super(channel);
        this.model = "Custom KPM216HII-ETH 300dpi";
        this.paperWidth = 2368;
        // Row 0 is {0, 0} because new int[2] is zero-filled, while the remaining five rows are
        // given literally.
        this.charTable = new int[][]{new int[2], {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 19}};
        // Called after model, paperWidth and charTable are set, so anything it reads from those
        // fields sees this driver's values.
        this.refreshStatus();
    }

    @Override
    public final void sendCommand(final int type) throws PrinterException {
        if(type == 0) {
            final BufferedSerialPort channel = this.channel;
            channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
            channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
            channel.write(ByteConverter.toByteArray(Kpm216hiiEth300Driver.cutCommand));
        }
        else if(type == 1) {
            throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION, 0);
        }
        else {
            throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
        }
    }

    @Override
    public final void resetPrinter() {
        final BufferedSerialPort channel = this.channel;
        channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
        channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
        channel.write(ByteConverter.toByteArray(Kpm216hiiEth300Driver.feedCommand));
    }
}
