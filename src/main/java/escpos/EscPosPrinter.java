/*
 * Drives an ESC/POS receipt printer reached over TCP or USB, implementing the
 * AbstractReceiptPrinter operations through EscPosOutput. openDevice must run first: it resets the
 * inherited text-style state, opens the connection and sends INIT. Text and QR output push the
 * current style as commands before writing. finishPrint reads the printer status and closes the
 * connection. Most operations call abort to close the output after an IOException, then throw
 * PrinterException.
 */
package escpos;

import android.content.Context;
import android.graphics.Bitmap;

import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.escpos.entity.EscPosConfig;
import com.torvifen.fenlevia.bl.printer.escpos.entity.enumeration.ESCPOSDeviceType;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import app.bill.CrashReporter;

import app.printer2.AbstractReceiptPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.ReceiptPrinting;

public final class EscPosPrinter extends AbstractReceiptPrinter
{
	public final EscPosConfig config;
	public EscPosOutput output;

	public EscPosPrinter(Context context, EscPosConfig config, PrinterModel printerModel, PrinterConfig defaultConfig, CrashReporter crashReporter)
	{
		super(context, printerModel, defaultConfig, crashReporter);
		this.config = config;
		// A config without a device type is switched to TCP; this changes the config object that
		// was passed in.
		if (null == config.getDeviceType())
		{
			config.setDeviceType(ESCPOSDeviceType.TCP);
		}
	}

	@Override
	public final boolean supportsGraphics()
	{
		// Graphics are supported for every model except CUSTOM_ESC_POS.
		return printerModel.compareTo(PrinterModel.CUSTOM_ESC_POS) != 0;
	}

	@Override
	public final int getSpacing()
	{
		// Spacing, line width and label width all come from the configured line width.
		return config.getLineWidth();
	}

	@Override
	public final int getLineWidth()
	{
		return config.getLineWidth();
	}

	@Override
	public final int getMaxLabelWidth()
	{
		return config.getLineWidth();
	}

