/*
 * Configures the shared driver for a model with a paper width of 448. Unlike most models, it
 * overrides resetPrinter, so that call writes bytes instead of throwing. sendCommand with index 0
 * writes the two shared mode commands, then initCommand. Index 1 raises an unsupported-function
 * error, and other indices raise a wrong-parameter error. The constructor fills status through
 * refreshStatus.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Tl60EjPrinter extends PrinterDriver
{
	public static final int[] modelId = new int[] { 190 };
	public static final int[] feedCommand = new int[] { 0x1D, 101, 0xFF, 0x01 };
	public static final int[] initCommand = new int[] { 0x1C, 0xC0, 52 };
	public static final int[] cutCommand = new int[] { 0x1D, 101, 5 };
	public static final int[] altCutCommand = new int[] { 0x1D, 101, 3 };

	public Tl60EjPrinter(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		model = "Custom TL60-EJ";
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
			throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION, 0);
		else
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
	}

	/**
	 * Drops the base class's throws clause. It writes feedCommand first, then the two mode
	 * commands, and then cutCommand, so the feed happens before the mode reset and the cut.
	 */
	@Override
	public final void resetPrinter()
	{
		channel.write(ByteConverter.toByteArray(feedCommand));
		channel.write(ByteConverter.toByteArray(Commands.SET_PRINT_MODE_ALT));
		channel.write(ByteConverter.toByteArray(Commands.SET_CHAR_SIZE_ALT));
		channel.write(ByteConverter.toByteArray(cutCommand));
	}
}
