/*
 * Configures the shared driver for a model with a paper width of 960, the widest here. The
 * constructor sets retryInit to false before refreshStatus, so status starts as an empty
 * StatusResult without a port query. sendCommand with index 0 writes the two shared mode commands,
 * then initCommand. Index 1 is unsupported, and other indices raise a wrong-parameter error.
 */
package app.printer;

import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;
import util.ByteConverter;

public final class Vk80Dpi300Printer extends PrinterDriver
{
	public static final int[] modelId = new int[] { 530 };
	public static final int[] initCommand = new int[] { 0x1B, 105 };

	public Vk80Dpi300Printer(int n, BufferedSerialPort completePort)
	{
		super(completePort);
		// Must come before refreshStatus; setting it to true would make construction query the
		// port up to five times.
		retryInit = false;
		model = "Custom VK80 300dpi";
		paperWidth = 960;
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
}
