/*
 * Base class for the model drivers. It owns the serial port, the current status and the per-model
 * settings that subclass constructors fill in, and it sends text and status queries. A subclass
 * constructor passes the port to super, sets model, paperWidth and charTable, then calls
 * refreshStatus, which reads from the port only when retryInit is set. printText writes the font
 * setup and converts the text into one byte buffer using charTable and the selected charset. It
 * then writes that buffer and restores the default font. sendCommand and resetPrinter throw unless
 * a subclass overrides them.
 */
package app.printer;

import protocol.CommandBuffer;
import util.ByteConverter;
import protocol.StatusResult;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import encoding.CharTables;
import encoding.FontCommands;
import printer.usb.FontSettings;
import printer.usb.PrinterConstants;
import printer.usb.PrinterException;
import usb.serial.BufferedSerialPort;
import usb.serial.Commands;

public abstract class PrinterDriver extends PrinterConstants
{
	public static final String	VERSION		= "2.47";

	/**
	 * Every write and read goes through this port. Subclass command methods and printText use it
	 * directly.
	 */
	public BufferedSerialPort	channel		= null;
	public StatusResult			status		= null;
	/**
	 * Defaults to false, so refreshStatus only installs an empty StatusResult unless this is set
	 * before the call.
	 */
	public boolean				retryInit	= false;
	public final boolean		open		= true;

	public String				model;
	public int					paperWidth;
	/**
	 * Each row is {table id passed to CharTables.find, select byte written after the prefix}.
	 * printText walks the rows in a cycle when charset is 0.
	 */
	public int[][]				charTable;

	/**
	 * The port is stored before a subclass constructor calls refreshStatus, which may read from
	 * it.
	 */
	public PrinterDriver(BufferedSerialPort completePort)
	{
		new FontSettings();
		channel = completePort;
	}