	@Override
	public final void openDevice() throws PrinterException
	{
		final EscPosConfig config = this.config;

		styles = new ArrayList<>();
		styles.add(3);
		alignment = 0;
		textSize = 5;
		heightScale = 5;

		try
		{
			if (config.getDeviceType().equals(ESCPOSDeviceType.TCP))
			{
				Socket socket = new Socket();
				// TCP printers are reached on port 9100. Connecting waits at most 15 seconds and
				// each read at most 120 seconds, after which the socket throws.
				InetSocketAddress endpoint = new InetSocketAddress(config.getAddress(), 9100);
				socket.setSoTimeout(120000);
				socket.connect(endpoint, 15000);
				SocketEscPosOutput o = new SocketEscPosOutput();
				output = o;
				o.setConnection(socket);
			}
			else if (config.getDeviceType().equals(ESCPOSDeviceType.USB))
			{
				output = new UsbEscPosOutput(config.getLineWidth());
				UsbConnection connection = new UsbConnection(context, config.getAddress());
				output.setConnection(connection);
			}

			output.writeCommands(EscPosOutput.INIT);
		}
		catch (IOException e)
		{
			if (output != null)
			{
				abort();
			}
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void writeText(String data) throws PrinterException
	{
		try
		{
			// Style commands are sent before every text write, so each write uses the style state
			// current at that moment; the text is converted by ReceiptPrinting.toAsciiText first.
			applyTextStyle();
			output.writeText(ReceiptPrinting.toAsciiText(data));
		}
		catch (IOException e)
		{
			abort();
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}


	@Override
	public final void abort()
	{
		try
		{
			if (output != null)
			{
				output.close();
			}
		}
		catch (IOException ignore)
		{
		}
	}

	/**
	 * Turns the inherited style state into ESC/POS commands. textSize equal to DOUBLE gives double
	 * height and heightScale equal to DOUBLE gives double width, which selects one of four size
	 * commands. Alignment 7, 8 and 9 send center, left and right; any other value sends no
	 * alignment command. Bold and reverse are always sent, either on or off, so a previous line's
	 * setting is cleared. A write failure becomes PrinterException without calling abort.
	 */
	public final void applyTextStyle() throws PrinterException
	{
		try
		{
			boolean doubleHeight = textSize != NORMAL && textSize == DOUBLE;
			boolean doubleWidth = heightScale != NORMAL && heightScale == DOUBLE;

			if (doubleHeight && doubleWidth)
			{
				output.writeCommands(EscPosOutput.DOUBLE_HEIGHT_DOUBLE_WIDTH);
			}
			else if (doubleHeight)
			{
				output.writeCommands(EscPosOutput.DOUBLE_HEIGHT);
			}
			else if (doubleWidth)
			{
				output.writeCommands(EscPosOutput.DOUBLE_WIDTH);
			}
			else
			{
				output.writeCommands(EscPosOutput.NORMAL_HEIGHT);
			}

			switch (alignment)
			{
				case 7:
					output.writeCommands(EscPosOutput.ALIGN_CENTER);
					break;
				case 8:
					output.writeCommands(EscPosOutput.ALIGN_LEFT);
					break;
				case 9:
					output.writeCommands(EscPosOutput.ALIGN_RIGHT);
					break;
			}

			boolean bold = false;
			boolean inverted = false;
			// Style 0 turns bold on and style 4 turns reverse on; other values are ignored, so the
			// default list [3] prints plain text.
			for (int style : styles)
			{
				switch (style)
				{
					case 0:
						bold = true;
						break;
					case 4:
						inverted = true;
						break;
				}
			}

			if (bold)
			{
				output.writeCommands(EscPosOutput.BOLD_MODE_ON);
			}
			else
			{
				output.writeCommands(EscPosOutput.BOLD_MODE_OFF);
			}

			if (inverted)
			{
				output.writeCommands(EscPosOutput.REVERSE_MODE_ON);
			}
			else
			{
				output.writeCommands(EscPosOutput.REVERSE_MODE_OFF);
			}
		}
		catch (IOException e)
		{
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void printBitmap(Bitmap bitmap) throws PrinterException
	{
		try
		{
			output.printBitmap(bitmap);
		}
		catch (IOException e)
		{
			abort();
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void cutPaper(boolean partial) throws PrinterException
	{
		try
		{
			// USB devices get a feed command followed by the USB cut; every other device type gets
			// six line feeds followed by CUT_PAPER.
			if (config.getDeviceType() == ESCPOSDeviceType.USB)
			{
				output.writeCommands(EscPosOutput.BEFORE_CUT_PAPER_USB);
				output.writeCommands(EscPosOutput.CUT_PAPER_USB);
			}
			else
			{
				// feed a few lines before cutting
				output.writeCommands(EscPosOutput.LF, EscPosOutput.LF, EscPosOutput.LF, EscPosOutput.LF, EscPosOutput.LF, EscPosOutput.LF);

				output.writeCommands(EscPosOutput.CUT_PAPER);

			}
		}
		catch (IOException e)
		{
			abort();
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void finishPrint() throws PrinterException
	{
		try
		{
			// Status is read before closing because readStatus needs the open connection; a false
			// result still closes the output before PrinterException is raised.
			Boolean status = output.readStatus();
			output.close();
			if (!status)
			{
				throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
			}
		}
		catch (IOException e)
		{
			abort();
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void reset2() throws PrinterException
	{
		try
		{
			// Sends only ESC_OPEN_DRAWER; a failure raises PrinterException without calling abort.
			output.writeCommands(EscPosOutput.ESC_OPEN_DRAWER);
		}
		catch (IOException e)
		{
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void printAligned(String data) throws PrinterException
	{
		try
		{
			applyTextStyle();
			// The data is printed as a QR code, with the current style applied first.
			output.printQrCode(data);
		}
		catch (IOException e)
		{
			abort();
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}
}
