/*
 * Configures the shared driver for a model with a paper width of 576. The constructor sets the
 * name and code-table rows, then fills status through refreshStatus. sendCommand writes the two
 * shared mode commands, then initCommand for index 0 or modeCommand for index 1. Any other index
 * raises a wrong-parameter error.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class K3Printer extends PrinterDriver
{
	public static final int[] modelId = new int[] { 522 };
	public static final int[] initCommand = new int[]
					{ 0x0A, 0x0A, 0x0A, 0x0A, 0x0A, 0x1C, 0xC0, 49, 0x1C, 0xC0, 48 };
	/**
	 * Identical to initCommand except for the eighth value, 50 instead of 49, so both start with
	 * the same five 0x0A bytes.
	 */
	public static final int[] modeCommand = new int[]
					{ 0x0A, 0x0A, 0x0A, 0x0A, 0x0A, 0x1C, 0xC0, 50, 0x1C, 0xC0, 48 };

	public K3Printer(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom K3";
		paperWidth = 576;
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
			// Sent only after the two mode commands, in the same order as the index 1 branch.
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
