/*
 * Configures the shared driver for a model with a paper width of 608. Its code-table list has
 * seven rows, one more than most models, so charset 0 text cycles through seven tables. The
 * constructor fills status through refreshStatus. sendCommand with index 0 writes the two shared
 * mode commands, then initCommand. Index 1 is unsupported, and other indices raise a
 * wrong-parameter error.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Tg2480hPrinter extends PrinterDriver
{
	public static final int[] modelId = new int[] { 168 };
	public static final int[] initCommand = new int[] { 0x1C, 0xC0, 170, 15, 238, 11, 52 };

	public Tg2480hPrinter(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom TG2480H";
		paperWidth = 608;
		// The extra row {6, 17} sits before the last row, so the cyclic search in printText
		// reaches it before {5, 19}.
		charTable = new int[][] { new int[2], { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, { 6, 17 }, {5, 19} };
		refreshStatus();
	}

	@Override
	public final void sendCommand(int drawerIndex) throws PrinterException
	{
		if (drawerIndex == 0)
		{
			channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
			channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
			channel.write(ByteConverter.toByteArray(initCommand));
		}
		else if (drawerIndex == 1)
			throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION, 0);
		else
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
	}
}