	/**
	 * Both branches throw the same unsupported-function error, so callers must handle
	 * PrinterException for any model without an override.
	 */
	public void sendCommand(int drawerIndex) throws PrinterException
	{
		if (!open)
			throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION);
		else
			throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION);
	}

	public void resetPrinter() throws PrinterException
	{
		if (!open)
			throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION);
		else
			throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION);
	}

	/**
	 * With retryInit set, this tries readStatus up to five times, ignores each failure and keeps
	 * the first success. After five failures, or when retryInit is clear, status becomes a new
	 * empty StatusResult, so it is never left null.
	 */
	public final void refreshStatus()
	{
		if (retryInit)
		{
			StatusResult statToSet;
			for (int trial = 0; trial < 5; trial++)
			{
				try
				{
					statToSet = readStatus();
					status = statToSet;
					return;
				}
				catch (Exception e)
				{
				}
			}
			statToSet = new StatusResult();
			status = statToSet;
		}
		else
		{
			StatusResult statToSet = new StatusResult();
			status = statToSet;
		}
	}

	public final StatusResult readStatus() throws PrinterException
	{
		StatusResult status = new StatusResult();
		byte[] response = new byte[1024];
		int responseLength = 0;

		BufferedSerialPort msp = channel;
		// Drops stale input so earlier bytes are not taken as part of this reply.
		msp.clearInput();
		msp.write(ByteConverter.toByteArray(Commands.BITMAP_HEADER));
		long pTime = System.currentTimeMillis();
		// collect the reply until the printer stays silent for 500 ms
		while (true)
		{
			byte[] newBytes = null;
			try
			{
				// A read error counts as no data, so only the silence timeout ends the loop.
				newBytes = msp.drainInput();
			}
			catch (Exception e)
			{
			}

			if (newBytes != null && newBytes.length != 0)
			{
				// Each chunk restarts the 500 ms window, so a reply that keeps arriving in pieces
				// keeps the loop running.
				pTime = System.currentTimeMillis();
				System.arraycopy(newBytes, 0, response, responseLength, newBytes.length);
				responseLength += newBytes.length;
			}
			else if (System.currentTimeMillis() - pTime > 500)
			{
				break;
			}
		}
		if (responseLength == 0)
		{
			throw new PrinterException(PrinterException.ERR_PRINTERCOMMUNICATIONERROR);
		}
		int[] sStatus = new int[responseLength];
		for (int responsePart = 0; responsePart < responseLength; responsePart++)
		{
			int part = response[responsePart];
			// Java bytes are signed; adding 256 maps, for example, -16 to 240.
			if (part < 0)
				part += 256;
			sStatus[responsePart] = part;
		}
		// the low nibble of the first byte carries the reply length
		int finalSum = sStatus[0];
		finalSum = finalSum & 0xF;
		// A seven-byte reply passes if the low nibble of its first byte is 7 or 6, as with 0x17 or
		// 0x26. A first byte of 0x15 fails.
		if (finalSum != responseLength && finalSum != responseLength - 1)
		{
			throw new PrinterException(PrinterException.ERR_PRINTERCOMMUNICATIONERROR);
		}

		// Each later check overwrites dFlags, so only the seventh byte matters, and only in a
		// reply of at least seven bytes; bit 0x2 there sets complete.
		int dFlags = sStatus[1];
		if (responseLength >= 3)
			dFlags = sStatus[2];
		if (responseLength >= 4)
			dFlags = sStatus[3];
		if (responseLength >= 5)
			dFlags = sStatus[4];
		if (responseLength >= 6)
			dFlags = sStatus[5];
		if (responseLength >= 7)
		{
			dFlags = sStatus[6];
			if ((dFlags & 0x2) != 0)
				status.complete = true;
		}
		return status;
	}

	public final void printText(String text, FontSettings mode) throws PrinterException
	{
		if (!open)
			throw new PrinterException(PrinterException.ERR_UNSUPPORTEDFUNCTION);

		final int papersize = paperWidth;
		final int charTable[][] = this.charTable;

		BufferedSerialPort sp = this.channel;
		// Fails before any byte is written if the port is absent or not connected.
		if (sp == null || !sp.connected)
			throw new PrinterException(PrinterException.ERR_PRINTERNOTCONNECTED);
		if (papersize < 0)
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);
		if (papersize < 0)
			throw new PrinterException(PrinterException.ERR_WRONGPARAMETERVALUE);

		// Models whose name contains this marker get a hand-built mode sequence instead of
		// FontCommands, and skip the font reset at the end.
		boolean sPrint = model.contains("S'Print");

		// Order matters: CRLF and LFCR are replaced first so each pair becomes one newline.
		// Running the lone-CR step first would turn "a\r\nb" into "a\n\nb".
		text = text.replaceAll("\\r\\n", "\n");
		text = text.replaceAll("\\n\\r", "\n");
		text = text.replaceAll("\\r", "\n");
		if (!sPrint)
		{
			sp.write(FontCommands.toBytes(mode));
		}
		else
		{
			int[] space = new int[] { 0 };
			int[] mSize = new int[] { 2 };
			int[] lSpacing = new int[] { 7, 4, 0x1B, 0x71 };
			int[] mUnder = new int[] { 3 };
			int[] mType = new int[] { 1 };
			int[] mInvert = new int[] { 0x1B, 0x51 };

			// The space and line-spacing sequences always go first. Each enabled option then
			// appends its sequence in the order underline, invert, size, type.
			CommandBuffer cb = new CommandBuffer();
			cb.append(ByteConverter.toByteArray(space));
			cb.append(ByteConverter.toByteArray(lSpacing));

			if (mode.underlined)
			{
				cb.append(ByteConverter.toByteArray(mUnder));
			}
			if (mode.inverted)
			{
				cb.append(ByteConverter.toByteArray(mInvert));
			}

			if (mode.fontSize != 0)
			{
				cb.append(ByteConverter.toByteArray(mSize));
			}
			if (mode.fontType != 0)
			{
				cb.append(ByteConverter.toByteArray(mType));
			}
			sp.write(cb.build());
		}
		int charset = mode.charset;
		if (charset == -1)
			charset = -1;

		CommandBuffer printCmd = new CommandBuffer();
		CommandBuffer chars = new CommandBuffer();
		// control stays -1 until the first non-ASCII character under charset 0, so the opening
		// table select is sent once per call. tableI keeps the last matching row.
		int control = -1;
		int tableI = 0;
		int curtable = charset;
		boolean mainLoop = false;
		for (int carp = 0; carp < text.length(); carp++)
		{
			char c = text.charAt(carp);
			// Characters up to 0x7F are written as their own byte.
			if (c <= 0x7F)
				printCmd.appendByte(c);
			else
			{
				mainLoop = false;
				if (charset == 0)
				{
					int[] GS_BRACE_PREFIX = CharTables.prefix;
					if (control == -1)
					{
						// curtable equals charset, which is 0 in this branch, so the opening
						// select uses charTable[0][1].
						control = curtable;
						for (int pr = 0; pr < 2; pr++)
							printCmd.appendByte(GS_BRACE_PREFIX[pr]);
						printCmd.appendByte(charTable[curtable][1]);
						tableI = 0;
					}
					// try every code table, starting from the last one that matched
					for (int tcycle = 0; tcycle < charTable.length; tcycle++)
					{
						// With six rows, if row 3 matched last, the search runs rows 3, 4, 5, 0,
						// 1, 2. A match writes the prefix, that row's select byte and the encoded
						// bytes, and leaves tableI on that row for the next character.
						if ((chars = CharTables.find(c, charTable[tableI][0])) != null)
						{
							for (int pr = 0; pr < 2; pr++)
								printCmd.appendByte(GS_BRACE_PREFIX[pr]);
							printCmd.appendByte(charTable[tableI][1]);
							printCmd.append(chars.build());
							mainLoop = true;
							break;
						}
						else
						{
							tableI++;
							if (tableI >= charTable.length)
								tableI = 0;
						}
					}
				}
				else if (charset == 1)
				{
					// Charsets 1 to 5 use fixed tables 6 to 10 and send no prefix. A miss leaves
					// mainLoop false, which prints '?'.
					if ((chars = CharTables.find(c, 6)) != null)
					{
						printCmd.append(chars.build());
						mainLoop = true;
					}
				}
				else if (charset == 2)
				{
					if ((chars = CharTables.find(c, 7)) != null)
					{
						printCmd.append(chars.build());
						mainLoop = true;
					}
				}
				else if (charset == 3)
				{
					if ((chars = CharTables.find(c, 8)) != null)
					{
						printCmd.append(chars.build());
						mainLoop = true;
					}
				}
				else if (charset == 4)
				{
					if ((chars = CharTables.find(c, 9)) != null)
					{
						printCmd.append(chars.build());
						mainLoop = true;
					}
				}
				else if (charset == 5)
				{
					if ((chars = CharTables.find(c, 10)) != null)
					{
						printCmd.append(chars.build());
						mainLoop = true;
					}
				}
				else if (charset == -1)
				{
					chars = new CommandBuffer();
					byte[] bytes = null;
					try
					{
						// Encodes the single character. A conversion failure of any kind leaves
						// bytes null, which ends in '?'.
						ByteBuffer for_conversion = Charset.forName(null).encode(new String(Character.toChars(c)));
						if (for_conversion != null)
						{
							// Copies only up to limit, because the backing array of the encoded
							// buffer can be longer than the encoded bytes.
							bytes = new byte[for_conversion.limit()];
							for (int i = 0; i < for_conversion.limit(); i++)
							{
								bytes[i] = for_conversion.array()[i];
							}
						}
					}
					catch (Exception conversionError)
					{
						bytes = null;
					}
					if (bytes != null)
					{
						for (int i = 0; i < bytes.length; i++)
						{
							byte ch = bytes[i];
							chars.bytes.add(ch);
						}
					}
					else
						chars = null;
					if (chars != null)
					{
						printCmd.append(chars.build());
						mainLoop = true;
					}
				}
				else
					// any other charset drops the character
					continue;
				// Every non-ASCII character that reaches this point and found no match in its
				// table prints as '?'.
				if (!mainLoop)
				{
					printCmd.appendByte('?');
				}
			}
		}
		// The whole converted text goes out in a single write.
		sp.write(printCmd.build());

		// Writing default settings keeps this call's font mode from affecting later output.
		FontSettings nmode = new FontSettings();
		if (!sPrint)
		{
			sp.write(FontCommands.toBytes(nmode));
		}
	}

}
