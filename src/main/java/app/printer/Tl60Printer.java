/*
 * Configures the shared driver for a model with a paper width of 448. The constructor sets the
 * name and code-table rows, then fills status through refreshStatus. sendCommand writes the two
 * shared mode commands, then initCommand for index 0 or modeCommand for index 1. Any other index
 * raises a wrong-parameter error.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Tl60Printer extends PrinterDriver
{
	public static final int[] modelId = new int[] { 173 };
	public static final int[] initCommand = new int[] { 0x1C, 0xC0, 0x34 };
	/**
	 * Its trailing comma adds no element, so this holds two values.
	 */
	public static final int[] modeCommand = new int[] { 0x1B, 0x6D, };

	public Tl60Printer(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom TL60";
		paperWidth = 448;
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
