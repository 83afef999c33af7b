/*
 * Configures the shared driver for a model with a paper width of 448. Its commands match the 112
 * model's, written here in decimal for the first init byte, 27, which equals 0x1B. sendCommand
 * writes the two shared mode commands, then initCommand for index 0 or modeCommand for index 1.
 * Other indices raise a wrong-parameter error. resetPrinter is overridden.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Tptcm60iiiPrinter extends PrinterDriver
{
	public static final int[] modelId = new int[] { 541 };
	public static final int[] initCommand = new int[] { 27, 105 };
	public static final int[] modeCommand = new int[] { 0x1B, 0x6D };
	public static final int[] cutCommand = new int[] { 0x1D, 101, 5 };
	/**
	 * Differs from cutCommand only in its last value, 8 instead of 5.
	 */
	public static final int[] altCutCommand = new int[] { 0x1D, 101, 8 };

	public Tptcm60iiiPrinter(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom TPTCM60III";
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

	/**
	 * Replaces the throwing base version. It writes the two mode commands, then cutCommand, and
	 * declares no exception.
	 */
	@Override
	public final void resetPrinter()
	{
		channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
		channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
		channel.write(ByteConverter.toByteArray(cutCommand));
	}
}
