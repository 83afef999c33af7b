/*
 * Configures the shared driver for a model with a paper width of 640. The constructor sets the
 * name and code-table rows, then fills status through refreshStatus. sendCommand writes the two
 * shared mode commands and then one model sequence: initCommand for index 0 or modeCommand for
 * index 1. Any other index raises a wrong-parameter error.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class FusionPrinter extends PrinterDriver
{
	public static final int[] modelId = new int[] { 569 };
	public static final int[] initCommand = new int[] { 0x0A, 0x1B, 105 };
	/**
	 * Differs from initCommand only in its last byte, so the two branches of sendCommand share
	 * everything else.
	 */
	public static final int[] modeCommand = new int[] { 0x0A, 0x1B, 0x6D };

	public FusionPrinter(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom FUSION";
		paperWidth = 640;
		charTable = new int[][] { new int[2], { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, {5, 19} };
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
		{
			channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
			channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
			channel.write(ByteConverter.toByteArray(modeCommand));
		}
		else
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
	}
}
