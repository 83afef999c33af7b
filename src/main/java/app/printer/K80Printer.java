/*
 * Configures the shared driver for a model with a paper width of 640. The constructor sets the
 * name and code-table rows, then fills status through refreshStatus. sendCommand accepts only
 * index 0, which writes the two shared mode commands and then initCommand.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class K80Printer extends PrinterDriver
{
	public static final int[] modelId = new int[] { 567 };
	public static final int[] initCommand = new int[] { 0x1B, 105 };

	public K80Printer(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom K80";
		paperWidth = 640;
		charTable = new int[][] { new int[2], { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, {5, 19} };
		refreshStatus();
	}

	@Override
	public final void sendCommand(int drawerIndex) throws PrinterException
	{
		// Index 1 falls to the wrong-parameter error here, not to an unsupported-function error.
		if (drawerIndex == 0)
		{
			channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
			channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
			channel.write(ByteConverter.toByteArray(initCommand));
		}
		else
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
	}
}
