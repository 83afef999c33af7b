/*
 * Configures the shared driver for a model with a paper width of 832, the widest after the 960
 * model. sendCommand writes the two shared mode commands, then initCommand for index 0 or
 * modeCommand for index 1; other indices raise a wrong-parameter error. resetPrinter is overridden
 * to write bytes instead of throwing. The constructor fills status through refreshStatus.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Tptcm112iiiPrinter extends PrinterDriver
{
	public static final int[] modelId = new int[] { 549 };
	public static final int[] initCommand = new int[] { 0x1B, 105 };
	public static final int[] modeCommand = new int[] { 0x1B, 0x6D };
	public static final int[] cutCommand = new int[] { 0x1D, 101, 5 };
	/**
	 * Differs from cutCommand only in its last value, 8 instead of 5.
	 */
	public static final int[] altCutCommand = new int[] { 0x1D, 101, 8 };

	public Tptcm112iiiPrinter(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom TPTCM112III";
		paperWidth = 832;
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

	/**
	 * Drops the base class's throws clause, so callers of this type need no handler here. It
	 * writes the two mode commands, then cutCommand; unlike the 60 model with a separate feed
	 * command, it sends no feed first.
	 */
	@Override
	public final void resetPrinter()
	{
		channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
		channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
		channel.write(ByteConverter.toByteArray(cutCommand));
	}
}
